/*
 * Forwards to ImageLoader.loadImage and accepts any model Glide can load, not only URL strings.
 */
package com.android.librarys.base.image;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoaderUtils {

    public static void loadImage(Context context, int placeholder, Object url, ImageView target) {
        ImageLoader.loadImage(context, placeholder, url, target);
    }
}
