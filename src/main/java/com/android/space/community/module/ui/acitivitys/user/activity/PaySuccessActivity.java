/*
 * Shows the result of a payment by reading a boolean extra and choosing the matching message text
 * and status image, with a back icon that closes the screen. Views are bound in onCreate before
 * the text and image are set, so that order must stay.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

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
import com.android.space.community.R;

public class PaySuccessActivity extends MyBaseActivity {

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.pay_status)
    ImageView pay_status;

    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;



    @BindView(R.id.pay_success_tv)
    TextView paySuccessTv;

    @BindView(R.id.pay_success_layout)
    LinearLayout paySuccessLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and it must precede getStatusBarHeight, which writes to them.
        ButterKnife.bind(this);
        getStatusBarHeight();
    }



    private void getStatusBarHeight() {

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("充值结果");
        ivBackFinish.setVisibility(View.VISIBLE);
        // A missing extra defaults to true, so launching without it shows the success text and
        // image.
        boolean isSuccess =  getIntent().getBooleanExtra("isSuccess",true);

        paySuccessTv.setText(isSuccess ? "支付成功" :"支付失败");

        pay_status.setImageResource(isSuccess ? R.mipmap.pay_succse : R.mipmap.pay_error);



    }



    /**
     * Clicks from both back views arrive here through the binding; the switch tells them apart by
     * view id.
     */
    @OnClick({R.id.iv_back_finish,R.id.tv_back_finish})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back_finish:
                finish();
                break;

        }
    }
}
