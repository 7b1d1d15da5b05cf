// Stand-in for CookieBar (com.liuguangqiang.cookie): a message bar at the top of the activity that
// goes away after its duration.
package com.liuguangqiang.cookie;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CookieBar {
    private CookieBar(Activity activity, String message, long duration) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final TextView bar = new TextView(activity);
        bar.setText(message);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(40, 80, 40, 40);
        // Added and removed at once with no animation, where the library's bar slides in from the
        // top and out again.
        decorView.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(bar);
            }
        }, duration);
    }

    public static class Builder {
        private final Activity activity;
        private String message;
        private long duration = 2000;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CookieBar show() {
            return new CookieBar(activity, message, duration);
        }
    }
}
