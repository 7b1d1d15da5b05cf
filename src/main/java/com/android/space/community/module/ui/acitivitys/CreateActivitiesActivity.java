/*
 * Drives a form screen for creating an activity: users fill text fields, pick start and end days,
 * choose options in four radio groups and three reward check boxes, and attach two pictures. A
 * picture goes from the dialog through a permission check, the picture selector and
 * onActivityResult, then is uploaded through the presenter, whose reply stores the returned URL in
 * p1_forpic or p2_maxpic. Radio and check callbacks keep mode fields and 0/1 flags in step with
 * the views. commit reads the text fields and validates everything in a fixed order, and only then
 * does submitActivity send one string map through the presenter. A reply with msg 1 is announced
 * on EventBus and the screen closes a second later.
 */
package com.android.space.community.module.ui.acitivitys;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.DateUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.UploadPictureContract;
import com.android.space.community.presenter.UploadPicturePresenter;
import com.android.space.community.util.PictureSelectHelper;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.activities.UploadPicTureEntity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.view.dialog.PhotoSelectDialog;
import com.chad.library.adapter.base.util.FitViewUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发起活动
 */
public class CreateActivitiesActivity extends BaseActivity implements PermissionHelper.PermissionResultListener,
        CompoundButton.OnCheckedChangeListener, UploadPictureContract.View, PhotoSelectDialog.PhotoSelectListener, OnDateSetListener {

    /**
     * Value that uploadMode takes for the picture form; it is also the starting mode, so both
     * pictures are required unless the user picks another form.
     */
    private static final int UPLOAD_PHOTO_MODE = 2;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    @BindView(R.id.rb_relevance_product)
    RadioButton rb_relevance_product;

    @BindView(R.id.rl_votes)
    RelativeLayout rl_votes;
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;

    @BindView(R.id.rb_vote)
    RadioButton rb_vote;

    @BindView(R.id.rb_buy_product)
    RadioButton rb_buy_product;

    @BindView(R.id.rb_offline_scavenging)
    RadioButton rb_offline_scavenging;

    @BindView(R.id.rb_online)
    RadioButton rb_online;

    @BindView(R.id.rb_offline)
    RadioButton rb_offline;

    @BindView(R.id.edit_line_adress)
    EditText edit_line_adress;

    @BindView(R.id.rl_line_adress)
    RelativeLayout rl_line_adress;

    @BindView(R.id.tv_startDate)
    TextView tv_startDate;

    @BindView(R.id.tv_endDate)
    TextView tv_endDate;

    @BindView(R.id.edit_votes)
    EditText edit_votes;

    @BindView(R.id.edit_extension_link)
    EditText edit_extension_link;

    @BindView(R.id.rl_upload_picture)
    RelativeLayout rl_upload_picture;

    @BindView(R.id.activities_big_iv)
    ImageView activities_big_iv;

    @BindView(R.id.rb_upload_text)
    RadioButton rb_upload_text;

    @BindView(R.id.rb_upload_photo)
    RadioButton rb_upload_photo;

    @BindView(R.id.edit_activities_name)
    EditText edit_activities_name;

    @BindView(R.id.edit_activities_rule)
    EditText edit_activities_rule;

    @BindView(R.id.edit_activities_content)
    EditText edit_activities_content;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.rg_line)
    RadioGroup rg_line;

    @BindView(R.id.rg_activity_function)
    RadioGroup rg_activity_function;

    @BindView(R.id.rg_activity_reward_trigger)
    RadioGroup rg_activity_reward_trigger;

    @BindView(R.id.cb_integral)
    CheckBox cb_integral;

    @BindView(R.id.cb_coupons)
    CheckBox cb_coupons;

    @BindView(R.id.cb_vip)
    CheckBox cb_vip;

    @BindView(R.id.activities_pic_tmp)
    ImageView activities_pic_tmp;

    @BindView(R.id.rl_upload_pic_tmp)
    RelativeLayout rl_upload_pic_tmp;

    @BindView(R.id.rb_integral)
    RadioButton rb_integral;

    @BindView(R.id.rb_coupons)
    RadioButton rb_coupons;

    @BindView(R.id.rb_vip)
    RadioButton rb_vip;

    @BindView(R.id.rb_money)
    RadioButton rb_money;

    @BindView(R.id.rb_other)
    RadioButton rb_other;

    //1线上，二线下
    private int lineMode = 1;
    //活动形式;1文字，2图片，3关联活动
    private int uploadMode = UPLOAD_PHOTO_MODE;
    //活动激活方式:1 投票 2 购买商品 3线下扫码
    private int triggerMode = 1;
    //    开始时间
    private long startTime;
    //    结束时间
    private long endTime;
    private String lineAddress = "";
    @BindView(R.id.view_ok)
    View view_ok;
    // 最近点击的日期控件（开始或结束）
    private View dateTarget;
    /**
     * Base wheel text size in sp; onCreate replaces it with the value FitViewUtil scales for this
     * screen before any picker is built.
     */
    private int wheelTextSize = 15;
    /**
     * URL of the small picture from the upload reply; it stays null until an upload for picture
     * area 0 succeeds, and commit refuses photo mode while it is empty.
     */
    private String p1_forpic = null;
    /**
     * URL of the large picture from the upload reply, filled by uploads for picture area 1 and
     * required by commit in photo mode.
     */
    private String p2_maxpic = null;
    /**
     * Reward codes that commit collects from the three check boxes (1 integral, 2 coupons, 4 vip);
     * it is cleared on every commit so unchecked boxes drop out.
     */
    private List<String> actGimes = new ArrayList<>();
    private List<LocalMedia> selectedMedia;
    /**
     * Last msg code seen by either reply callback.
     */
    private int resultMsg;
    /**
     * Read from the launching intent under "type", default 0, and sent unchanged as the type
     * field.
     */
    private int type;
    /**
     * Read from the intent extra "id", default 0, and sent as activity_type.
     */
    private int activityTypeId;
    private String activityName;
    private String activityRule;
    private String description;
    private String voteNum;
    /**
     * Default for the h5url field; commit always overwrites it with the extension-link text, even
     * when that text is empty.
     */
    private String h5Url = "https://www.community.example/h5/";

    private PhotoSelectDialog pictureDialog;
    /**
     * Picture area tapped last: 0 for the small picture, 1 for the large one. It steers the
     * selector options and which ImageView shows the result.
     */
    private int pictureTarget;
    private int uploadTarget;
    /**
     * True when the pending permission request came from the camera path, so onPermissionsGranted
     * knows which action to resume; both requests use code 100.
     */
    private boolean cameraRequested;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int selectedHour;
    private int selectedMinute;
    private int voteCount;
    private int rewardCount;
    private int pictureCount;
    private int maxPictureCount;
    private int uploadCount;
    private int retryCount;
    private int scrollOffset;
    private boolean isDraft, isSubmitting;
    private int pageIndex, maxCount, minCount;

    @Override
    protected BasePresenter createPresenter() {
        // The returned object is cast to UploadPictureContract.Presenter wherever presenter is
        // used, so any newPresenter override must keep that type.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_activities);
        // Scaled once per instance; the field initializer restarts from 15 for each new activity
        // instance.
        wheelTextSize = FitViewUtil.scaleValue(this, wheelTextSize, TypedValue.COMPLEX_UNIT_SP);
        // Everything below touches views, so it runs only after the layout is set.
        initData();
        bindCheckListeners();
        initEvents();
        installEmojiFilters();
    }

    protected UploadPictureContract.Presenter newPresenter() {
        // Protected factory called from createPresenter, so a subclass can supply another
        // presenter for the same contract.
        return new UploadPicturePresenter(this, this);
    }

    private void initData() {
        readIntentAndInitViews();
    }

    private void readIntentAndInitViews() {
        // brandname becomes the title text; a missing extra gives null, which a TextView shows as
        // empty text.
        String tvTitle = getIntent().getStringExtra("brandname");
        type = getIntent().getIntExtra("type", 0);
        activityTypeId = getIntent().getIntExtra("id", 0);
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
        tv_title.setText(tvTitle);
        // The dialog is built once and reused for both picture areas. It sits at the bottom,
        // closes on outside taps, and reports choices to onTakePicture and onPictures.
        pictureDialog = new PhotoSelectDialog(this);
        pictureDialog.getWindow().setGravity(Gravity.BOTTOM);
        pictureDialog.setCanceledOnTouchOutside(true);
        pictureDialog.setListener(this);
    }

    /**
     * Sends every field as a string: numbers are turned into text by appending "", so a startTime
     * of 90 becomes "90". Times are in seconds, as set by onDateSet. Nothing is sent when the
     * token lookup gives an empty value.
     */
    private void submitActivity() {
        Map<String, String> submitMap = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))) {
            submitMap.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class));
            submitMap.put("type", type + "");
            submitMap.put("name", activityName);
            submitMap.put("line", lineMode + "");
            submitMap.put("start_date", startTime + "");
            submitMap.put("end_date", endTime + "");
            submitMap.put("text", activityRule);
            submitMap.put("actsave", uploadMode + "");
            submitMap.put("actmore", triggerMode + "");
            // Holds the joined reward codes from commit, for example "1,2" when integral and
            // coupons are checked.
            submitMap.put("actgive", actGive + "");
            submitMap.put("activity_type", activityTypeId + "");
            submitMap.put("online", lineAddress);
            submitMap.put("vote_num", voteNum);
            // The picture URLs may still be null in text or linked-product mode, because commit
            // checks them only in photo mode.
            submitMap.put("pic_tmp", p1_forpic);
            submitMap.put("pic", p2_maxpic);
            submitMap.put("descr", description);
            submitMap.put("h5url", h5Url);

            ((UploadPictureContract.Presenter) presenter).uploadPicture(submitMap);
        }
    }

    /**
     * Reads every input into fields first, then validates in a fixed order and stops at the first
     * failure with a two-second toast. The order is name, line mode and address, start, end, time
     * order, description, rule, form and pictures, trigger and vote count, rewards. Only a fully
     * valid form reaches submitActivity.
     */
    private void commit() {
        if (UserManager.getInstance().checkLoggedIn(this, LoginActivity.class)) {
            activityName = edit_activities_name.getText().toString();
            activityRule = edit_activities_rule.getText().toString();
            lineAddress = edit_line_adress.getText().toString();
            description = edit_activities_content.getText().toString();
            // Only the vote count is trimmed before its emptiness check; the other texts are sent
            // with any surrounding spaces.
            voteNum = edit_votes.getText().toString().trim();
            h5Url = edit_extension_link.getText().toString();
            actGimes.clear();
            // Codes follow the check-box flags, so integral and vip checked give the list
            // ["1","4"].
            if (integralChecked == 1) {
                actGimes.add("1");
            }
            if (couponsChecked == 1) {
                actGimes.add("2");
            }
            if (vipChecked == 1) {
                actGimes.add("4");
            }
            // Joined only when at least one box is checked. With none checked, actGive keeps its
            // earlier value, but the reward check further down rejects that case before anything
            // is sent.
            if (actGimes != null && actGimes.size() > 0) {
                actGive = joinWithSeparator(actGimes, COMMA_SEP);
            }

            if (!ObjectUtils.isNotEmpty(activityName)) {
                ToastUtils.showToast(this, getString(R.string.hint_activity_name), 2000);
            } else if (lineMode == 0) {
                ToastUtils.showToast(this, getString(R.string.hint_activity_line), 2000);
            } else if (lineMode == 2 && !ObjectUtils.isNotEmpty(lineAddress)) {
                ToastUtils.showToast(this, getString(R.string.hint_offline_adress), 2000);
            } else if (startTime == 0) {
                ToastUtils.showToast(this, getString(R.string.hint_activity_start), 2000);
            } else if (endTime == 0) {
                ToastUtils.showToast(this, getString(R.string.hint_activity_end), 2000);
            } else if ((endTime - startTime) < 0) {
                ToastUtils.showToast(this, getString(R.string.hint_time), 2000);
            } else if ((endTime - startTime) == 0) {
                ToastUtils.showToast(this, getString(R.string.hint_time_), 2000);
            } else if (!ObjectUtils.isNotEmpty(description)) {
                ToastUtils.showToast(this, getString(R.string.hint_activity_content), 2000);
            } else if (!ObjectUtils.isNotEmpty(activityRule)) {
                ToastUtils.showToast(this, getString(R.string.hint_activity_rule), 2000);
            } else if (uploadMode == 0) {
                ToastUtils.showToast(this, getString(R.string.hint_activity_gn), 2000);
            } else {
                // Photo mode needs both uploads to be finished. An upload still in flight leaves
                // its field empty, so submitting too early shows the matching hint and returns.
                if (uploadMode == UPLOAD_PHOTO_MODE) {
                    if (!ObjectUtils.isNotEmpty(p1_forpic)) {
                        ToastUtils.showToast(this, getString(R.string.hint_upload_pic), 2000);
                        return;
                    } else if (!ObjectUtils.isNotEmpty(p2_maxpic)) {
                        ToastUtils.showToast(this, getString(R.string.hint_upload_picture), 2000);
                        return;
                    }
                }


                if (triggerMode == 0) {
                    ToastUtils.showToast(this, getString(R.string.hint_activity_trigger), 2000);
                } else if (triggerMode == 1 && !ObjectUtils.isNotEmpty(voteNum)) {
                    ToastUtils.showToast(this, getString(R.string.hint_activity_votes), 2000);
                } else if (integralChecked == 0 && couponsChecked == 0 && vipChecked == 0) {
                    ToastUtils.showToast(this, getString(R.string.hint_actgive), 2000);
                } else {
                    submitActivity();
                }
            }
        }
    }


    /**
     * One filter instance is shared by five text fields, and edit_votes gets none. setFilters
     * replaces any filters those fields already had, such as a length limit from the layout.
     */
    private void installEmojiFilters() {
        InputFilter emojiFilter = new InputFilter() {
            // Compiled once when the filter is created and reused for every keystroke or paste.
            private Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // find scans only the inserted text in source, not the existing content. One match
                // anywhere rejects the whole inserted chunk, so pasted text with a single match
                // inserts nothing. Returning "" drops the input and returning null keeps it as
                // typed.
                Matcher ma = emojiPattern.matcher(source);
                if (ma.find()) {
                    Toast.makeText(CreateActivitiesActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        };

        edit_activities_name.setFilters(new InputFilter[]{emojiFilter});
        edit_activities_rule.setFilters(new InputFilter[]{emojiFilter});
        edit_line_adress.setFilters(new InputFilter[]{emojiFilter});
        edit_activities_content.setFilters(new InputFilter[]{emojiFilter});
        edit_extension_link.setFilters(new InputFilter[]{emojiFilter});

    }

    /**
     * Appends each item followed by the separator, then cuts one trailing character, which removes
     * exactly one separator when it is one character long: ["1","4"] with "," builds "1,4," and
     * returns "1,4". The list must hold at least one item, because the cut on an empty builder
     * would end at index -1; commit checks the size first.
     */
    public String joinWithSeparator(List list, String separator) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i)).append(separator);
        }
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }

    @OnClick({R.id.rl_upload_pic_tmp, R.id.rl_upload_picture,
            R.id.btn_commit, R.id.iv_back_finish, R.id.tv_startDate,
            R.id.tv_endDate, R.id.view_btn_ok})
    public void onClick(View view) {
        // Taps that the guard flags as rapid for the same view id are dropped before any action
        // runs.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.rl_upload_pic_tmp:
                // pictureTarget is set before the dialog opens because the camera, gallery and
                // result callbacks that follow all read it.
                pictureTarget = 0;
                if (pictureDialog != null) {
                    pictureDialog.setTakePictureText(getString(R.string.takepicture));
                    pictureDialog.setPicturesText(getString(R.string.pictures));
                    pictureDialog.show();
                }
                break;
            case R.id.rl_upload_picture:
                pictureTarget = 1;
                if (pictureDialog != null) {
                    pictureDialog.setTakePictureText(getString(R.string.takepicture));
                    pictureDialog.setPicturesText(getString(R.string.pictures));
                    pictureDialog.show();
                }
                break;
            case R.id.tv_startDate:
                dateTarget = view;
                // The start picker opens at the current time and cannot go earlier.
                showDatePicker(System.currentTimeMillis());
                break;
            case R.id.tv_endDate:
                dateTarget = view;
                // An end day can only be picked once a start exists, because the start bounds the
                // end picker.
                if (startTime == 0) {
                    ToastUtils.showToast(this, getString(R.string.hint_activity_start), 2000);
                } else {
                    // The end picker starts at the chosen start and cannot go before it. startTime
                    // is in seconds, so it is multiplied by 1000: 90 becomes 90000 ms.
                    showDatePicker(startTime * 1000);
                }
                break;
            case R.id.view_btn_ok:
                // Opens ApplyStatusActivity with no extras.
                Intent intent = new Intent(this, ApplyStatusActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void startPictureSelector(int source, int mode, int count) {
        // Thin wrapper: source is 1 on the camera path and 0 on the gallery path, and each caller
        // picks mode and count per picture area.
        PictureSelectHelper.openPictureSelector(this, source, mode, count, true);
    }

    private void showDatePicker(long currentMillis) {
        // The range runs from currentMillis to now plus 50 years of 365 days: 365 × 86,400,000 ×
        // 50 = 1,576,800,000,000 ms. The 1000L literal makes the product long, so it does not
        // overflow int. YEAR_MONTH_DAY shows only day-level wheels.
        TimePickerDialog dialog = (new TimePickerDialog.Builder())
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setMinMillseconds(currentMillis)
                .setMaxMillseconds(System.currentTimeMillis() + 365 * 1000L * 60 * 60 * 24 * 50)
                .setCurrentMillseconds(currentMillis)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_313131))
                .setWheelItemTextSize(wheelTextSize).build();
        // Shown as a fragment; the choice comes back through onDateSet because this activity is
        // the callback.
        dialog.show(getSupportFragmentManager(), "year_month_day");
    }

    private void bindCheckListeners() {
        // Each box's change sets a 0/1 flag in onCheckedChanged, which commit then reads.
        cb_coupons.setOnCheckedChangeListener(this);
        cb_integral.setOnCheckedChangeListener(this);
        cb_vip.setOnCheckedChangeListener(this);
    }

    private static final String COMMA_SEP = ",";
    /**
     * 0/1 mirrors of the three check boxes; they start at 0, are written only by onCheckedChanged
     * and are read by commit.
     */
    private int integralChecked;
    private int couponsChecked;
    private int vipChecked;
    /**
     * Comma-joined reward codes set by commit and sent as actgive.
     */
    private String actGive;

    /**
     * Shared by all four radio groups. It switches only on the checked button's id, so the case
     * that runs does not depend on which group fired.
     */
    private RadioGroup.OnCheckedChangeListener rewardCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Grey used to reset the other buttons of a group before the picked one turns dark.
            int uncolor = getResources().getColor(R.color.color_b2b2b2);
            switch (checkedId) {
                case R.id.rb_relevance_product://关联活动商品
                    // Key 1 resets the form group's buttons. Linked products and text both hide
                    // ll_upload, so only photo mode shows the picture areas.
                    updateRadioColors(rb_relevance_product, 1, uncolor);
                    ll_upload.setVisibility(View.GONE);
                    uploadMode = 3;
                    break;
                case R.id.rb_upload_photo://上传图片
                    updateRadioColors(rb_upload_photo, 1, uncolor);
                    uploadMode = UPLOAD_PHOTO_MODE;
                    ll_upload.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_upload_text://文字
                    updateRadioColors(rb_upload_text, 1, uncolor);
                    uploadMode = 1;
                    ll_upload.setVisibility(View.GONE);
                    break;
                case R.id.rb_vote://开启投票
                    // Key 0 resets the trigger group's buttons; only voting shows the vote-count
                    // row that commit then requires.
                    updateRadioColors(rb_vote, 0, uncolor);
                    triggerMode = 1;
                    rl_votes.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_buy_product://购买商品
                    updateRadioColors(rb_buy_product, 0, uncolor);
                    triggerMode = 2;
                    rl_votes.setVisibility(View.GONE);
                    break;
                case R.id.rb_offline_scavenging://线下扫码
                    updateRadioColors(rb_offline_scavenging, 0, uncolor);
                    triggerMode = 3;
                    rl_votes.setVisibility(View.GONE);
                    break;
                // Line-mode buttons change no colors; offline shows the address row, which commit
                // then requires when lineMode is 2.
                case R.id.rb_online:
                    lineMode = 1;
                    rl_line_adress.setVisibility(View.GONE);
                    break;
                case R.id.rb_offline:
                    lineMode = 2;
                    rl_line_adress.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_integral:
                    // Reward radio codes: integral 1, coupons 2, vip 4, money 3, other 5.
                    rewardMode = 1;
                    break;
                case R.id.rb_coupons:
                    rewardMode = 2;
                    break;
                case R.id.rb_vip:
                    rewardMode = 4;
                    break;
                case R.id.rb_money:
                    rewardMode = 3;
                    break;
                case R.id.rb_other:
                    rewardMode = 5;
                    break;
                default:
                    break;
            }
        }
    };
    private int rewardMode;

    /**
     * msgLogKey 0 resets the trigger buttons, 1 resets the form buttons, and any other value
     * resets none. The selected button is then set to the dark color in every case, so the group
     * reset must come first or it would grey out the new choice.
     */
    private void updateRadioColors(RadioButton selectedRb, int msgLogKey, int uncolor) {
        // 恢复所有组中的文字颜色
        if (msgLogKey == 0) {
            setRadioTextColor(rb_vote, uncolor);
            setRadioTextColor(rb_buy_product, uncolor);
            setRadioTextColor(rb_offline_scavenging, uncolor);
        } else if (msgLogKey == 1) {
            setRadioTextColor(rb_upload_text, uncolor);
            setRadioTextColor(rb_upload_photo, uncolor);
            setRadioTextColor(rb_relevance_product, uncolor);
        }
        // 设置当前选中的RadioButton的文字颜色
        setRadioTextColor(selectedRb, getResources().getColor(R.color.color_313131));
    }

    // 辅助方法用于设置RadioButton的文字颜色
    private void setRadioTextColor(RadioButton radioButton, int color) {
        radioButton.setTextColor(color);
    }


    @Override
    public void showError(String error) {
        // A null or empty message falls back to the generic request_error text; both are shown for
        // three seconds.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, error, 3000);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
        }
    }

    @Override
    public void showLibraryResult(LibraryResult ar) {
        // A negative msg shows the server's zh text. Otherwise handleLoginError is asked first.
        // When it returns false and msg is 1, success is toasted, a MessageHolder with code -3 is
        // posted on the default EventBus, and the screen finishes after 1000 ms. Other
        // non-negative codes do nothing here.
        if (null != ar) {
            resultMsg = ar.getMsg();
            if (ar.getMsg() < 0) {
                ToastUtils.showToast(this, ar.getZh(), 3000);
            } else if (!UserManager.getInstance().handleLoginError(this, ar.getMsg(), ar.getZh())) {
                if (resultMsg == 1) {
                    ToastUtils.showToast(this, getString(R.string.create_ok), 3000);
                    MessageHolder messageHolder = new MessageHolder();
                    messageHolder.setCode(-3);
                    org.greenrobot.eventbus.EventBus.getDefault().post(messageHolder);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1000);

                }
            }
        }
    }

    @Override
    public void showUploadPicture(UploadPicTureEntity entity) {
        // Same negative-code and login handling as showLibraryResult. A URL is stored only when
        // the reply carries non-empty data; otherwise both picture fields keep their values.
        if (null != entity) {
            resultMsg = entity.getMsg();
            if (entity.getMsg() < 0) {
                ToastUtils.showToast(this, entity.getZh(), 3000);
            } else if (!UserManager.getInstance().handleLoginError(this, entity.getMsg(), entity.getZh())) {
                if (entity.getData() != null && !TextUtils.isEmpty(entity.getData().getUrl())) {
                    // The uploaded URL goes to the field picked by pictureTarget as it stood when
                    // the upload was sent. Value 0 fills p1_forpic, the small picture, and value
                    // 1 fills p2_maxpic, the large one. Later taps on the picture areas do not
                    // change it.
                    if (uploadTarget == 0) {
                        p1_forpic = entity.getData().getUrl();
                    } else if (uploadTarget == 1) {
                        p2_maxpic = entity.getData().getUrl();
                    }
                }
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Compares by reference with the view that onClick saved. The library gives milliseconds
        // and the form keeps whole seconds, so 90,500 ms becomes 90. Picking a new start leaves an
        // earlier end in place; commit rejects an end that is no longer after the start.
        if (dateTarget == tv_startDate) {
            startTime = millseconds / 1000;
            tv_startDate.setText(DateUtils.formatDate(millseconds / 1000));
        } else if (dateTarget == tv_endDate) {
            endTime = millseconds / 1000;
            tv_endDate.setText(DateUtils.formatDate(millseconds / 1000));
        }
    }

    private void initEvents() {
        // All four groups share one listener, so the listener's switch must cover ids from every
        // group.
        rg_line.setOnCheckedChangeListener(rewardCheckedListener);
        rg_activity_function.setOnCheckedChangeListener(rewardCheckedListener);
        rg_activity_reward_trigger.setOnCheckedChangeListener(rewardCheckedListener);
        radioGroup.setOnCheckedChangeListener(rewardCheckedListener);
    }

    private void showPicture(String forPath) {
        if (pictureTarget == 0) {
            activities_pic_tmp.setVisibility(View.VISIBLE);
            activities_pic_tmp.setImageURI(Uri.parse(forPath));
        } else if (pictureTarget == 1) {
            activities_big_iv.setVisibility(View.VISIBLE);
            activities_big_iv.setImageURI(Uri.parse(forPath));
        }
        Map<String, String> tempMap = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))) {
            tempMap.put("token", UserManager.getInstance().getTokenOrLogin(CreateActivitiesActivity.this, LoginActivity.class));
            tempMap.put("param", forPath);
            uploadTarget = pictureTarget;
            ((UploadPictureContract.Presenter) presenter).loadUploadResult(tempMap);
        } else {
            startActivity(new Intent(this, LoginActivity.class));

        }
    }

    @Override
    public void onTakePicture(View view) {
        // With camera permission, the selector opens with source 1: the small picture (target 0)
        // uses mode 3 and count 2, the large one mode 2 and count 1. Without it, cameraRequested
        // is set before the request so the grant callback can come back here with a null view.
        String[] perms = {Manifest.permission.CAMERA};
        if (PermissionHelper.hasPermissions(this, perms)) {
            if (pictureTarget == 0) {
                startPictureSelector(1, 3, 2);
            } else {
                startPictureSelector(1, 2, 1);
            }
        } else {
            cameraRequested = true;
            PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, perms);
        }
    }

    private void initPermissions() {
    }

    @Override
    public void onPictures(View view) {
        // Gallery path: needs READ_EXTERNAL_STORAGE and opens the selector with source 0, using
        // the same mode and count split by pictureTarget as the camera path. cameraRequested is
        // cleared so a grant is routed to the gallery.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionHelper.hasPermissions(this, perms)) {
            if (pictureTarget == 0) {
                startPictureSelector(0, 3, 2);
            } else {
                startPictureSelector(0, 2, 1);
            }
        } else {
            cameraRequested = false;
            PermissionHelper.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, perms);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read; a cancelled selector leaves the pictures and fields
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    String path = null;
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        // Each returned item overwrites path and the ImageView, so with several
                        // items the last one that has a path is shown and uploaded. The compressed
                        // path wins over the original one.
                        for (LocalMedia localMedia : selectedMedia) {
                            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                path = localMedia.getCompressPath();
                            } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                                path = localMedia.getPath();
                            }
                            if (pictureTarget == 0) {
                                activities_pic_tmp.setVisibility(View.VISIBLE);
                                activities_pic_tmp.setImageURI(Uri.parse(path));
                            } else if (pictureTarget == 1) {
                                activities_big_iv.setVisibility(View.VISIBLE);
                                activities_big_iv.setImageURI(Uri.parse(path));
                            }

                        }
                    }
                    // The upload is sent only with a non-empty token, and pictureTarget is copied
                    // to uploadTarget right before the call.
                    Map<String, String> tempMap = new HashMap<>();
                    if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))) {
                        tempMap.put("token", UserManager.getInstance().getTokenOrLogin(CreateActivitiesActivity.this, LoginActivity.class));
                        tempMap.put("param", path);
                        uploadTarget = pictureTarget;
                        ((UploadPictureContract.Presenter) presenter).loadUploadResult(tempMap);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the reused dialog and drops the reference, so the null checks in onClick skip it
        // afterwards.
        if (pictureDialog != null) {
            pictureDialog.cancel();
            pictureDialog = null;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box maps checked to 1 and unchecked to 0; other ids are ignored.
        switch (buttonView.getId()) {
            case R.id.cb_integral:
                if (isChecked) {
                    integralChecked = 1;
                } else {
                    integralChecked = 0;
                }
                break;
            case R.id.cb_coupons:
                if (isChecked) {
                    couponsChecked = 1;
                } else {
                    couponsChecked = 0;
                }
                break;
            case R.id.cb_vip:
                if (isChecked) {
                    vipChecked = 1;
                } else {
                    vipChecked = 0;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class runs first, then PermissionHelper passes the result to
        // onPermissionsGranted or onPermissionsDenied on this listener.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A camera grant retries onTakePicture, which now passes its permission check. A storage
        // grant opens the gallery through UserManager rather than running onPictures again.
        if (cameraRequested) {
            onTakePicture(null);
            return;
        }
        UserManager.getInstance().openGalleryImagePicker(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a two-second toast; the picture dialog is not reopened.
        ToastUtils.showToast(this, "您拒绝了相关权限，可能会导致相关功能不可用", 2000);
    }
}
