package com.android.librarys.base.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads url into target with Glide, showing placeholder while loading and when the load fails.
 * A missing or finishing context loads nothing.
 */
public class ImageLoader {

    public static void loadImage(Context context, int placeholder, Object url, ImageView target) {
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(target);
    }

    public static void load(Context context, int placeholder, Object url, ImageView target) {
        loadImage(context, placeholder, url, target);
    }

    public static void displayImage(Context context, int placeholder, Object url, ImageView target) {
        loadImage(context, placeholder, url, target);
    }
}
