/*
 * Reports every scroll-offset change of a ScrollView to at most one listener, right after the base
 * class has handled it. setScrollViewListener replaces any earlier listener, and null turns
 * reporting off.
 */
package com.android.librarys.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener every scroll position.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * l and t are the new horizontal and vertical offsets, and oldl and oldt are the ones before
     * the change.
     */
    public interface ScrollViewListener {
        void onScrolled(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Calls super first, so the view's own scroll handling is done before the listener runs.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(this, l, t, oldl, oldt);
        }
    }
}
