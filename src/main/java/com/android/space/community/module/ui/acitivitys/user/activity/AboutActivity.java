/*
 * Shows the About screen: the title bar gets a fixed title and the app version name, and one click
 * handler routes four views to the two agreement pages, to the reward-rule screen or to closing
 * the activity. Agreement pages open AgreementActivity with an AboutFlag extra of "1" or "2", and
 * that activity turns the flag into the page to load.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.utils.AppUtils;
import com.android.space.community.R;
import com.android.space.community.util.ActivityNavigator;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;

public class AboutActivity extends MyBaseActivity {

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.scroll_ll)
    LinearLayout scroll_ll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Title-bar setup reads the bound views, so it has to come after the layout is set.
        getStatusBarHeight();
    }

    private void getStatusBarHeight() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("关于我们");
        iv_back_finish.setVisibility(View.VISIBLE);
        tv_version.setText(AppUtils.getVersionName());
    }

    @OnClick({R.id.iv_back_finish, R.id.rl_xadhelp, R.id.rl_about_help, R.id.rl_privacy_help})
    public void onClick(View view) {
        //防止快速点击多次
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }

        // One Intent serves both agreement branches; the back and reward-rule branches never use
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.rl_about_help:
                intent.setClass(this, AgreementActivity.class);
                // AgreementActivity parses this string: "1" loads the user agreement and "2" the
                // privacy page.
                intent.putExtra("AboutFlag","1");
                startActivity(intent);
                break;
            case R.id.rl_privacy_help:
                intent.setClass(this, AgreementActivity.class);
                intent.putExtra("AboutFlag","2");
                startActivity(intent);
                break;

            case R.id.iv_back_finish://返回键
                finish();
                break;
            case R.id.rl_xadhelp://XAD奖励规则
                // The reward-rule screen opens only when checkLoggedIn returns true for this
                // context; otherwise nothing further happens in this handler.
                if (UserManager.getInstance().checkLoggedIn(this, LoginActivity.class)) {
                    ActivityNavigator.getInstance().start(this, XADRewardRuleActivity.class);
                }
                break;
        }
    }
}
