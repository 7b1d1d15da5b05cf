/*
 * A ProgressBar subclass that adds no behaviour; only the two-argument constructor exists, for
 * layout inflation.
 */
package com.android.space.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgress extends ProgressBar {

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
