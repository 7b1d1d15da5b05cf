/*
 * Each time the observed content changes, this reads the body of the newest inbox message and
 * passes the first matching digit run to the listener. Delivery happens only once the caller has
 * registered this observer for the SMS content.
 */
package com.android.librarys.base.widget;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox (needs READ_SMS) and hands the first 4 to 6 digit run of the newest
 * message to the listener.
 */
public class SmsObserver extends ContentObserver {

    public interface CodeListener {
        void onCodeReceived(String code);
    }

    private final Activity activity;
    private final CodeListener listener;

    public SmsObserver(Handler handler, Activity activity, CodeListener listener) {
        super(handler);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Only the body column is requested, so getString(0) below reads the body of the first
        // row, which the descending date sort makes the newest message.
        Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                // The match is greedy, so a body with "12345678" yields "123456". Runs shorter
                // than four digits are skipped.
                Matcher matcher = Pattern.compile("\\d{4,6}").matcher(cursor.getString(0));
                // Nothing is delivered when no run matches. Earlier messages are not tracked, so
                // repeated change notifications can deliver the same code again.
                if (matcher.find()) {
                    listener.onCodeReceived(matcher.group());
                }
            }
        } finally {
            // The cursor is closed in finally so it is released even when matching or the listener
            // throws.
            cursor.close();
        }
    }
}
