package com.android.space.community.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Callers subclass it to turn scrolling off, so a list inside a scrolling page shows all its rows.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
