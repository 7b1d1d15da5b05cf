/*
 * Runs the second-level identity check screen. The int extra "flag" picks what appears first: the
 * photo form, or a status panel for a review that is pending, passed or failed. The three photo
 * slots share one PhotoSelectDialog and the photoType field, which records which slot was tapped
 * so that the picker result reaching onActivityResult goes to the matching path and ImageView
 * through setPhotoPath. Taking or picking a photo first checks the permission list; when a
 * permission is missing, cameraRequested remembers which action to resume in onPermissionsGranted.
 * Submission hands the token and the three paths to the presenter, and showStep2Result reports the
 * outcome and schedules finish through a weak handler.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import app.permission.helper.PermissionHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.AuthStatusContract;
import com.android.space.community.presenter.AuthPresenter;
import com.android.space.community.util.PictureSelectHelper;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.AuthStatusBean;
import com.android.space.community.view.dialog.PhotoSelectDialog;
import com.liuguangqiang.cookie.CookieBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own permission listener, presenter view and dialog listener, so every callback lands
 * on this instance and shares its fields.
 */
public class SecondAuthActivity extends BaseActivity implements PermissionHelper.PermissionResultListener,AuthStatusContract.View ,PhotoSelectDialog.PhotoSelectListener {

    @BindView(R.id.btn_auth_ok)
    Button btn_auth_ok;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;
    @BindView(R.id.iv_full_face_photo)
    ImageView ivFullFacePhoto;
    @BindView(R.id.iv_reverse_photo)
    ImageView ivReversePhoto;
    @BindView(R.id.iv_hand_photo)
    ImageView ivHandPhoto;
    @BindView(R.id.rl_hand)
    RelativeLayout rlHand;
    @BindView(R.id.btn_auth_cancel)
    Button btnAuthCancel;
    @BindView(R.id.scrollView)
    ScrollView mScrollview;

    /**
     * Built in showPhotoDialog; the photo-slot clicks in onClick use it directly, so they rely on
     * that method having run first.
     */
    private PhotoSelectDialog photoDialog;

    /**
     * Both onTakePicture and onPictures check this list as a whole; if any one entry is missing,
     * the full list is requested again under request code 100.
     */
    String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE};

    // 1:正面 2:反面 3:手持
    private int photoType = 0;
    /**
     * Set just before a permission request so onPermissionsGranted knows whether to resume the
     * camera path (true) or the gallery path (false).
     */
    private boolean cameraRequested;

    /**
     * Local path chosen for each slot; each stays null until a pick arrives, and submitAuth
     * refuses to send while any of them is empty.
     */
    private String fullFacePath = null;
    private String reversePath = null;
    private String handPath = null;

    /**
     * True only while the failed-review panel (flag 3) is shown; it makes view_btn_ok reopen the
     * form instead of closing the screen.
     */
    private boolean authRejected = false;

    @BindView(R.id.view_ok)
    View view_ok;
    @BindView(R.id.view_iv)
    ImageView view_iv;
    @BindView(R.id.view_status_title)
    TextView view_status_title;
    @BindView(R.id.view_status)
    TextView view_status;
    @BindView(R.id.view_btn_ok)
    Button view_btn_ok;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to buildPresenter, which returns the AuthPresenter that submitAuth later casts
        // back to AuthStatusContract.Presenter.
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_auth);
        // Binding has to happen before initViews, which reads the bound views straight away.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Switches from the status panel to the photo form and prepares the shared picker dialog
     * without showing it; a slot click shows it later. Clearing authRejected means a later tap on
     * view_btn_ok finishes the screen instead of coming back here.
     */
    private void showPhotoDialog() {
        authRejected=false;
        view_ok.setVisibility(View.GONE);
        mScrollview.setVisibility(View.VISIBLE);
        photoDialog = new PhotoSelectDialog(SecondAuthActivity.this);
        Window window = photoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        photoDialog.setCanceledOnTouchOutside(true);  //设置点击Dialog外部任意区域关闭Dialog
        photoDialog.setListener(SecondAuthActivity.this);
    }

    /**
     * Routes a picked path to the slot recorded in photoType. For example, after a tap on the
     * reverse image photoType is 2, so the path goes to reversePath and ivReversePhoto. While
     * photoType is still 0, the path is dropped.
     */
    private void setPhotoPath(String path) {
        if (photoType == 1) {
            fullFacePath = path;
            ivFullFacePhoto.setImageURI(Uri.parse(path));
        } else if (photoType == 2) {
            reversePath = path;
            ivReversePhoto.setImageURI(Uri.parse(path));
        } else if (photoType == 3) {
            handPath = path;
            ivHandPhoto.setImageURI(Uri.parse(path));
        }
    }

    protected AuthStatusContract.Presenter buildPresenter() {
        return new AuthPresenter(this, this);
    }

    private void initViews() {
        iv_back_finish.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("二级认证");

        // A missing extra defaults to 0, which shows the form; 1 (under review), 2 (passed) and 3
        // (failed) each show the status panel instead. Any other value leaves the views as the
        // layout defines them.
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            showPhotoDialog();
        } else if (flag == 1) {
            authRejected=false;
            mScrollview.setVisibility(View.GONE);
            view_ok.setVisibility(View.VISIBLE);
            view_iv.setImageResource(R.mipmap.iv_auth_ok);
            view_status_title.setText("正在审核中");
            view_status.setText("您的二级认证正在审核中,请您耐心等候一段时间");
            view_btn_ok.setText("知道啦");
        } else if (flag == 2) {
            authRejected=false;
            mScrollview.setVisibility(View.GONE);
            view_ok.setVisibility(View.VISIBLE);
            view_iv.setImageResource(R.mipmap.iv_auth_ok);
            view_status_title.setText("二级认证已经通过");
            view_status.setText("您的二级认证已经通过审核");
            view_btn_ok.setText("知道啦");
        }else if(flag==3){
            authRejected=true;
            mScrollview.setVisibility(View.GONE);
            view_ok.setVisibility(View.VISIBLE);
            view_iv.setImageResource(R.mipmap.iv_auth_no);
            view_status_title.setText("审核失败");
            view_status.setText("您的二级认证没有通过审核");
            view_btn_ok.setText("重新认证");
        }

    }

    @OnClick({R.id.btn_auth_ok, R.id.iv_full_face_photo, R.id.iv_reverse_photo, R.id.iv_hand_photo, R.id.btn_auth_cancel, R.id.iv_back_finish,R.id.view_btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_btn_ok:
               // The same button closes the screen on the pending and passed panels, but on the
               // failed panel it restarts the photo form.
               if(authRejected){
                   showPhotoDialog();
               }else{
                   finish();
               }
                break;
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.iv_full_face_photo:
                // photoType is set before the dialog opens so that the picker result arriving
                // later in onActivityResult is stored for this slot; the two slots below follow
                // the same pattern.
                photoType = 1;
                photoDialog.setTakePictureText("拍照");
                photoDialog.setPicturesText("从相册选择");
                photoDialog.show();
                break;
            case R.id.iv_reverse_photo:
                photoType = 2;
                photoDialog.setTakePictureText("拍照");
                photoDialog.setPicturesText("从相册选择");
                photoDialog.show();
                break;
            case R.id.iv_hand_photo:
                photoType = 3;
                photoDialog.setTakePictureText("拍照");
                photoDialog.setPicturesText("从相册选择");
                photoDialog.show();
                break;
            case R.id.btn_auth_ok:
                submitAuth();
                break;
            case R.id.btn_auth_cancel:
                finish();
                break;
        }
    }

    /**
     * Checks the slots in the order front, back, hand-held and stops with a toast at the first
     * empty one, so each tap shows at most one message. The map carries the token, only when one
     * exists, plus the three local paths under heads, tails and hold; the reply comes back in
     * showStep2Result.
     */
    private void submitAuth() {
        if (!ObjectUtils.isNotEmpty(fullFacePath)) {
            ToastUtils.showToast(SecondAuthActivity.this, "请上传正面身份证", 2000);
            return;
        }

        if (!ObjectUtils.isNotEmpty(reversePath)) {
            ToastUtils.showToast(SecondAuthActivity.this, "请上传反面身份证", 2000);
            return;
        }

        if (!ObjectUtils.isNotEmpty(handPath)) {
            ToastUtils.showToast(SecondAuthActivity.this, "请上传手持身份证图片", 2000);
            return;
        }

        Map<String, String> mapHead = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
            mapHead.put("token", UserManager.getInstance().getToken(this));
        }
        mapHead.put("heads", "" + fullFacePath);
        mapHead.put("tails", "" + reversePath);
        mapHead.put("hold", "" + handPath);
        ((AuthStatusContract.Presenter) presenter).submitAuthStep2(mapHead);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showStep1Result(BaseResponse response) {

    }

    @Override
    public void showStep2Result(BaseResponse response) {
        // Success needs a non-empty msg equal to 1. Then a notice shows, a sticky UpdateAuth event
        // is posted so that subscribers registering later still receive it, and finish is delayed.
        // An empty msg or any other value only toasts the text from getZh.
        if (ObjectUtils.isNotEmpty(response.getMsg())) {
            if (response.getMsg() == 1) {
                new CookieBar.Builder(this)
                        .setMessage(response.getZh())
                        .setDuration(3000L)
                        .show();
                // The 3000 ms delay matches the 3000L given to the notice above. For example, the
                // screen finishes about 3 s after success, once the notice has had its time.
                // handler carries the finish.
                handler.sendEmptyMessageDelayed(0, 3000);
                //发送消息通知认证状态已更新
                EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateAuth"));
            } else {
                ToastUtils.showToast(SecondAuthActivity.this, response.getZh(), 2000);
            }
        } else {
            ToastUtils.showToast(SecondAuthActivity.this, response.getZh(), 2000);
        }
    }

    @Override
    public void showStep3Result(BaseResponse response) {

    }

    @Override
    public void showAuthStatus(AuthStatusBean bean) {

    }

    /**
     * Passes the mode, the two counts and the crop flag straight to PictureSelectHelper;
     * onTakePicture passes mode 1 and onPictures passes mode 0.
     */
    private void openPicker(int pictureType, int maxSelectNum, int minSelectNum, boolean isCropped) {
        PictureSelectHelper.openPictureSelector(this, pictureType, maxSelectNum, minSelectNum, isCropped);
    }

    @Override
    public void onTakePicture(View view) {
        if (PermissionHelper.hasPermissions(this, requiredPermissions)) {
            // The hand-held photo is requested with counts 1 and 1 and no cropping, while the two
            // card sides pass 18 and 11 with cropping on.
            if (photoType == 3) {
                openPicker(1, 1, 1, false);
            } else {
                openPicker(1, 18, 11, true);
            }
        } else {
            // Remembered so that a later grant resumes the camera path.
            cameraRequested = true;
            PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, requiredPermissions);
        }
    }

    @Override
    public void onPictures(View view) {
        if (PermissionHelper.hasPermissions(this, requiredPermissions)) {
            if (photoType == 3) {
                openPicker(0, 1, 1, false);
            } else {
                openPicker(0, 18, 11, true);
            }
        } else {
            // False sends a later grant to the gallery picker in UserManager instead of back into
            // this method.
            cameraRequested = false;
            PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, requiredPermissions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read; a cancelled pick leaves the current slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Logger.e("图片选择", selectList.get(0).getCompressPath() + "");
                    if (ObjectUtils.isNotEmpty(selectList)) {
                        // The compressed path is preferred; the raw path is used only when no
                        // compressed path is set.
                        if (ObjectUtils.isNotEmpty(selectList.get(0).getCompressPath())) {
                            setPhotoPath(selectList.get(0).getCompressPath());
                        } else if (ObjectUtils.isNotEmpty(selectList.get(0).getPath())) {
                            setPhotoPath(selectList.get(0).getPath());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionHelper, which reports back through this activity as
        // the listener.
        PermissionHelper.handleRequestResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Retries the camera path by calling onTakePicture again; that method never reads its view
        // argument, so passing null is fine.
        if (cameraRequested) {
            onTakePicture(null);
            return;
        }
        UserManager.getInstance().openGalleryImagePicker(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showToast(SecondAuthActivity.this, "您拒绝了相关权限，可能会导致相关功能不可用", 2000);
    }

    /**
     * Its only job is finishing the screen; onDestroy clears its queue.
     */
    final ActivityWeakHandler handler = new ActivityWeakHandler(this);

    /**
     * Static and holding only a weak reference, so a pending delayed message does not keep a
     * destroyed activity alive. handleMessage ignores msg.what and finishes the activity only if
     * it still exists.
     */
    static class ActivityWeakHandler extends Handler {
        private final WeakReference<SecondAuthActivity> activityWeakReference;

        public ActivityWeakHandler(SecondAuthActivity activity) {
            this.activityWeakReference = new WeakReference<SecondAuthActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SecondAuthActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the delayed finish message posted by showStep2Result when the screen is
            // destroyed before it fires.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
