package com.android.librarys.base.countdown;

import android.view.View;

public interface CountDownManager {

    /**
     * Counts down to endTime (Unix seconds) for this view, replacing the view's earlier countdown.
     */
    void startCountDown(View view, long endTime, long intervalMillis, CountDownTimerGroup.ViewCountDownCallback callback);

    void cancelForView(View view);
}
