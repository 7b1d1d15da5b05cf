/*
 * Keeps lists as JSON arrays, written with Gson, in the PreferenceUtils store. getStringList
 * returns a new mutable list each time, which is empty when the key is absent.
 */
package com.android.librarys.base.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of strings kept as a JSON array in the PreferenceUtils store.
 */
public class SharedPrefsStrListUtils {

    public static List<String> getStringList(Context context, String key) {
        String json = PreferenceUtils.getString(context, key, "");
        List<String> list = new ArrayList<>();
        if (!json.isEmpty()) {
            list.addAll(Arrays.asList(new Gson().fromJson(json, String[].class)));
        }
        return list;
    }

    public static void putStringList(Context context, String key, List<String> list) {
        PreferenceUtils.putString(context, key, new Gson().toJson(list));
    }

    public static void removeItem(Context context, String key, String item) {
        List<String> list = getStringList(context, key);
        // Only the first equal entry is removed. A missing item leaves the list unchanged, but it
        // is still written back.
        list.remove(item);
        putStringList(context, key, list);
    }

    public static void removeList(Context context, String key) {
        PreferenceUtils.remove(context, key);
    }
}
