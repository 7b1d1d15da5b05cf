/*
 * Picks through platform intents instead of the library's own picker screens, and
 * obtainMultipleResult relies on the application context saved by create.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.FileUtils;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

// Stand-in for PictureSelector: opens the system gallery or camera for result and turns what comes
// back into LocalMedia with a local file path (content is copied into the cache directory).
public final class PictureSelector {

    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*"));
    }

    /**
     * mimeType is ignored, so this always captures a still, and without an output Uri the camera
     * returns only a small thumbnail bitmap.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (uri != null && "file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
        } else if (uri != null || photo != null) {
            File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (OutputStream out = new FileOutputStream(file)) {
                if (uri != null) {
                    try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                        FileUtils.copy(in, out);
                    }
                } else {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(file.getPath()));
            } catch (IOException e) {
            }
        }
        return result;
    }
}
