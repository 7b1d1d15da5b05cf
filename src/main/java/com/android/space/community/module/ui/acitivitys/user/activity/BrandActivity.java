/*
 * Shows the brand registration menu with two rows, community and independent. Each tap either
 * opens BrandRegisterActivity or only toasts the current state. Brand status and audit state are
 * read once from the stored user info during onCreate, and every tap branches on those copies. The
 * screen registers with EventBus in onCreate and unregisters in onDestroy, and it closes itself
 * when a MessageHolder with code -5 arrives.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的品牌
 **/

public class BrandActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    private int brandStatus = 0;//0-未注册，1-独立品牌，2-社区品牌
    private int audit = -1;//0-待审核，1-已审核，2-已拒绝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        // Because the subscriber is sticky, the latest sticky MessageHolder is delivered during
        // this call. If its code is -5, the screen finishes straight away.
        EventBus.getDefault().register(this);
        getStatusBarHeight();
    }

    /**
     * Sets up the title and back arrow, then copies brandstatus and audit from UserManager. If the
     * lookup returns null or throws, the defaults 0 and -1 remain, and with brandStatus 0 both
     * rows open registration.
     */
    private void getStatusBarHeight() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.brand_register));
        iv_back_finish.setVisibility(View.VISIBLE);
        try {
            UserInfoEntity.DataBean userInfoEntity = UserManager.getInstance().getUserInfo(this);
            if (userInfoEntity != null) {
                brandStatus = userInfoEntity.getBrandstatus();
                audit = userInfoEntity.getAudit();
            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.iv_back_finish, R.id.rl_brand_community, R.id.rl_brand_independent})
    public void onClick(View view) {
        // A new Intent is built for each tap, and only the registration branches use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;

            // Worked case: brandStatus 1 with audit 1 shows the independent-brand toast even
            // though the community row was tapped. Audit 2 reopens registration with brandType
            // "2". Audit -1 or any other value, and a brandStatus outside 0 to 2, do nothing.
            case R.id.rl_brand_community:
                if (brandStatus == 0) {
                    intent.setClass(BrandActivity.this, BrandRegisterActivity.class);
                    intent.putExtra("brandType", "2");
                    startActivity(intent);
                } else if (brandStatus == 1) {
                    if (audit == 0) {
                        ToastUtils.showToast(BrandActivity.this, "品牌审核中", 2000);
                    } else if (audit == 1) {
                        ToastUtils.showToast(BrandActivity.this, "已注册独立品牌", 2000);
                    } else if (audit == 2) {
                        intent.setClass(BrandActivity.this, BrandRegisterActivity.class);
                        intent.putExtra("brandType", "2");
                        startActivity(intent);
                    }
                } else if (brandStatus == 2) {
                    if (audit == 0) {
                        ToastUtils.showToast(BrandActivity.this, "品牌审核中", 2000);
                    } else if (audit == 1) {
                        ToastUtils.showToast(BrandActivity.this, "已注册社区品牌", 2000);
                    } else if (audit == 2) {
                        intent.setClass(BrandActivity.this, BrandRegisterActivity.class);
                        intent.putExtra("brandType", "2");
                        startActivity(intent);
                    }
                }
                break;

            // Same branching as the community row, differing only in sending brandType "1". The
            // toast depends on brandStatus, not on which row was tapped.
            case R.id.rl_brand_independent:
                if (brandStatus == 0) {
                    intent.setClass(BrandActivity.this, BrandRegisterActivity.class);
                    intent.putExtra("brandType", "1");
                    startActivity(intent);
                } else if (brandStatus == 1) {
                    if (audit == 0) {
                        ToastUtils.showToast(BrandActivity.this, "品牌审核中", 2000);
                    } else if (audit == 1) {
                        ToastUtils.showToast(BrandActivity.this, "已注册独立品牌", 2000);
                    } else if (audit == 2) {
                        intent.setClass(BrandActivity.this, BrandRegisterActivity.class);
                        intent.putExtra("brandType", "1");
                        startActivity(intent);
                    }
                } else if (brandStatus == 2) {
                    if (audit == 0) {
                        ToastUtils.showToast(BrandActivity.this, "品牌审核中", 2000);
                    } else if (audit == 1) {
                        ToastUtils.showToast(BrandActivity.this, "已注册社区品牌", 2000);
                    } else if (audit == 2) {
                        intent.setClass(BrandActivity.this, BrandRegisterActivity.class);
                        intent.putExtra("brandType", "1");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, where finish is called. Events with any other code are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFinishEvent(MessageHolder event) {
        if (event.getCode() == -5) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }
}
