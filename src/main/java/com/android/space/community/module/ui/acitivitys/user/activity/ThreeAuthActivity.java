/*
 * Drives the third-level verification screen, where the user picks a video and submits it for
 * review. initViews reads the integer flag extra to show either the upload panel or a status
 * panel, and allowReauth records whether the status button returns to the upload panel. The reused
 * PhotoSelectDialog reports back through onTakePicture, which checks permissions with
 * PermissionHelper before opening the gallery video picker. onActivityResult stores the chosen
 * path and previews a frame from it. Submitting hands the token and path to the presenter; on
 * success showStep3Result shows a notice, posts a sticky event and finishes the screen three
 * seconds later through ActivityHandler.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import app.permission.helper.PermissionHelper;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.AuthStatusBean;
import com.android.space.community.contract.AuthStatusContract;
import com.android.space.community.presenter.AuthPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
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
 * 三级认证
 */
public class ThreeAuthActivity extends BaseActivity implements PermissionHelper.PermissionResultListener, AuthStatusContract.View, PhotoSelectDialog.PhotoSelectListener {

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.tv_sm)
    TextView tvSm;

    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;

    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * 上传视频界面
     */
    @BindView(R.id.rl_uploading_video)
    RelativeLayout rl_uploading_video;

    /**
     * 选择视频
     */
    @BindView(R.id.iv_full_face_photo)
    ImageView ivFullFacePhoto;
    @BindView(R.id.iv_select1)
    ImageView ivSelect1;

    /**
     * 提交视频审核
     */
    @BindView(R.id.btn_auth_ok)
    Button btn_auth_ok;
    /**
     * 审核结果界面
     */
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
    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;

    /**
     * Created once in onCreate and reused for every video selection; onClick sets its title and
     * video mode again before each show.
     */
    private PhotoSelectDialog authDialog;

    /**
     * Only flag 3 sets this to true; it decides whether view_btn_ok reopens the upload panel or
     * closes the screen.
     */
    private boolean allowReauth = false;//允许重新认证
    /**
     * Stays null until a picked video yields a non-empty path; btn_auth_ok submits nothing while
     * it is empty.
     */
    private String videoPath = null;//视频地址
    /**
     * Created with the activity and holds it only weakly, so a delayed close message does not keep
     * a destroyed activity alive.
     */
    final ActivityHandler handler = new ActivityHandler(this);

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newAuthPresenter so that a subclass can supply another
        // AuthStatusContract.Presenter; onClick casts the stored presenter back to that interface.
        return newAuthPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_auth);
        // Binding must come before initViews and initDialog touch the view fields.
        ButterKnife.bind(this);
        initViews();
        initDialog();
    }

    private void initDialog() {
        authDialog = new PhotoSelectDialog(this);
        Window window = authDialog.getWindow();
        // The dialog's window is taken right after construction to pin the dialog to the bottom of
        // the screen.
        window.setGravity(Gravity.BOTTOM);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setListener(this);
    }

    protected AuthStatusContract.Presenter newAuthPresenter() {
        return new AuthPresenter(this, this);
    }

    private void initViews() {
        iv_back_finish.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("三级认证");
        //获取用户认证状态,根据不同的状态显示不同的界面
        int flag = getIntent().getIntExtra("flag", 0);//0: 未认证，1: 审核中，2 审核通过，3 审核失败

        // A flag missing from the intent defaults to 0 and shows the upload panel; a value outside
        // 0 to 3 matches no case, leaving the layout's own visibility and allowReauth false.
        switch (flag) {
            case 0://未认证
                allowReauth = false;
                view_ok.setVisibility(View.GONE);
                rl_uploading_video.setVisibility(View.VISIBLE);
                break;
            case 1://审核中
                allowReauth = false;
                rl_uploading_video.setVisibility(View.GONE);
                view_ok.setVisibility(View.VISIBLE);
                view_iv.setImageResource(R.mipmap.iv_auth_ok);
                view_status_title.setText("正在审核中");
                view_status.setText("您的三级认证正在审核中,请您耐心等候一段时间");
                view_btn_ok.setText("知道啦");
                break;
            case 2://审核通过
                allowReauth = false;
                rl_uploading_video.setVisibility(View.GONE);
                view_ok.setVisibility(View.VISIBLE);
                view_iv.setImageResource(R.mipmap.iv_auth_ok);
                view_status_title.setText("三级认证已经通过");
                view_status.setText("您的三级认证已经通过审核");
                view_btn_ok.setText("知道啦");
                break;
            // Example: flag 3 hides the upload panel, shows the failure image and text and
            // relabels the button, so a press on it swaps the panels back instead of finishing.
            case 3://审核失败
                rl_uploading_video.setVisibility(View.GONE);
                view_ok.setVisibility(View.VISIBLE);
                view_iv.setImageResource(R.mipmap.iv_auth_no);
                view_status_title.setText("审核失败");
                view_status.setText("您的三级认证没有通过审核");
                view_btn_ok.setText("重新认证");
                allowReauth = true;
                break;
        }

    }


    @OnClick({R.id.btn_auth_ok, R.id.iv_back_finish, R.id.view_btn_ok, R.id.iv_full_face_photo})
    public void onClick(View view) {
        // When RapidCallGuard.isRapidCall reports true for this id, the click is ignored entirely.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.iv_full_face_photo://选择审核视频
                // Title and video mode are set on each open because the same dialog instance is
                // reused.
                authDialog.setTitle("选择视频");
                authDialog.setVideoMode(true);
                authDialog.show();
                break;
            case R.id.btn_auth_ok://提交审核视频
                /**
                 * @param token 用户登录的token
                 * @param vedio 被认证者的视频信息
                 */
                if (ObjectUtils.isNotEmpty(videoPath)) {
                    Map<String, String> map = new HashMap<>();
                    if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                        map.put("token", UserManager.getInstance().getToken(this));
                    }
                    // The request map always carries the path under the key spelled vedio; the
                    // token entry is added only when UserManager returns a non-empty one.
                    map.put("vedio", videoPath);
                    ((AuthStatusContract.Presenter) presenter).submitAuthStep3(map);
                }
                break;
            case R.id.view_btn_ok:
                // With allowReauth true, the status panel is swapped for the upload panel on the
                // same screen; in every other state the button closes the screen.
                if (allowReauth) {
                    view_ok.setVisibility(View.GONE);
                    rl_uploading_video.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showAuthStatus(AuthStatusBean authStatusBean) {

    }

    @Override
    public void showStep1Result(BaseResponse baseResponse) {

    }

    @Override
    public void showStep2Result(BaseResponse baseResponse) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showStep3Result(BaseResponse baseResponse) {
        if (ObjectUtils.isNotEmpty(baseResponse)) {
            // A msg of 1 counts as success; any other value shows the response's zh text as a
            // toast and leaves the screen open.
            if (baseResponse.getMsg() == 1) {//提交认证成功
                //提示结果，3秒后关闭页面
                new CookieBar.Builder(this).setMessage(baseResponse.getZh()).setDuration(3000L).show();
                // The three-second delay matches the CookieBar duration above, so the screen
                // closes as the notice ends; the sticky UpdateAuth event posted next stays
                // available to subscribers that register after this screen is gone.
                handler.sendEmptyMessageDelayed(0, 3000);
                //更新用户认证状态
                EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateAuth"));
            } else {
                ToastUtils.showToast(this, baseResponse.getZh(), 2000);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing all pending messages stops a queued close from calling finish on an
            // activity that is already destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 选择视频
     *
     * @param v
     */
    @Override
    public void onTakePicture(View v) {
        // Opens the picker directly when every listed permission is held; otherwise it asks for
        // them with request code 100 and leaves the picker to onPermissionsGranted.
        if (PermissionHelper.hasPermissions(this, permissions)) {
            UserManager.getInstance().openGalleryVideoPicker(this);
        } else {
            PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, permissions);
        }
    }

    @Override
    public void onPictures(View v) {

    }


    /**
     * Field initializers run at construction, so this array is ready before onTakePicture can use
     * it.
     */
    String[] permissions = new String[]{

            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Only the first selected item is used; an empty result or an empty path leaves
                // videoPath and the preview unchanged.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (ObjectUtils.isNotEmpty(selectList)) {
                    if (ObjectUtils.isNotEmpty(selectList.get(0).getPath())) {
                        Logger.error("视频回调1", selectList.get(0).getPath() + "");
                        // The retriever is released in finally even when setDataSource or frame
                        // extraction throws; such an exception still propagates after the release
                        // and skips the preview and path updates.
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        Bitmap img;
                        try {
                            mmr.setDataSource(selectList.get(0).getPath());

                            //得到第一帧的图像
                            img = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); //unit in microsecond
                        } finally {
                            try {
                                mmr.release();
                            } catch (Exception e) {
                                Logger.error("视频回调1", e.getMessage() + "");
                            }
                        }
                        // getFrameAtTime asked for the sync frame closest to 1 microsecond, that
                        // is, the start of the video; if none can be decoded it returns null and
                        // the preview is cleared. videoPath is assigned after the preview, so the
                        // file submitted is the one shown.
                        ivFullFacePhoto.setImageBitmap(img);
                        videoPath = selectList.get(0).getPath();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper with this activity as its listener, whose
        // callbacks are onPermissionsGranted and onPermissionsDenied.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * *是否给予权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Ignores requestCode and the granted list, so any grant reported here opens the video
        // picker.
        UserManager.getInstance().openGalleryVideoPicker(this);
    }

    /**
     * 是否拒绝权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only shows a toast; nothing else changes, so a later request through the dialog repeats
        // the permission check.
        ToastUtils.showToast(this, "您拒绝了相关权限，可能会导致相关功能不可用", 2000);
    }

    /**
     * Closes its activity whenever any message arrives; the weak reference lets a destroyed
     * activity be collected even while a message is still queued.
     */
    static class ActivityHandler extends Handler {//继承Handler类
        //使用弱引用
        private final WeakReference<ThreeAuthActivity> activityRef;

        public ActivityHandler(ThreeAuthActivity activity) {
            activityRef = new WeakReference<ThreeAuthActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            //使用弱引用获取Activity
            ThreeAuthActivity activity = activityRef.get();
            // The reference is null once the activity has been collected, in which case the
            // message is dropped.
            if (activity != null) {
                activity.finish();
            }

        }
    }
}
