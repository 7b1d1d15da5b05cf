/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view, and rebuilds the clip
 * path on every draw.
 */
package com.android.librarys.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to corners rounded by 5 dp.
 */
public class RoundAngleImageView extends ImageView {

    private final Path clip = new Path();
    private final float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 5 dp to pixels once, so at density 3.0 the radius is 15 px.
        radius = 5 * getResources().getDisplayMetrics().density;
    }

    /**
     * The path is reset and rebuilt on each draw so that a resized view gets a matching clip.
     * Clipping happens before super.onDraw, so only the content drawn in onDraw is rounded; the
     * background, which View draws before onDraw, keeps square corners.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
