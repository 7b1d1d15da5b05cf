/*
 * Runs the brand registration form. The user picks a brand type, a logo and a qualification image,
 * fills in names, contact details, an ID card number and a description, and submits them through a
 * CommonResultPresenter. One PhotoSelectDialog does two jobs: typeSelected decides whether its two
 * buttons pick the brand type or choose camera versus gallery, and pickingLogo decides which image
 * slot the result fills. Picked paths come back in onActivityResult, and submit validates every
 * field and sends a parameter map to the presenter. showResult reports the outcome and closes the
 * screen on success. Camera permission is requested only for image picking, and a grant replays
 * onTakePicture.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import app.permission.helper.PermissionHelper;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.StringUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.LibraryResultContract;
import com.android.space.community.presenter.CommonResultPresenter;
import com.android.space.community.util.PictureSelectHelper;
import com.android.space.community.util.UserManager;
import com.android.space.community.view.EmojiFilter;
import com.android.space.community.view.dialog.PhotoSelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrandRegisterActivity extends BaseActivity implements PermissionHelper.PermissionResultListener, LibraryResultContract.View, PhotoSelectDialog.PhotoSelectListener {

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_brand_register_commit)
    Button btn_brand_register_commit;
    @BindView(R.id.edit_brand_name)
    EditText edit_brand_name;
    @BindView(R.id.edit_contact)
    EditText edit_contact;
    @BindView(R.id.edit_contact_way)
    EditText edit_contact_way;
    @BindView(R.id.edit_contact_id)
    EditText edit_contact_id;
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
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_type)
    TextView tvBrandType;
    @BindView(R.id.tv_set_type)
    TextView tvSetType;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.tv_contact_id)
    TextView tvContactId;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_aptitude)
    TextView tvAptitude;
    @BindView(R.id.iv_aptitude)
    ImageView ivAptitude;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.edit_brand_descr)
    EditText edit_brand_descr;

    /**
     * When false, the dialog's two buttons set the brand type: the camera button picks community
     * and the gallery button picks independent. When true, they open the camera or the gallery.
     * Each dialog-opening branch of onClick sets it before showing the dialog.
     */
    private boolean typeSelected = false;
    /**
     * True sends the next picked path to logoPath and ivPicture, false sends it to aptitudePath
     * and ivAptitude. onActivityResult reads it after the picker returns.
     */
    private boolean pickingLogo = false;//判断是logo还是资质
    private PhotoSelectDialog photoDialog;
    /**
     * Set by the brandType extra or the type chooser, else 0. It is sent as brandstatus.
     */
    private int brandType = 0;//判断独立品牌还是社区品牌
    private static final int REQUEST_CODE_PICK = 1;
    /**
     * Local path of the picked logo. It is null until a pick succeeds, and submit refuses to send
     * while it is empty.
     */
    private String logoPath = null;
    /**
     * Local path of the qualification image, checked the same way and sent as pic.
     */
    private String aptitudePath = null;
    /**
     * Status code taken from the last non-null response in showResult.
     */
    private int responseCode;
    /**
     * Last media list returned by the picker.
     */
    private List<LocalMedia> selectedMedia;

    /**
     * submit casts the inherited presenter back to LibraryResultContract.Presenter, so
     * buildPresenter must keep returning a presenter of that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_register);
        // Binding must come before initView and initInputFilters, because both dereference the
        // bound views.
        ButterKnife.bind(this);

        initView();
        initInputFilters();
    }


    private void initView() {
        iv_back_finish.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);

        // The extra arrives as a string. Any non-empty value sets the title, "2" to the community
        // text and anything else to the independent text, and is then parsed into brandType. "1"
        // gives the independent title and brandType 1, while a non-numeric value makes parseInt
        // throw NumberFormatException. With no extra, the title is left alone and brandType stays
        // 0.
        String oneIntent = getIntent().getStringExtra("brandType");
        if (!TextUtils.isEmpty(oneIntent)){
            tv_title.setText(oneIntent .equals("2") ? getResources().getString(R.string.brand_community) :
                    getResources().getString(R.string.brand_independent));

            brandType = Integer.parseInt(oneIntent);
        }

        // The dialog is created once, docked at the bottom, and reused for both the type choice
        // and picture picking. This activity is its listener, so its buttons land in onTakePicture
        // and onPictures.
        photoDialog = new PhotoSelectDialog(this);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.setListener(this);
    }

    /**
     * Stores a path in the slot pickingLogo selects and previews it in the matching image view.
     */
    private void setPickedPath(String path) {
        if (pickingLogo) {
            logoPath = path;
            ivPicture.setImageURI(Uri.parse(path));
        } else {
            aptitudePath = path;
            ivAptitude.setImageURI(Uri.parse(path));
        }
    }

    @OnClick({R.id.iv_back_finish, R.id.btn_brand_register_commit,
        R.id.tv_set_type, R.id.iv_picture, R.id.iv_aptitude})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back_finish:
                finish();
                break;

            case R.id.btn_brand_register_commit:
                // "注册品牌 , 提交信息"
                submit();
                break;

            // Clearing typeSelected and relabelling the buttons turns the dialog into a brand type
            // chooser.
            case R.id.tv_set_type:
                typeSelected = false;
                photoDialog.setTakePictureText("社区品牌");
                photoDialog.setPicturesText("独立品牌");
                photoDialog.show();
                break;

            // Logo pick: both flags are set before the dialog shows, so the chosen button opens
            // the picker with cropping.
            case R.id.iv_picture:
                typeSelected = true;
                pickingLogo = true;
                photoDialog.setTakePictureText("拍照");
                photoDialog.setPicturesText("从相册选择");
                photoDialog.show();
                break;

            // Qualification pick: same as the logo case, but without cropping.
            case R.id.iv_aptitude:
                pickingLogo = false;
                typeSelected = true;
                photoDialog.setTakePictureText("拍照");
                photoDialog.setPicturesText("从相册选择");
                photoDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity goes away keeps a showing dialog from outliving its
        // window.
        if (photoDialog != null){
            photoDialog.dismiss();
            photoDialog = null;
        }
        super.onDestroy();
    }

    protected LibraryResultContract.Presenter buildPresenter() {
        return new CommonResultPresenter(this, this);
    }

    private void submit() {
        // setFilters replaces the whole array, so from here on EmojiFilter is the description
        // field's only filter for later typing. Text already entered is not filtered again.
        edit_brand_descr.setFilters(new InputFilter[]{new EmojiFilter()});
        String strContext = edit_brand_descr.getText().toString();
        Logger.e("RegisterBrand", strContext);
        // Checks run in form order and return at the first failure with a two-second toast, so
        // only one message shows per press. The ID number is checked first for presence and then
        // for format.
        if (!ObjectUtils.isNotEmpty(edit_brand_name.getText().toString())){
            ToastUtils.showToast(this, "请输入品牌名称", 2000);
            return;
        }

        if (!ObjectUtils.isNotEmpty(edit_contact.getText().toString())){
            ToastUtils.showToast(this, "请输入联系人", 2000);
            return;
        }

        if (!ObjectUtils.isNotEmpty(edit_contact_way.getText().toString())){
            ToastUtils.showToast(this, "请输入联系方式", 2000);
            return;
        }

        if (!ObjectUtils.isNotEmpty(edit_contact_id.getText().toString())){
            ToastUtils.showToast(this, "请输入身份证号码", 2000);
            return;
        }

        if (!StringUtils.isIdCard(edit_contact_id.getText().toString())){
            ToastUtils.showToast(this, "请输入正确身份证号码", 2000);
            return;
        }

        if (TextUtils.isEmpty(strContext)){
            ToastUtils.showToast(this, "请输入品牌描述", 2000);
            return;
        }

        // The images are checked last, qualification before logo. Both paths come from
        // onActivityResult.
        if (!ObjectUtils.isNotEmpty(aptitudePath)){
            ToastUtils.showToast(this, "资质没上传", 2000);
            return;
        }
        if(!ObjectUtils.isNotEmpty(logoPath)){
            ToastUtils.showToast(this, "图片没上传", 2000);
            return;
        }

        // Each value is concatenated onto "" so the map holds plain strings. For example,
        // brandType 2 goes out as brandstatus "2", and a type never chosen goes out as "0". pic
        // and logo carry the local file paths stored by onActivityResult.
        Map<String, String> params = new HashMap<>();
        params.put("brandsname", ""+edit_brand_name.getText().toString());
        params.put("brandstatus", ""+brandType);
        params.put("name", ""+edit_contact.getText().toString());
        params.put("phone", ""+edit_contact_way.getText().toString());
        params.put("number", ""+edit_contact_id.getText().toString());
        params.put("pic", ""+aptitudePath);//上传资质
        params.put("logo", ""+logoPath);//上传logo
        params.put("descr", ""+strContext);//品牌描述
        ((LibraryResultContract.Presenter) presenter).loadResult(params);
    }

    /**
     * Callers always pass 1 for count and things. They pass type 1 from the camera button and 0
     * from the gallery button, and ask for cropping only for the logo.
     */
    private void openPictureSelector(int type, int count, int things, boolean enableCrop) {
        PictureSelectHelper.openPictureSelector(this, type, count, things, enableCrop);
    }

    private void initInputFilters() {
        // One filter instance is shared by all five fields. If a typed or pasted chunk contains
        // any character in the pattern's ranges, the whole chunk is dropped and a toast is shown,
        // not just the matching character. Returning null accepts the input unchanged, so pasting
        // a sentence that ends in one matching symbol inserts nothing.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(BrandRegisterActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        edit_brand_descr.setFilters(new InputFilter[]{emojiFilter});
        edit_brand_name.setFilters(new InputFilter[]{emojiFilter});
        edit_contact.setFilters(new InputFilter[]{emojiFilter});
        edit_contact_way.setFilters(new InputFilter[]{emojiFilter});
        edit_contact_id.setFilters(new InputFilter[]{emojiFilter});
    }

    //PhotoSelectDialog回调

    @Override
    public void onTakePicture(View view) {
        // Camera permission matters only in picking mode. In type mode this button just marks the
        // brand as community (2) and retitles the screen. Without permission it asks with request
        // code 100, and a grant calls back here with the flags unchanged, so the same branch runs
        // again.
        final String[] perms = {Manifest.permission.CAMERA};
        if (!typeSelected || PermissionHelper.hasPermissions(this, perms)) {
            if (typeSelected) {
                if (pickingLogo) {
                    openPictureSelector(1, 1, 1, true);
                } else {
                    openPictureSelector(1, 1, 1, false);
                }
            } else {
                brandType = 2;
                tv_title.setText(R.string.brand_community);
                Toast.makeText(this, "社区", Toast.LENGTH_LONG).show();
            }
        } else {
            PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, perms);
        }
    }

    @Override
    public void onPictures(View view) {
        // The gallery path has no permission check here. In type mode this button marks the brand
        // as independent (1).
        if (typeSelected) {
            if (pickingLogo) {
                openPictureSelector(0, 1, 1, true);
            } else {
                openPictureSelector(0, 1, 1, false);
            }
        } else {
            brandType = 1;
            tv_title.setText(R.string.brand_independent);
            Toast.makeText(this, "独立", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled, so a cancelled pick leaves the stored paths
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    String path = null;
                    // Every returned item overwrites the same slot, so with several items the last
                    // one wins. The compressed path is preferred over the raw path. path is not
                    // reset per item, so an item with neither keeps the previous item's path.
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        for (LocalMedia media : selectedMedia) {
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                path = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getPath())) {
                                path = media.getPath();
                            }

                            if (pickingLogo) {
                                logoPath = path;
                                ivPicture.setImageURI(Uri.parse(path));
                            } else {
                                aptitudePath = path;
                                ivAptitude.setImageURI(Uri.parse(path));
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * An empty message falls back to the request_error string.
     */
    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtils.showToast(this, msg, 3000);
        }else {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
        }
    }

    @Override
    public void showResult(LibraryResult response) {
        // A null response is ignored. A negative code first toasts the server's zh text and then,
        // not being 1, also goes to handleLoginError. Code 1 is success, and any other code, such
        // as 0, only goes to handleLoginError.
        if (response != null){
            responseCode = response.getMsg();
            if (responseCode < 0){
                ToastUtils.showToast(this, response.getZh(), 3000);
            }

            if (responseCode == 1){
                ToastUtils.showToast(this,"注册成功", 3000);
                // On success, a MessageHolder with code -5 is posted at once. Then, after 1000 ms,
                // an InfoMessageEvent("-1") is posted and the screen finishes.
                MessageHolder messageHolder = new MessageHolder();
                messageHolder.setCode(-5);
                EventBus.getDefault().post(messageHolder);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new InfoMessageEvent("-1"));
                        finish();
                    }
                },1000);
            }else {
                UserManager.getInstance().handleLoginError(this, responseCode, "");
            }
        }
    }

    /**
     * PermissionHelper turns the raw result into onPermissionsGranted or onPermissionsDenied on
     * this listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to the permission helper
        PermissionHelper.handleRequestResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Replays the camera request. The view argument is unused, so null is passed.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        onTakePicture(null);
    }

    /**
     * A denial only shows a toast; the dialog is not reopened.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showToast(this, "您拒绝了相关权限，可能会导致相关功能不可用", 2000);
    }
}
