/*
 * Hands every load to ImageLoader.loadImage, so a finishing activity loads nothing.
 */
package com.android.librarys.base.image;

import android.content.Context;
import android.widget.ImageView;

public class GlideUtils {

    public static void loadImage(Context context, int placeholder, String url, ImageView target) {
        ImageLoader.loadImage(context, placeholder, url, target);
    }
}
