/*
 * Shows the settings screen: a titled header, the current cache size, and entries to clear the
 * cache or open a feedback email. onCreate inflates the layout, lets ButterKnife fill the
 * @BindView fields, then sets the header and the cache size. Clicks arrive in onViewClicked, which
 * drops rapid repeats through RapidCallGuard before dispatching on the view id.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.utils.CacheUtils;
import com.android.space.community.R;
import com.android.space.community.util.RapidCallGuard;

public class SettingActivity extends MyBaseActivity {

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;

    @BindView(R.id.tv_title)
    TextView tvTitle;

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

    /**
     * Shows the text returned by CacheUtils.getTotalCacheSize; it is set in initViews and
     * refreshed after each clear.
     */
    @BindView(R.id.user_cache_size)
    TextView tvCache;

    @BindView(R.id.user_clear)
    LinearLayout userClear;

    @BindView(R.id.user_setting_service)
    LinearLayout userSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because binding looks the ids up in the inflated layout, and
        // must precede initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ivBackFinish.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        tvCache.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));

    }

    @OnClick({R.id.iv_back_finish, R.id.tv_back_finish, R.id.user_setting_service, R.id.user_clear})
    public void onViewClicked(View view) {
        // When RapidCallGuard.isRapidCall reports true for this id, the click is ignored before
        // any case runs, on top of the debouncing the binding's listener already applies.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.user_clear:
                // The size is read again after clearAllCache instead of being set to a fixed
                // value, so the label shows whatever CacheUtils reports afterwards.
                CacheUtils.clearAllCache(getApplicationContext());
                tvCache.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
                break;
            case R.id.user_setting_service:
                // Builds an ACTION_SEND intent addressed to R.string.email and lets the user pick
                // a mail app through a chooser.
                sendFeedbackEmail();
                break;
            default:
                break;
        }
    }

    // 发送反馈邮件的方法
    private void sendFeedbackEmail() {
        // 创建一个 Intent
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // 设置邮件的类型为 "message/rfc822"
        emailIntent.setType("message/rfc822");

        // 添加邮件收件人地址
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});

        // 添加邮件主题（可选）
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");

        // 添加邮件正文内容（可选）
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        // 启动邮件客户端
        startActivity(Intent.createChooser(emailIntent, "Select email application."));
    }

}
