/*
 * Shows the user's invitation code and invite link, lets the user copy either to the clipboard,
 * and shares the link or an invite image to one of three targets. onCreate compresses the logo,
 * sets up the views and asks the presenter for user info. showUserInfo then fills the code, the
 * link and imageUrl, which the click and share handlers read later. Sharing takes several steps.
 * Tapping the share icon sets the sharing flag and opens a share sheet. An EventBus message with
 * code 10 to 12 picks shareType and opens the link-or-picture chooser, whose callbacks pass
 * shareType to ShareHelper. The platform callbacks clear the flag on the UI thread, so later
 * messages are ignored until share is tapped again.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.TextByteUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.UserInfoContract;
import com.android.space.community.presenter.UserInfoPresenter;
import com.android.space.community.share.ShareDialog;
import com.android.space.community.util.JsonUtil;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.ShareHelper;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.view.dialog.PhotoSelectDialog;
import com.android.space.community.view.dialog.ShareMenuDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvitationFriendsActiviity extends BaseActivity
        implements PlatformActionListener, UserInfoContract.View, PhotoSelectDialog.PhotoSelectListener {

    private ShareMenuDialog shareMenu;
    /**
     * Chooser between link sharing and picture sharing. It is built once in initViews and only
     * shown from onMessageReceived.
     */
    private PhotoSelectDialog shareDialog;
    /**
     * Target picked by the last accepted message: 0 for code 10, 1 for 11, 2 for 12. onTakePicture
     * and onPictures switch on it, mapping 0, 1 and 2 to WeChat, WeChat Moments and Weibo.
     */
    private int shareType = 0;
    /**
     * Stays empty until showUserInfo receives a non-empty image path. onPictures refuses to share
     * while it is empty.
     */
    private String imageUrl = "";
    /**
     * Thumbnail attached to every link share. recycleLogo frees it and sets it to null.
     */
    private Bitmap logoBitmap;
    private Bitmap cachedBitmap = null;
    /**
     * Gate for onMessageReceived. It is set when the share icon is tapped and cleared by
     * onComplete, onError or onCancel.
     */
    private boolean sharing = false;
    /**
     * Replaced with a new ShareDialog on each tap of the share icon.
     */
    private ShareDialog shareSheet;

    @BindView(R.id.user_invitation_code)
    TextView user_invitation_code;

    @BindView(R.id.userinfo)
    TextView userinfo;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    @BindView(R.id.iv_right)
    ImageView iv_share;

    @BindView(R.id.btn_copy_link)
    Button btn_copy_link;// 复制链接按钮

    @BindView(R.id.btn_copy_code)
    Button btn_copy_code;// 复制邀请码按钮

    @BindView(R.id.tv_link)
    TextView tv_link;// 链接地址

    DialogInterface.OnCancelListener cancelListener;
    /**
     * Set by shareImage and dismissed and nulled once the Glide load delivers a bitmap.
     */
    ProgressDialog progressDialog = null;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected buildPresenter, which creates a UserInfoPresenter.
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friend);

        // Registered before any share message can arrive. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The logo is decoded and shrunk once here, so every link share reuses the same bitmap.
        logoBitmap = compressBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo));

        // 初始化View视图
        initViews();
        // 请求用户数据信息
        loadInvitationInfo();
    }

    /**
     * 加载邀请码信息
     */
    private void loadInvitationInfo() {
        Map<String, String> params = new HashMap<>();
        // The token is added only when non-empty. Otherwise the request goes out with an empty
        // map. The reply arrives in showUserInfo.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
            params.put("token", UserManager.getInstance().getToken(this));
        }
        ((UserInfoContract.Presenter) presenter).loadUserInfo(params);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showResult(BaseResponse baseEntity) {

    }

    @Override
    public void showUserInfo(UserInfoEntity entity) {
        if (ObjectUtils.isNotEmpty(entity)) {
            // A msg of 1 with data counts as success. The data is cached as JSON under
            // "pre_user_info" before the views are filled.
            if (entity.getMsg() == 1 && entity.getData() != null) {
                PreferenceUtils.putString(InvitationFriendsActiviity.this, "pre_user_info",
                        JsonUtil.toJson(entity.getData()));
                if (!TextUtils.isEmpty(entity.getData().getMycode())) {
                    user_invitation_code.setText(entity.getData().getMycode());
                } else {
                    // The "(null)" placeholder is what the copy-code branch treats as having no
                    // code.
                    user_invitation_code.setText("(null)");
                }
                // An empty URL leaves the link view unchanged, so the copy and link-share checks
                // see its existing text.
                if (!TextUtils.isEmpty(entity.getData().getUrl())) {
                    tv_link.setText(entity.getData().getUrl());
                }

                if (!TextUtils.isEmpty(entity.getData().getUrl_img())) {
                    // The relative image path is appended to a fixed host, so a path "/i.png"
                    // becomes the host followed by "/i.png".
                    imageUrl = "http://api.invite-host.example" + entity.getData().getUrl_img();
                }
            } else {
                // Any other msg value is passed to UserManager with the server's zh text.
                UserManager.getInstance().handleLoginError(InvitationFriendsActiviity.this, entity.getMsg(), entity.getZh());
            }
        }
    }

    private void initViews() {
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
        tv_title.setText(getString(R.string.invitation_friend));// 邀请好友

        iv_share.setImageResource(R.mipmap.ic_share);
        iv_share.setVisibility(View.VISIBLE);

        // The dialog sits at the bottom of the screen. Its take-picture slot is relabelled as link
        // share and its pictures slot as picture share, so onTakePicture shares the link and
        // onPictures shares the image.
        shareDialog = new PhotoSelectDialog(this);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setListener(this);
        shareDialog.setTitleText(getString(R.string.please_select));
        shareDialog.setTakePictureText(getString(R.string.link_share));
        shareDialog.setPicturesText(getString(R.string.picture_share));

    }

    /*
     * 点击事件
     */
    @OnClick({R.id.btn_copy_code, R.id.iv_copy_link, R.id.btn_copy_link, R.id.iv_right, R.id.iv_back_finish})
    public void onClick(View v) {
        // Taps repeated too quickly on the same view id are dropped, on top of the debouncing done
        // by the view binding.
        if (RapidCallGuard.isRapidCall(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back_finish: {
                finish();
                break;
            }

            case R.id.iv_copy_link:
            case R.id.btn_copy_link: {// 复制链接文字
                // 复制
                if (TextUtils.isEmpty(tv_link.getText().toString().trim())) {
                    ToastUtils.showToast(this, getString(R.string.not_invitation_code), 2000);
                    return;
                }

                if (TextByteUtils.copyToClipboard(this, tv_link.getText().toString().trim())) {
                    ToastUtils.showToast(this, getString(R.string.copy_sucess), 20090);
                } else {
                    ToastUtils.showToast(this, getString(R.string.copy_fail), 20090);
                }

                break;
            }

            case R.id.btn_copy_code: {// 复制邀请码
                // Copying is refused when the code is empty or is the "(null)" placeholder written
                // by showUserInfo.
                if (TextUtils.isEmpty(user_invitation_code.getText().toString().trim())
                        || user_invitation_code.getText().toString().equals("(null)")) {
                    ToastUtils.showToast(this, getString(R.string.not_invitation_code), 2000);
                    return;
                }

                // 复制
                if (TextByteUtils.copyToClipboard(this, user_invitation_code.getText().toString().trim())) {
                    ToastUtils.showToast(this, getString(R.string.copy_sucess), 20090);
                } else {
                    ToastUtils.showToast(this, getString(R.string.copy_fail), 20090);
                }
                break;
            }

            case R.id.iv_right: {
                // The flag is set before the panel opens, so that onMessageReceived accepts target
                // messages.
                sharing = true;
                showSharePanel();
                break;
            }

            default:
                break;
        }
    }

    private void showSharePanel() {
        // A new sheet is created on each tap and shown through the support fragment manager.
        shareSheet = new ShareDialog();

        shareSheet.show(getSupportFragmentManager());
    }

    private void shareLink() {
        // Builds a one-key share of fixed title, text and page URL, with SSO authorization turned
        // off, and opens the platform picker.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("标题");

        oks.setTitleUrl("https://www.invite-host.example/h5/");
        oks.setText("我是分享文本");
        oks.setUrl("https://www.invite-host.example/h5/");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("https://www.invite-host.example/h5/");
        oks.show(this);
    }

    /**
     * Delivered on the main thread, so the chooser dialog can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageHolder message) {
        if (sharing) {
            int code = message.getCode();
            // only codes 10..12 select a share target
            if (code > 12 || code < 10) {
                return;
            }

            if (code == 10) {
                shareType = 0;
            } else if (code == 11) {
                shareType = 1;
            } else if (code == 12) {
                shareType = 2;
            }

            if (shareDialog != null) {
                shareDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The logo is freed and set to null before the base class tears down. The isRegistered
        // check keeps a second unregister from being attempted.
        recycleLogo();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected UserInfoContract.Presenter buildPresenter() {
        return new UserInfoPresenter(this, this);
    }

    /**
     * Encodes as JPEG at quality 100, then re-encodes at 90, 80 and so on down to 0 until the
     * output is at most 196608 bytes, and decodes the last output. For example, 300 KB at 100, 210
     * KB at 90 and 150 KB at 80 stops at 80. If even quality 0 is too large, that output is still
     * returned. The input bitmap is left as is.
     */
    public Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 90;

        while (baos.toByteArray().length > 192 * 1024 && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos
                .toByteArray());
        return BitmapFactory.decodeStream(isBm);
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    public void recycleLogo() {
        if (logoBitmap != null) {
            logoBitmap.recycle();
            logoBitmap = null;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
        // Posted to the UI thread, so the flag change and the toast run there whatever thread the
        // platform calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharing = false;
                ToastUtils.showToast(InvitationFriendsActiviity.this, "分享成功", 2000);
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, final Throwable throwable) {
        // The flag is cleared here as well, so a failed share also closes the message gate.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharing = false;
                ToastUtils.showToast(InvitationFriendsActiviity.this, "分享失败", 2000);
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancelling also clears the flag, so another share needs another tap on the icon.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sharing = false;
                ToastUtils.showToast(InvitationFriendsActiviity.this, "分享取消", 2000);
            }
        });
    }

    @Override
    public void onTakePicture(View view) {
        // 分享超链接
        if (TextUtils.isEmpty(tv_link.getText().toString())) {
            ToastUtils.showToast(this, "非常抱歉! 暂无链接分享!", 3000);
            return;
        }

        switch (shareType) {
            case 0: {
                ShareHelper.shareToWechat(this, getString(R.string.share_title), tv_link.getText().toString(), getString(R.string.share_content), logoBitmap,
                        this);
                break;
            }

            case 1: {
                ShareHelper.shareToWechatMoments(this, getString(R.string.share_title), tv_link.getText().toString(), getString(R.string.share_content),
                        logoBitmap, this);
                break;
            }

            case 2: {
                ShareHelper.shareToWeibo(getString(R.string.share_title), tv_link.getText().toString(), getString(R.string.share_content), logoBitmap, this);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onPictures(View view) {
        // Every target receives the remote imageUrl itself, and nothing is downloaded here.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showToast(this, "非常抱歉! 暂无图片分享!", 3000);
            return;
        }

        // 分享图片
        switch (shareType) {
            case 0: {
                // 直接走url分享
                ShareHelper.shareImageUrlToWechat(this, imageUrl, this);
                break;
            }

            case 1: {
                // 直接走url分享
                ShareHelper.shareImageUrlToWechatMoments(this, imageUrl, this);
                break;
            }

            case 2: {
                ShareHelper.shareImageUrlToWeibo(imageUrl, this);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Shows a cancelable progress dialog, loads imageUrl as a bitmap with Glide, then compresses
     * it and shares by type. Types 0 and 2 pass the bitmap, while type 1 passes the URL.
     */
    private void shareImage(final int type) {
        cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        };
        // The cancel listener is empty, so cancelling hides the dialog without stopping the load.
        progressDialog = ProgressDialog.show(this, "提示", "图片生成中", true, true, cancelListener);

        Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                // The untyped target delivers an Object, which is cast because asBitmap was
                // requested.
                showBitmap((Bitmap) resource, transition);
            }

            public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                if (resource != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    Bitmap bscaleBitmap = compressBitmap(resource);
                    if (bscaleBitmap != null) {
                        // If the compressed decode returned null, the original bitmap is shared.
                        resource = bscaleBitmap;
                    }
                    switch (type) {
                        case 0: {
                            ShareHelper.shareImageToWechat(InvitationFriendsActiviity.this, resource, InvitationFriendsActiviity.this);
                            break;
                        }

                        case 1: {
                            ShareHelper.shareImageUrlToWechatMoments(InvitationFriendsActiviity.this, imageUrl, InvitationFriendsActiviity.this);
                            break;
                        }

                        case 2: {
                            ShareHelper.shareImageToWeibo(resource, InvitationFriendsActiviity.this);
                            break;
                        }

                        default:
                            break;
                    }
                }
            }
        });
    }
}
