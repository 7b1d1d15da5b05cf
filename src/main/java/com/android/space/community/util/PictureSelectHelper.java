/*
 * Opens the PictureSelector library to choose one image from the gallery or the camera, with
 * compression and optional cropping. The result goes back to the calling Activity under
 * PictureConfig.CHOOSE_REQUEST.
 */
package com.android.space.community.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectHelper {

    //aspectRatioX 裁剪比例x值
    //aspectRatioY 裁剪比例y值
    //source 选择相机或者相册  0--相册  1--相机
    //cropping 是否裁剪
    public static void openPictureSelector(Activity context, int source, int aspectRatioX, int aspectRatioY, boolean cropping) {
        PictureSelectionModel model = null;
        // source must be 0 or 1; any other value leaves model null, and the first chained call
        // below throws a NullPointerException.
        if (source == 0) {
            model = PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage());
        } else if (source == 1) {
            model = PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage());
        }

            model.imageSpanCount(3)
                     // 每行显示个数
                    .previewImage(true)
                     // 是否可预览图片
                    .selectionMode(PictureConfig.SINGLE)
                     // 单选
                    .isCamera(true)
                     // 是否显示拍照按钮
                    .enableCrop(cropping)
                     // 是否裁剪
                    .compress(true)
                     // 是否压缩
                    .compressSavePath(CompressPathUtil.getPath());
                     // 压缩图片保存路径
            if (cropping) {
                // Set only when cropping, so the ratio arguments are ignored otherwise; with 1 and
                // 1 the crop frame is square.
                model.withAspectRatio(aspectRatioX,aspectRatioY);
                     // 裁剪比例x值
                     // 裁剪比例y值
            }
            // These crop settings are applied even when cropping is false. forResult then launches
            // the selector from context.
            model.freeStyleCropEnabled(true)
                     // 裁剪框是否可拖拽
                    .showCropFrame(true)
                     // 是否显示裁剪矩形边框
                    .showCropGrid(true)
                     // 是否显示裁剪矩形网格
                    .isDragFrame(false)
                     // 是否可拖动裁剪框(固定)
                    .previewEggs(false)
                    .minimumCompressSize(100)
                     // 小于100kb 的图片不压缩
                    .rotateEnabled(true)
                     // 裁剪是否可旋转图片
                    .scaleEnabled(true)
                     // 裁剪是否可放大缩小图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
