/*
 * Clickable text span drawn in a fixed text color with no underline or shadow. Subclasses supply
 * onClick, which satisfies both ClickableSpan and View.OnClickListener.
 */
package com.android.space.community.view.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.librarys.base.application.MyApplication;
import com.android.space.community.R;

public abstract class ClickSpan extends ClickableSpan implements View.OnClickListener {

    private int defaultColor = R.color.white;
    private int textColor;

    public ClickSpan() {
        textColor = MyApplication.getContext().getResources().getColor(defaultColor);
    }

    /**
     * Expects a resolved color value, not a resource id, because the value goes straight to the
     * paint.
     */
    public ClickSpan(int color) {
        textColor = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }

}
