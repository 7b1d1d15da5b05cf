/*
 * Stores strings in one private SharedPreferences file reached through the application context.
 * Writes use apply, so memory updates at once and the disk write happens in the background.
 */
package com.android.librarys.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One store for the whole app, whichever Context is passed.
 */
public class PreferenceUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
