/*
 * Keeps at most one running CountDownTimer per view in a map. Starting a countdown for a view
 * first cancels and drops that view's old timer. Each timer passes its ticks and finish to the
 * callback, together with its view.
 */
package com.android.librarys.base.countdown;

import android.os.CountDownTimer;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * One countdown per view, so a recycled row drops the countdown of its previous item.
 */
public class CountDownTimerGroup implements CountDownManager {

    public interface ViewCountDownCallback {
        void onTick(View view, long millisUntilFinished);

        void onFinish(View view);
    }

    /**
     * Entries stay in the map after a timer finishes, until cancelForView or a new start replaces
     * them.
     */
    private final Map<View, CountDownTimer> timers = new HashMap<>();

    @Override
    public void startCountDown(final View view, long endTime, long intervalMillis, final ViewCountDownCallback callback) {
        cancelForView(view);
        // endTime is in Unix seconds, so it is turned into milliseconds before now is subtracted.
        // An end 90 seconds away gives a 90000 ms timer.
        timers.put(view, new CountDownTimer(endTime * 1000 - System.currentTimeMillis(), intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(view, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish(view);
            }
        }.start());
    }

    @Override
    public void cancelForView(View view) {
        CountDownTimer timer = timers.remove(view);
        if (timer != null) {
            timer.cancel();
        }
    }
}
