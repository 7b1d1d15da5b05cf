/*
 * Creates the compress subfolder under the application's cache directory when missing and returns
 * its absolute path.
 */
package com.android.space.community.util;

import com.android.space.community.BaseApplication;

import java.io.File;

/**
 * 图片压缩后的保存目录, in the app's cache folder.
 */
public class CompressPathUtil {

    public static String getPath() {
        File dir = new File(BaseApplication.getInstance().getCacheDir(), "compress");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
