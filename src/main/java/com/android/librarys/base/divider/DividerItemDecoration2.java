/*
 * Reserves a gap under every item equal to the drawable's intrinsic height. onDraw then paints the
 * drawable into that gap under each visible child. The orientation argument is never read.
 */
package com.android.librarys.base.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the drawable under each row of a vertical list, inset by the given pixels on both sides.
 * Every caller passes the vertical orientation.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int inset;

    public DividerItemDecoration2(Context context, int orientation, int drawableResId, int inset) {
        this.divider = ContextCompat.getDrawable(context, drawableResId);
        this.inset = inset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so every item, the last one included, gets the gap.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the list's padded width minus the inset on each side. With width 1080,
        // no padding and inset 30, it runs from x 30 to 1050.
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts below the child's bottom margin, which is where the reserved
            // offset lies.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
