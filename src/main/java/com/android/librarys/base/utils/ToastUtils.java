package com.android.librarys.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * duration is Toast.LENGTH_SHORT / LENGTH_LONG, or else milliseconds after which the toast goes.
 */
public class ToastUtils {

    public static void showToast(Context context, String message, int duration) {
        final Toast toast = Toast.makeText(context, message == null ? "" : message,
                duration > Toast.LENGTH_LONG ? Toast.LENGTH_LONG : duration);
        toast.show();
        if (duration > Toast.LENGTH_LONG) {
            // Posting to the main looper lets the cancel run on the UI thread whatever thread
            // called this.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, duration);
        }
    }

    public static void show(Context context, String message, int duration) {
        showToast(context, message, duration);
    }
}
