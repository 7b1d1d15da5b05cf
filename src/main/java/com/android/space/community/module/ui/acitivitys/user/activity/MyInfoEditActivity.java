/*
 * Shows the signed-in user's profile on an edit screen and sends changes to sex, avatar and
 * third-party account binding to a presenter. loadUserInfo fills the screen from the profile that
 * UserManager returns, and it runs again whenever an "UpdateUserInfo" event arrives on the event
 * bus. One bottom dialog serves two purposes, switched by isSelectingSex: its two buttons pick
 * male or female, or they pick the camera or the gallery. A picked image comes back through
 * onActivityResult. Binding starts a platform login through ShareHelper, and its listener stores
 * an id and posts a message to the handler, which builds the bind request. Presenter replies
 * arrive in showUserUpdate, showLibraryResult or showError.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import app.permission.helper.PermissionHelper;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.image.GlideUtils;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.UserUpdateContract;
import com.android.space.community.presenter.ProfilePresenter;
import com.android.space.community.util.ActivityNavigator;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.ShareHelper;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.entity.user.UserUpdateEntity;
import com.android.space.community.view.dialog.PhotoSelectDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 个人信息编辑界面
 */
public class MyInfoEditActivity extends BaseActivity
        implements PermissionHelper.PermissionResultListener, UserUpdateContract.View, PhotoSelectDialog.PhotoSelectListener {

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ic_user_auth)
    ImageView icUserAuth;
    @BindView(R.id.ic_weixin_bind)
    ImageView icWeixinBind;
    @BindView(R.id.ic_weibo_bind)
    ImageView icWeiboBind;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_auth)
    TextView tvUserAuth;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_more)
    TextView tvMore;

    //退出登录按钮
    @BindView(R.id.user_exit_login)
    Button user_exit_login;

    //用户头像显示控件
    @BindView(R.id.user_headIv)
    ImageView user_headIv;

    // 品牌注册
    @BindView(R.id.ll_brand_register)
    RelativeLayout llBrandRegister;

    @BindView(R.id.rl_phoneNumber)
    RelativeLayout rlPhoneNumber;

    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;

    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;

    @BindView(R.id.ll_user_auth)
    RelativeLayout llUserAuth;

    @BindView(R.id.ll_weixin_bind)
    RelativeLayout llWeixinBind;

    @BindView(R.id.ll_weibo_bind)
    RelativeLayout llWeiboBind;

    @BindView(R.id.ll_qq_bing)
    RelativeLayout llQqBing;

    @BindView(R.id.user_tv_phoneNumber)
    TextView user_tv_phoneNumber;

    @BindView(R.id.user_tv_weixin_bind)
    TextView tvWeixinBind;

    @BindView(R.id.user_tv_weibo_bind)
    TextView tvWeiboBind;

    @BindView(R.id.user_tv_qq_bind)
    TextView tvQqBind;

    @BindView(R.id.ic_qq_bind)
    ImageView icQqBind;

    @BindView(R.id.user_tv_sex)
    TextView user_tv_sex;

    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;
    @BindView(R.id.ic_arrow_right)
    ImageView icArrowRight;
    @BindView(R.id.ic_arrow_right1)
    ImageView icArrowRight1;
    @BindView(R.id.ic_arrow_right2)
    ImageView icArrowRight2;
    @BindView(R.id.ic_arrow_right3)
    ImageView icArrowRight3;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.user_tv_brand)
    TextView user_tv_brand;

    @BindView(R.id.viewgroup_ll) LinearLayout viewgroupLl;

    //动态权限相关的
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE};

    /**
     * The cached profile: loadUserInfo sets it and showUserUpdate writes server changes into it
     * before saving it. It stays null when UserManager has no stored profile.
     */
    private UserInfoEntity.DataBean userInfo;
    /**
     * The preference key under which the chosen sex is saved as its localized man or woman label,
     * not as the numeric 1 or 2 code.
     */
    public static final String SEX_KEY = "sex";

    /**
     * A single dialog instance whose two button labels are rewritten before each show, so it
     * serves both the sex choice and the avatar source choice.
     */
    private PhotoSelectDialog sexDialog;

    // 弹窗是否用于选择性别
    private boolean isSelectingSex = false;
    // 权限申请通过后是否打开相机(否则打开相册)
    private boolean pendingCamera = false;
    private int selectedSex = 0; // 选中的是性别是 1 - 男, 2 女,

    // 是否已经关联了
    private int weixinBound; // 0 没有关联, 1, 已经关联
    /**
     * Weibo and QQ use the same 0/1 meaning as weixinBound, read from the profile's weibo and qq
     * flags.
     */
    private int weiboBound;
    private int qqBound;

    //进度条
    private ProgressDialog progressDialog;

    // 登录类型 {1 微信, 2 新浪微博, 3 qq}
    private int loginType = 1;

    /*
     *  数据处理, 处理有关于unionId
     *
     */
    private String unionId;
    /**
     * Created on the activity's thread, so the login callback can hand the bind request to that
     * thread by sending message 0, the only message acted on.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0)
            {
                 {
                    // A bind request needs a token, so without one the user is sent to login and
                    // this screen closes.
                    if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(MyInfoEditActivity.this))) {
                        // Example: after a WeChat login that yields union id "abc", the map
                        // becomes token=<stored token>, login_type=1, unionid=abc.
                        Map map = new HashMap();
                        map.put("token", "" + UserManager.getInstance().getToken(MyInfoEditActivity.this));
                        map.put("login_type", "" + loginType);// 1- 微信, 2 新浪, 3 qq
                        map.put("unionid", unionId);
                        ((UserUpdateContract.Presenter) presenter).loadUserInfo(map);

                    }else {
                        // 跳转到登录的界面, 登录
                        openActivity(LoginActivity.class);
                        finish();
                    }
                }
            }
        }
    };

    /**
     * Receives the third-party login result. On success it only records an id and signals the
     * handler. Error and cancel close the progress dialog and show a toast.
     */
    public PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            try {
                // The id is read from the platform's stored account data, not from the hashMap
                // passed to the callback.
                unionId = platform.getDb().get("unionid");
                // 没有unionid时, 用userid替代
                if (TextUtils.isEmpty(unionId)) {
                    unionId = platform.getDb().getUserId();
                }
                handler.sendEmptyMessage(0);
            } catch (Exception e) {

            }

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            dismissProgressDialog();
            Toast.makeText(MyInfoEditActivity.this, "登录失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            dismissProgressDialog();
            Toast.makeText(MyInfoEditActivity.this, "登录取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Gives the base class its presenter. The later casts of presenter to
     * UserUpdateContract.Presenter rely on this returning a ProfilePresenter.
     */
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);
        // The views must be bound before initView and loadUserInfo touch them.
        ButterKnife.bind(this);

        initView();
        //展示用户信息
        loadUserInfo();
        //注册eventbus
        EventBus.getDefault().register(this);

    }

    /**
     * The subscription is sticky, so an UpdateUserInfo event posted before this activity
     * registered is delivered when it registers, and that causes another load straight after the
     * one in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(InfoMessageEvent event) {
        // Any other message text is ignored.
        if (event.getMessage().equals("UpdateUserInfo")) {
            loadUserInfo();
        }
    }

    /**
     * Does nothing when no profile is stored, which leaves the layout's default texts in place.
     */
    private void loadUserInfo() {

        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getUserInfo(this))) {
            userInfo = UserManager.getInstance().getUserInfo(this);
            Logger.e("回调 ", "" + userInfo.toString());
            // The avatar URL is a fixed server base plus the relative image path stored in the
            // profile.
            GlideUtils.loadImage(
                    this
                    , R.mipmap.ic_myinfo
                    , "http://api.community.example" + userInfo.getImg()
                    , user_headIv);
            user_name.setText(userInfo.getUsername());
            user_tv_phoneNumber.setText(userInfo.getPhone());
            // Any sex value other than 1, including 0, is shown as female.
            user_tv_sex.setText(userInfo.getSex() == 1 ? "男" : "女");
            // The brand text combines brandstatus (0 not registered, 1 independent brand, 2
            // community brand) with audit (0 pending, 1 passed, 2 failed). For example,
            // brandstatus 2 with audit 1 shows the community-brand label. Combinations not listed
            // leave the label unchanged.
            if (userInfo.getBrandstatus() == 0) {// 未注册
                user_tv_brand.setText("未注册");
            } else if (userInfo.getBrandstatus() == 1 && userInfo.getAudit() == 0) {
                user_tv_brand.setText("审核中");
            } else if (userInfo.getBrandstatus() == 1 && userInfo.getAudit() == 1) {
                user_tv_brand.setText("独立品牌");
            } else if (userInfo.getBrandstatus() == 1 && userInfo.getAudit() == 2) {
                user_tv_brand.setText("审核失败");
            } else if (userInfo.getBrandstatus() == 2 && userInfo.getAudit() == 0) {
                user_tv_brand.setText("审核中");
            } else if (userInfo.getBrandstatus() == 2 && userInfo.getAudit() == 1) {
                user_tv_brand.setText("社区品牌");
            }else if(userInfo.getBrandstatus()==2&&userInfo.getAudit()==2){
                user_tv_brand.setText("审核失败");
            }

            // The flags are kept in fields because onClick checks them to decide whether tapping a
            // row starts a login.
            qqBound = userInfo.getQq();
            weixinBound = userInfo.getWeixin();
            weiboBound = userInfo.getWeibo();
            tvQqBind.setText(qqBound == 1 ?"已绑定":"未绑定");
            tvWeixinBind.setText(weixinBound == 1 ?"已绑定":"未绑定");
            tvWeiboBind.setText(weiboBound == 1 ?"已绑定":"未绑定");
        }
    }

    protected UserUpdateContract.Presenter createPresenter() {
        return new ProfilePresenter(this,this);
    }

    private void initView() {
        iv_back_finish.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.my_info));


        // The dialog is built once here, and onClick relabels it for each use.
        sexDialog = new PhotoSelectDialog(this);
        sexDialog.getWindow().setGravity(Gravity.BOTTOM); //dialog显示在底部
        sexDialog.setCanceledOnTouchOutside(true); //设置外部点击关闭 dialog
        sexDialog.setListener(this); //设置监听,不能忘记设置，否则监听事件无法有效执行
        sexDialog.setTitleText("请选择性别");
    }


    /**
     * A repeated tap on the same view id that RapidCallGuard flags is dropped before any action
     * runs.
     */
    @OnClick({R.id.iv_back_finish, R.id.ll_brand_register, R.id.ll_qq_bing, R.id.ll_weibo_bind, R.id.ll_weixin_bind, R.id.rl_sex, R.id.rl_nickname
    ,R.id.ll_user_auth,R.id.user_exit_login, R.id.user_headIv, R.id.rl_phoneNumber})
    public void onClick(View view) {
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                //通知刷新用户信息
                EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateUserInfo"));
                finish();
                break;
            case R.id.ll_brand_register:
                // 只有在没有注册品牌的时候, 才进入注册品牌的界面
                if (userInfo.getBrandstatus() == 0) {
                    openActivity(BrandActivity.class);
                }
                break;
            case R.id.ll_qq_bing:
                if (qqBound == 0) {
                    //qq绑定
                    loginType = 3;
                }
                break;
            case R.id.ll_weibo_bind:
                if (weiboBound == 0) {
                    //微波绑定
                    loginType = 2;
                    // loginType must be set before the login starts, because the handler and
                    // showLibraryResult read it when the callback returns.
                    showProgressDialog();
                    ShareHelper.loginWithWeibo(this, platformListener);

                }
                break;
            case R.id.ll_weixin_bind:
                if (weixinBound == 0) {
                    //微信绑定
                    loginType = 1;
                    showProgressDialog();
                    ShareHelper.loginWithWechat(this, platformListener);

                }
                break;
            case R.id.rl_sex:
                // In sex mode the dialog's first button means male (1) and its second button means
                // female (2).
                isSelectingSex = true;
                sexDialog.setTakePictureText(getResources().getString(R.string.man));
                sexDialog.setPicturesText(getResources().getString(R.string.woman));
                sexDialog.show();
                break;
            case R.id.rl_nickname:
                openActivity(EditActivity.class);
                break;
            case R.id.ll_user_auth:// 实名认证
                // LoginActivity is passed as the fallback target, and the real-name screen opens
                // only when the returned token is non-empty.
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))){
                    // 如果已经登录, 那么
                    ActivityNavigator.getInstance().start(this, RealNameAuthActivity.class);
                }

                break;
           case R.id.user_headIv://修改头像
                // Clearing the flag makes the dialog's buttons mean camera and album.
                isSelectingSex=false;
                sexDialog.setTakePictureText(getResources().getString(R.string.user_photograph));
                sexDialog.setPicturesText(getResources().getString(R.string.user_album));
                sexDialog.show();
                break;
            case R.id.user_exit_login:
                logout();
                break;
            default:
                break;
        }
    }

    private void showProgressDialog() {
        // The dialog is indeterminate and cancelable, and its reference is kept so the login and
        // reply callbacks can close it.
        progressDialog = ProgressDialog.show(this, "提示", "绑定中", true, true, null);
    }

    /**
     * Several callbacks call this. After the first call it does nothing, because the field has
     * been cleared.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    private void logout()
    {
        // Removes the stored user and token, then posts a sticky ClearUserInfo event that a
        // subscriber registering later still receives.
        PreferenceUtils.remove(this, "pre_user");
        PreferenceUtils.remove(this, "pre_user_token");
        EventBus.getDefault().postSticky(new InfoMessageEvent("ClearUserInfo"));
        finish();
        openActivity(LoginActivity.class);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTakePicture(View view) {
        // In avatar mode this opens the camera picker directly when the permissions are held.
        // Otherwise it asks for them and records that the camera was wanted.
        if (isSelectingSex) {
            // 男 - 1, 女 - 2
            PreferenceUtils.putString(this, MyInfoEditActivity.SEX_KEY, getResources().getString(R.string.man));
            user_tv_sex.setText(getResources().getString(R.string.man));
            selectedSex = 1;
            updateUserInfo(selectedSex, "");

        } else {
            if (PermissionHelper.hasPermissions(this, permissions)) {
                UserManager.getInstance().openCameraImagePicker(this);
            } else {
                // Recorded so onPermissionsGranted opens the camera rather than the gallery.
                pendingCamera = true;
                PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100 , permissions);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPictures(View view) {
        // Mirrors onTakePicture, using female (2) and the gallery picker.
        if (isSelectingSex) {
            PreferenceUtils.putString(this, MyInfoEditActivity.SEX_KEY, getResources().getString(R.string.woman));
            user_tv_sex.setText(getResources().getString(R.string.woman));
            selectedSex = 2;
            updateUserInfo(selectedSex, "");
        } else {
            if (PermissionHelper.hasPermissions(this, permissions)) {
                UserManager.getInstance().openGalleryImagePicker(this);
            } else {
                // Reset explicitly, because an earlier camera request may have left it true.
                pendingCamera = false;
                PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, permissions);
            }
        }
    }

    //更新性别或头像, sex 为 -1 时不更新性别
    private void updateUserInfo(int sex, String pic) {
        // Only the fields that are given go into the map: picking a sex sends {sex=2} with no pic,
        // and picking an avatar sends {pic=path} because sex is -1.
        Map map = new HashMap();
        if(ObjectUtils.isNotEmpty(pic)){
            map.put("pic", ""+pic);
        }
        if(sex!=-1){
            map.put("sex", ""+sex);
        }
        ((UserUpdateContract.Presenter) presenter).updateUser(map);

    }

    @Override
    public void showError(String errorMsg) {
        // Also closes any bind progress dialog. An empty or null message falls back to the generic
        // request_error text.
        dismissProgressDialog();
        if (!TextUtils.isEmpty(errorMsg))
            ToastUtils.showToast(this, errorMsg, 3000);
        else
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
    }

    @Override
    public void showUserUpdate(UserUpdateEntity data) {
        // A msg of 1 marks success. The screen and the cached profile are then overwritten with
        // the returned user and saved as JSON under pre_user_info. A sticky UpdateUserInfo event
        // follows, and this activity's own subscriber receives it and runs loadUserInfo again.
        if (ObjectUtils.isNotEmpty(data)) {
            if(data.getMsg()==1){
                if (ObjectUtils.isNotEmpty(data.getData())) {
                    ToastUtils.showToast(this, data.getZh(), 2000);
                    GlideUtils.loadImage(
                            this
                            , R.mipmap.ic_myinfo
                            , "http://api.community.example" + data.getData().getUser().getImg()
                            , user_headIv);
                    user_name.setText(data.getData().getUser().getName());
                    user_tv_phoneNumber.setText(data.getData().getUser().getPhone());

                    // Sex comes back as a string. parseInt converts it, so a non-numeric value
                    // throws NumberFormatException, and any number other than 1 shows female.
                    if(Integer.parseInt(data.getData().getUser().getSex())==1){
                        user_tv_sex.setText("男");
                    }else {
                        user_tv_sex.setText("女");
                    }
                    //更新性别 电话 头像 昵称
                    userInfo.setPhone(data.getData().getUser().getPhone());
                    userInfo.setImg(data.getData().getUser().getImg());
                    userInfo.setSex(Integer.parseInt(data.getData().getUser().getSex()));
                    userInfo.setUsername(data.getData().getUser().getName());

                    Logger.e("info",""+userInfo.toString());
                    PreferenceUtils.putString(this, "pre_user_info"
                            ,new Gson().toJson(userInfo, UserInfoEntity.DataBean.class));
                    EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateUserInfo"));
                }

            }else{
                // A reply that does not succeed still shows the server's zh message.
                ToastUtils.showToast(this, data.getZh(), 2000);
            }
        }
    }

    @Override
    public void showLibraryResult(LibraryResult result) {
        //绑定 解绑


        if (result != null) {
            // Any non-null reply closes the progress dialog. On msg 1, only the label that matches
            // loginType switches to bound: for example, loginType 2 changes the Weibo label and
            // rewrites the other two with their current text.
            dismissProgressDialog();
            if (!TextUtils.isEmpty(result.getZh())) {
                Toast.makeText(this, result.getZh(),Toast.LENGTH_LONG).show();
            }
            if (result.getMsg() == 1) {// 绑定成功
                tvWeixinBind.setText(loginType == 1?"已绑定":tvWeixinBind.getText().toString());
                tvWeiboBind.setText(loginType == 2?"已绑定":tvWeiboBind.getText().toString());
                tvQqBind.setText(loginType == 3?"已绑定":tvQqBind.getText().toString());
                EventBus.getDefault().post(new InfoMessageEvent("UpdateUserInfos"));


            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                if (!ObjectUtils.isNotEmpty(selectList)) {
                    return;
                }
                // Only the first selected item is used. Its compressed path is preferred, the
                // original path is the fallback, and nothing is sent when both are empty.
                Logger.e("图片选择",""+selectList.get(0).getCompressPath());
                if (ObjectUtils.isNotEmpty(selectList.get(0).getCompressPath())) {
                    // A sex of -1 keeps sex out of the request, so only the avatar changes.
                    updateUserInfo(-1, selectList.get(0).getCompressPath());
                } else {
                    if (ObjectUtils.isNotEmpty(selectList.get(0).getPath())) {
                        updateUserInfo(-1, selectList.get(0).getPath());
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, and removing the handler's
        // messages stops a late login result from starting a request after the activity is gone.
        EventBus.getDefault().unregister(this);
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        // Passes this activity as the listener, so the outcome comes back through
        // onPermissionsGranted or onPermissionsDenied.
        PermissionHelper.onRequestPermissionsResult(requestCode,permissionNames,grantResults ,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code is not checked, so pendingCamera alone decides which picker opens.
        if (pendingCamera) {
            UserManager.getInstance().openCameraImagePicker(this);
        } else {
            UserManager.getInstance().openGalleryImagePicker(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a toast is shown, so the choice made in the dialog is dropped and the user must tap
        // again.
        ToastUtils.showToast(this, "您拒绝了相关权限，可能会导致相关功能不可用", 2000);
    }
}
