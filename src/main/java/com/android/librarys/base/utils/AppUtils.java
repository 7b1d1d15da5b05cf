/*
 * Reads the app's version name through the Context that MyApplication stores in onCreate, so it
 * only works after that has run. An unknown package gives "".
 */
package com.android.librarys.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.librarys.base.application.MyApplication;

public class AppUtils {

    public static String getVersionName() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
