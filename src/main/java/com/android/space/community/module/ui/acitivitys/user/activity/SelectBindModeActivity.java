/*
 * Lets the user pick one of two binding rows and passes that choice on to BindPhoneNumberActivity.
 * Each tap on a row checks its radio button and builds a fresh Bundle holding an isNew flag and
 * the ThreeLoginUserInfo read from the intent. btn_next then opens the next screen with that
 * Bundle, falling back to isNew 1 when no row was tapped.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.space.community.R;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.module.entity.user.ThreeLoginUserInfo;

public class SelectBindModeActivity extends MyBaseActivity {

    @BindView(R.id.iv_finish_left)
    ImageView iv_finish_left;
    @BindView(R.id.rl_bind_new_account)
    RelativeLayout rl_bind_new_account;
    @BindView(R.id.rl_bind_old_account)
    RelativeLayout rl_bind_old_account;
    @BindView(R.id.rb_new_account)
    RadioButton rb_new_account;
    @BindView(R.id.rb_old_account)
            RadioButton rb_old_account;

    /**
     * Read from the intent extra "data" in initData and passed on unchanged inside every bundle.
     */
    private ThreeLoginUserInfo threeLoginUserInfo;
    private int bindMode;
    /**
     * Null until a row is tapped; each tap replaces it with a new bundle, so only the most recent
     * choice is sent.
     */
    Bundle extras = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bind_mode);

        initData();
    }

    private void initData() {
        threeLoginUserInfo =(ThreeLoginUserInfo)getIntent().getParcelableExtra("data");
    }


    @OnClick({R.id.rl_bind_old_account,R.id.btn_next,R.id.rl_bind_new_account,R.id.iv_finish_left})
    public void onClick(View view) {
        // Taps that RapidCallGuard reports as too quick for the same view id are ignored.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return ;
        }
        switch (view.getId()) {
            case R.id.rl_bind_new_account:
                rb_new_account.setChecked(true);
                rb_old_account.setChecked(false);
                extras = new Bundle();
                // The new-account row sends isNew 0 and the old-account row sends isNew 1.
                extras.putInt("isNew",0);
                extras.putParcelable("data",threeLoginUserInfo);
                break;
            case R.id.rl_bind_old_account:
                rb_new_account.setChecked(false);
                rb_old_account.setChecked(true);
                extras = new Bundle();
                extras.putInt("isNew",1);
                extras.putParcelable("data",threeLoginUserInfo);
                break;
            case R.id.btn_next:
                // With no row tapped, next builds the same bundle as the old-account row, with
                // isNew 1.
                if (extras == null) {
                    extras = new Bundle();
                    extras.putInt("isNew",1);
                    extras.putParcelable("data",threeLoginUserInfo);
                }
                openActivity(BindPhoneNumberActivity.class, extras);
                break;
            case R.id.iv_finish_left:
                finish();
                break;
        }
    }
}
