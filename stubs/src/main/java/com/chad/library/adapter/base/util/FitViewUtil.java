// Stand-in for the app's screen-adaptation helper (filed under BaseRecyclerViewAdapterHelper's package):
// rescales sizes designed for a 720 px wide screen to the device width.
package com.chad.library.adapter.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FitViewUtil {
    private static final float DESIGN_WIDTH = 720f;

    private FitViewUtil() {
    }

    /** Scales the sizes, margins, paddings and text sizes of root and all views below it. */
    public static void scaleContentView(ViewGroup root) {
        scaleView(root, Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }

    /** A design value in unit (TypedValue.COMPLEX_UNIT_*) in pixels; a px value does not touch the context. */
    public static int scaleValue(Context context, float value, int unit) {
        DisplayMetrics metrics = unit == TypedValue.COMPLEX_UNIT_PX || context == null
                ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
        if (unit == TypedValue.COMPLEX_UNIT_PX) {
            return Math.round(value * metrics.widthPixels / DESIGN_WIDTH);
        }
        return Math.round(TypedValue.applyDimension(unit, value, metrics));
    }

    private static void scaleView(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) params.width = Math.round(params.width * scale);
            if (params.height > 0) params.height = Math.round(params.height * scale);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(Math.round(margins.leftMargin * scale), Math.round(margins.topMargin * scale),
                        Math.round(margins.rightMargin * scale), Math.round(margins.bottomMargin * scale));
            }
            view.setLayoutParams(params);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i), scale);
            }
        }
    }
}
