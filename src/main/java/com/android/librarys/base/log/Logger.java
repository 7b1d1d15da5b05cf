/*
 * Logs at error level. String.valueOf turns a null message into the text "null".
 */
package com.android.librarys.base.log;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
