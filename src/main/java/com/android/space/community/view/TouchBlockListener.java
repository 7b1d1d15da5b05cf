package com.android.space.community.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Claims every touch that starts on the guide overlay, so nothing under it reacts.
 */
public class TouchBlockListener extends GestureDetector.SimpleOnGestureListener {

    public TouchBlockListener(Context context) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
