package com.android.space.community.util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    public static int getVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
