/*
 * Gathers app-wide user helpers behind a lazily built singleton. Login state is read from
 * preference keys: "pre_user_token" holds the token and "pre_user_info" holds the user as JSON,
 * which getUserInfo parses with Gson. Token checks either quietly return null or send the user to
 * a given Activity. handleLoginError clears the stored login and opens LoginActivity for the
 * expired-login codes. The remaining methods hide the soft keyboard and open PictureSelector
 * pickers. Each picker reports back through the caller's activity result under
 * PictureConfig.CHOOSE_REQUEST.
 */
package com.android.space.community.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.BaseApplication;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 功能: 用户管理类方法
 */

public class UserManager {

    private static UserManager instance;

    /**
     * Checks for null twice, with the lock held only for the second check, so the first call
     * creates the instance and later calls skip the lock.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }


    /**
     * 获取用户信息
     */
    public UserInfoEntity.DataBean getUserInfo(Context context) {
        // Reads with "" as the default. When no info is stored, or the stored text is empty, the
        // method returns null rather than an empty object.
        if (PreferenceUtils.getString(context, "pre_user_info", "") != null) {
            String json = PreferenceUtils.getString(context, "pre_user_info", "");
            if (!TextUtils.isEmpty(json)) {
                // Gson maps the stored JSON onto UserInfoEntity.DataBean. Malformed JSON makes
                // fromJson throw, and this method does not catch it.
                return new Gson().fromJson(json, UserInfoEntity.DataBean.class);
            }
        }
        return null;
    }

    /**
     * 获取token
     * 检查是否登录,没有登录跳转到指定Activity
     */
    public String getTokenOrLogin(Context context, Class<? extends Activity> toClass) {
        String token = null;
        // Reads through the application instance rather than the given context, so the result does
        // not depend on which screen calls.
        token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        // When no usable token is stored, the method opens toClass and returns null. A null result
        // therefore means the navigation has already started.
        if (!ObjectUtils.isNotEmpty(token)) {
            ActivityNavigator.getInstance().start(context, toClass);
            token = null;
        }
        return token;
    }


    /**
     * 当没有登录是,跳转到登录界面
     */
    public boolean checkLoggedIn(Context context, Class<? extends Activity> elseAct) {
        // Same check as getTokenOrLogin, but it reports the result as a boolean and navigates only
        // when that result is false.
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        if (ObjectUtils.isNotEmpty(token)) {
            return true;
        } else {
            ActivityNavigator.getInstance().start(context, elseAct);
            return false;
        }
    }

    /**
     * 是否登过
     */
    public String getToken(Context context) {
        // Only reads the token and never navigates. An empty stored value comes back as null.
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        if (ObjectUtils.isNotEmpty(token)) {
            return token;
        } else {
            return null;
        }
    }


    /**
     * 处理登录失效接口
     */
    public boolean handleLoginError(Context context, int code, String msg) {
        // Codes 671 to 674 mean the login has expired. For these codes it shows msg, removes the
        // "pre_user", "pre_user_token" and "pre_user_info" keys, opens LoginActivity and returns
        // true. For example, code 672 with an empty msg clears the keys and navigates without a
        // toast. Any other code returns false and changes nothing. A null msg throws
        // NullPointerException at equals for codes 671 to 674.
        boolean isTrue = false;
        switch (code) {
            // 登录失效相关的返回码
            case 671:
            case 672:
            case 673:
            case 674:
                isTrue = true;
                if (!msg.equals("")) {
                    ToastUtils.showToast(context, msg, 2000);
                }
                PreferenceUtils.remove(context, "pre_user");
                PreferenceUtils.remove(context, "pre_user_token");
                PreferenceUtils.remove(context, "pre_user_info");
                ActivityNavigator.getInstance().start(context, LoginActivity.class);
                break;
            default:
                break;
        }
        return isTrue;
    }


    public void hideKeyboard(Activity activity) {
        // Uses the decor view's window token, which belongs to the whole window, so the caller
        // need not know which view has focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }


    public void openGalleryImagePicker(Activity activity) {
        // Opens a single-image gallery picker with a 1:1 free-style crop, no camera entry and PNG
        // output. enableCrop, previewImage, compress and glideOverride are each called twice, and
        // the later calls are the settings in force: compress(true), 160 by 160 thumbnails and no
        // compression below 90 KB.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(false)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(false)
                .glideOverride(200, 200)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .previewEggs(true)
                .cropCompressQuality(90)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .imageFormat(".png")
                .enableCrop(true)// 是否裁剪
                .previewImage(true)// 是否可预览图片
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(90)// 小于90kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步

                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void openCameraImagePicker(Activity activity) {
        // Opens the camera for one photo, then crops it to 1:1 and saves it as PNG. As in the
        // gallery picker, the second compress and glideOverride calls set the final values.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .glideOverride(200, 200)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .imageFormat(".png")
                .enableCrop(true)// 是否裁剪
                .previewImage(true)// 是否可预览图片
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(90)// 小于90kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步

                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    public void openGalleryVideoPicker(Activity activity) {
        // Opens a single-video gallery with a camera entry, video and audio preview, and
        // compression for files of 100 KB or more. Its result uses the same request code as the
        // image pickers, so onActivityResult cannot tell them apart by code alone.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .videoQuality(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }



}
