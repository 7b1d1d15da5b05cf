/*
 * Shows one activity's details and lets the user vote, enroll or view an application status, with
 * the mode taken from the "flag" intent extra. onCreate reads the extras and sets the titles and
 * button labels in initData, then loadDetails asks the presenter for the details, which come back
 * through showActivityDetails. That callback fills the views and stores voted, enrolled and h5Url.
 * The button handler reads these to open the H5 page, show a toast, open the status page, or call
 * presenter.loadEntry, whose reply arrives in showEntry.
 */
package com.android.space.community.module.ui.acitivitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.greenrobot.eventbus.EventBus;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.message.CommonMessage;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.DateUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.ActivityDetailsContract;
import com.android.space.community.presenter.ActivityDetailPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.activities.ActivityBean;
import com.android.space.community.module.entity.activities.ActivityesDetailsEntity;
import com.android.space.community.module.entity.activities.EntryBean;
import com.android.space.community.module.ui.acitivitys.information.activity.ReportActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.AgreementActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.XADRewardRuleActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivitiesDetailsActivity extends BaseActivity implements ActivityDetailsContract.View {


    @BindView(R.id.iv_right)
    ImageView call;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Mode from the intent: "0" votes, "1" enrolls, "2" shows the user's own application status;
     * callers must supply it because flag.equals is called without a null check in initData,
     * onClick, submitEntry and both callbacks.
     */
    private String flag;

    /**
     * Only read in mode "2", where the values 1 to 6 each pick a status text; any other value
     * leaves the layout's text in place.
     */
    private int status;
    /**
     * 活动ID
     */
    private int activityId;
    /**
     * 是否投票
     */
    private int voted, enrolled;
    /**
     * 参与，投票类型判断
     */
    private int entryType;
    @BindView(R.id.tv_vote_popularity)
    TextView tv_vote_popularity;
    @BindView(R.id.activities_big_iv)
    ImageView activities_big_iv;
    @BindView(R.id.tv_activities_status)
    TextView tv_activities_status;
    @BindView(R.id.tv_activities_title)
    TextView tv_activities_title;
    @BindView(R.id.tv_activities_time)
    TextView tv_activities_time;
    @BindView(R.id.tv_activities_adress)
    TextView tv_activities_adress;
    @BindView(R.id.tv_activities_content)
    TextView tv_activities_content;
    @BindView(R.id.tv_activities_sponsor)
    TextView tv_activities_sponsor;
    @BindView(R.id.tv_activities_rule)
    TextView tv_activities_rule;
    @BindView(R.id.btn_entry)
    Button btn_entry;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.xad_rule)
    TextView xad_rule;

    //活动实体
    private ActivityBean activityBean;
    //活动详情实体
    private ActivityesDetailsEntity.DataBean detailsData;

    /**
     * Delegates to createPresenter, which returns an ActivityDetailsContract.Presenter;
     * loadDetails and submitEntry cast presenter to that interface when calling it.
     */
    protected BasePresenter buildPresenter() {
        return createPresenter();
    }

    protected ActivityDetailsContract.Presenter createPresenter() {
        return new ActivityDetailPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_details);
        // initViews must run first, because loadDetails needs activityId and the detail callback
        // reads flag.
        initViews();
        loadDetails();
    }

    private void initViews() {
        initData();
    }

    private void initData() {

        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getString(R.string.activity));
        iv_back_finish.setVisibility(View.VISIBLE);
        call.setVisibility(View.VISIBLE);
        call.setImageResource(R.mipmap.complaint);


        flag = getIntent().getStringExtra("flag");

        activityId = getIntent().getIntExtra("id", -1);

        status = getIntent().getIntExtra("status", 0);
        // In status mode each of the six cases sets the same apply_status button label and differs
        // only in the status text; in this mode onClick sends the button to ApplyStatusActivity.
        if (flag.equals("2")) {
            switch (status) {
                case 1:
                    tv_activities_status.setText(getString(R.string.audit));
                    btn_entry.setText(getString(R.string.apply_status));
                    break;
                case 2:
                    tv_activities_status.setText(getString(R.string.audit_failure));
                    btn_entry.setText(getString(R.string.apply_status));
                    break;
                case 3:
                    tv_activities_status.setText(getString(R.string.activity_voted));
                    btn_entry.setText(getString(R.string.apply_status));
                    break;
                case 4:
                    tv_activities_status.setText(getString(R.string.activity_communication));
                    btn_entry.setText(getString(R.string.apply_status));
                    break;
                case 5:
                    tv_activities_status.setText(getString(R.string.activity_started));
                    btn_entry.setText(getString(R.string.apply_status));
                    break;
                case 6:
                    tv_activities_status.setText(getString(R.string.activity_ended));
                    btn_entry.setText(getString(R.string.apply_status));
                    break;
            }
        } else if (flag.equals("0")) {
            // Vote and enroll modes make the button clickable and enabled and set entryType, which
            // submitEntry later sends as the type parameter.
            btn_entry.setClickable(true);
            btn_entry.setEnabled(true);
            btn_entry.setText(getString(R.string.activity_vote));
            entryType = 1;
        } else if (flag.equals("1")) {
            btn_entry.setClickable(true);
            btn_entry.setEnabled(true);
            btn_entry.setText(getString(R.string.activity_entry));
            entryType = 2;
        }

    }


    /**
     * 获取活动详情
     */
    private void loadDetails() {
        Map<String, String> params = new HashMap<>();
        // getTokenOrLogin is passed LoginActivity.class; when it returns an empty value, no
        // request is sent and the views keep what initData set.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))) {
            params.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class));
            // The int id becomes a string by concatenation, e.g. 42 becomes "42"; -1 is sent the
            // same way when the extra was missing.
            params.put("activity_id", activityId + "");
            ((ActivityDetailsContract.Presenter) presenter).loadActivityDetails(params);
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_back_finish, R.id.btn_entry, R.id.btn_share, R.id.xad_rule})
    public void onClick(View view) {
        //防抖
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_right:
                //投诉
                String token = UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class);
                // The report screen receives ReportFlag "1" and the activity id as a string.
                if (ObjectUtils.isNotEmpty(token)) {
                    Intent intent = new Intent(this, ReportActivity.class);
                    intent.putExtra("ReportFlag", "1");
                    intent.putExtra("ReportFlagId", activityId + "");
                    startActivity(intent);
                }
                break;
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.btn_entry:
                //参与报名
                if (flag.equals("2")) {
                    Intent intent = new Intent(this, ApplyStatusActivity.class);
                    intent.putExtra("activity_id", activityId);
                    startActivity(intent);
                    return;
                }
                // token is the local declared in the iv_right case; switch cases share one scope,
                // so it is only reassigned here.
                token = UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class);
                if (ObjectUtils.isNotEmpty(token)) {
                    submitEntry();
                }
                break;
            case R.id.btn_share:
                //分享好友
                share();
                break;
            case R.id.xad_rule:
                //XAD 规则
                openActivity(XADRewardRuleActivity.class);
                break;
        }
    }

    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Every share field is a literal, so the same title, text and links are shared whichever
        // activity is open.
        oks.setTitle("标题");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://sharesdk.cn");

// 启动分享GUI
        oks.show(this);
    }


    /**
     * 报名参与or投票
     */
    private void submitEntry() {
        // Enroll mode with enrolled 1 opens the H5 page, and vote mode with voted 1 only shows a
        // toast; anything else posts to the server. E.g. flag "0", voted 0 and activityId 42 send
        // token, activity_id "42" and type "1".
        if (flag.equals("1") && enrolled == 1) {
            // openH5 ignores its argument and reads the h5Url field, so the empty string here has
            // no effect.
            openH5("");
        } else if (flag.equals("0") && voted == 1) {
            ToastUtils.showToast(ActivitiesDetailsActivity.this, getString(R.string.have_vote), 2000);
        } else {
            Map<String, String> params = new HashMap<>();
            // getToken is used without the login fallback because onClick already checked the
            // token before calling submitEntry.
            params.put("token", UserManager.getInstance().getToken(this));
            params.put("activity_id", activityId + "");
            //1：投票 2:报名
            params.put("type", entryType + "");

            ((ActivityDetailsContract.Presenter) presenter).loadEntry(params);
        }
    }


    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */

    public void dialPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, e.g. "123" becomes the URI
        // tel:123; this code does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void sendEmail()
    {
        Intent data=new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type targets email-capable apps in the chooser; the recipient comes
        // from R.string.email, and the subject and body start empty.
        data.setType("message/rfc822");
        String[] tos={ getString(R.string.email) };
        data.putExtra(Intent.EXTRA_EMAIL, tos);
        data.putExtra(Intent.EXTRA_SUBJECT, "");
        data.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(data, "Select email application."));
    }

    @Override
    public void showError(String error) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the generic
        // request_error string.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(ActivitiesDetailsActivity.this, error, 3000);
        } else {
            ToastUtils.showToast(ActivitiesDetailsActivity.this, getResources().getString(R.string.request_error), 3000);
        }
    }

    @Override
    public void showActivityDetails(ActivityesDetailsEntity result) {
        if (result != null) {
            int msg = result.getMsg();
            // A negative msg only shows zh; otherwise handleLoginError runs first and, when it
            // returns true, the screen closes before any view is filled.
            if (msg < 0) {
                ToastUtils.showToast(ActivitiesDetailsActivity.this, result.getZh(), 3000);
            } else {
                if (UserManager.getInstance().handleLoginError(this,result.getMsg(),result.getZh())) {
                    finish();
                    return;
                }
                // Only msg 1 with data fills the views; other non-negative codes not handled by
                // handleLoginError leave the screen as initData set it.
                if (msg == 1 && result.getData() != null) {
                    detailsData = result.getData();
                    if (detailsData != null) {
                        ActivityesDetailsEntity.DataBean.OtherBean other = detailsData.getOther();
                        // Enroll mode shows the praise count and a start-to-end range, and vote
                        // mode shows votes and only the end time; mode "2" fills neither, so those
                        // two views keep their layout text.
                        if (flag.equals("1")) {
                            // h5Url is only set in enroll mode, so in vote mode it stays empty.
                            h5Url = detailsData.getH5url();
                            if (other != null) {
                                enrolled = other.getEnroll();
                                btn_entry.setText(enrolled == 1 ? getString(R.string.have_entry) : getString(R.string.activity_entry));
                            }
                            tv_vote_popularity.setText(getResources().getString(R.string.pras) + " " + detailsData.getPra());
                            // Both dates pass through DateUtils.format and are joined by the
                            // literal 至 between start and end.
                            tv_activities_time.setText(getResources().getString(R.string.activity_time) + " " + DateUtils.format(detailsData.getStart_time()) + " 至 " + DateUtils.format(detailsData.getEnd_time()));
                        } else if (flag.equals("0")) {
                            if (other != null) {
                                voted = other.getVote();
                                btn_entry.setText(voted == 1 ? getString(R.string.have_vote) : getString(R.string.activity_vote));
                            }
                            tv_vote_popularity.setText(getResources().getString(R.string.votes) + " " + detailsData.getVotes());
                            tv_activities_time.setText(getResources().getString(R.string.activity_time_end) + " " + DateUtils.format(detailsData.getEnd_time()));
                        }
                        if (!TextUtils.isEmpty(detailsData.getPic_tmp())) {
                            // pic_tmp is appended to a fixed host prefix; an empty value skips
                            // loading and leaves the image view as it was.
                            ImageLoader.load(this, R.mipmap.loading_list, "http://api.community.example" + detailsData.getPic_tmp(), activities_big_iv);
                        }
                        tv_activities_title.setText(detailsData.getName());
                        // An empty description and an empty rule text both fall back to
                        // R.string.zw.
                        if (!TextUtils.isEmpty(detailsData.getDescr())) {
                            tv_activities_content.setText(detailsData.getDescr());
                        } else {
                            tv_activities_content.setText(getString(R.string.zw));
                        }
                        tv_activities_sponsor.setText(getResources().getString(R.string.sponsor) + " " + detailsData.getUser());

                        if (!TextUtils.isEmpty(detailsData.getText())) {
                            tv_activities_rule.setText(detailsData.getText());
                        } else {
                            tv_activities_rule.setText(getString(R.string.zw));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showEntry(EntryBean entryBean) {
        if (entryBean != null) {
            // A login error is handled first and ends the method, so none of the views change.
            if (UserManager.getInstance().handleLoginError(this,entryBean.getMsg(),entryBean.getZh())) {
                return;
            }
            if (entryBean.getMsg() == 1) {
                if (entryBean.getData() != null) {
                    EntryBean.DataBean data = entryBean.getData();
                    if (data != null) {

                        // Vote mode refreshes the vote count from the reply, posts a CommonMessage
                        // with code -6 on the default EventBus for any subscriber, and relabels
                        // the button.
                        if (flag.equals("0")) {

                            tv_vote_popularity.setText(getResources().getString(R.string.votes) + " " + data.getVotes());
                            EventBus.getDefault().post(new CommonMessage(-6));
                            ToastUtils.showToast(ActivitiesDetailsActivity.this, getString(R.string.activity_vote_ok), 3000);

                            btn_entry.setText(getString(R.string.have_vote));
                        } else if (flag.equals("1")) {
                            tv_vote_popularity.setText(getResources().getString(R.string.pras) + " " + data.getPra());
                            ToastUtils.showToast(ActivitiesDetailsActivity.this, getString(R.string.activity_entry_ok), 3000);
                            // Enroll mode opens the H5 page right away and sets enrolled to 1, so
                            // the next tap opens the page again instead of posting another entry.
                            openH5("");
                            btn_entry.setText(getString(R.string.have_entry));
                            enrolled = 1;
                        }
                    }
                }
                // The CookieBar with zh is shown for every msg 1 reply, including one whose data
                // is null, on top of the mode-specific toast.
                new com.liuguangqiang.cookie.CookieBar.Builder(this)
                        .setDuration(3000L)
                        .setMessage(entryBean.getZh())
                        .show();
            } else {
                // Any other msg shows zh as a toast and leaves the views unchanged.
                ToastUtils.showToast(ActivitiesDetailsActivity.this, entryBean.getZh(), 3000);
            }
        }
    }

    //h5链接
    private String h5Url = "";

    private void openH5(String h5url) {
        // The intent carries the stored URL and AboutFlag "3" to AgreementActivity.
        if (!TextUtils.isEmpty(h5Url)) {
            Intent intent = new Intent(this, AgreementActivity.class);
            intent.putExtra("h5url", h5Url);
            intent.putExtra("AboutFlag", "3");
            startActivity(intent);
        } else {
            ToastUtils.showToast(ActivitiesDetailsActivity.this, "暂无活动地址！", 3000);
        }
    }
}
