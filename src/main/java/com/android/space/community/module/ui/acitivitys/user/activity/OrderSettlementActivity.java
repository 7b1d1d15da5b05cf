/*
 * Shows the order settlement screen: onCreate sets its layout and title, and tapping the back
 * arrow closes it. The fields cover an item list, two rows that each hold a radio button and three
 * price labels, but the code here only touches the title and the back arrow.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.R;
import com.android.space.community.util.RapidCallGuard;

public class OrderSettlementActivity extends BaseActivity {
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.rl_cusd_pay)
    RelativeLayout rl_cusd_pay;
    @BindView(R.id.rb_cusd_pay)
    RadioButton rb_cusd_pay;
    @BindView(R.id.rl_xad_pay)
    RelativeLayout rl_xad_pay;
    @BindView(R.id.rb_xad_pay)
    RadioButton rb_xad_pay;
    @BindView(R.id.good_xad_price)
    TextView good_xad_price;
    @BindView(R.id.freight_xad_price)
    TextView freight_xad_price;
    @BindView(R.id.service_charge_xad_price)
    TextView service_charge_xad_price;

    /**
     * Returns null; nothing in this class makes a request.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_settlement);
        initViews();
    }

    private void initViews() {
        tv_title.setText("订单结算");
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
    }

    /**
     * A repeat tap that RapidCallGuard flags for this view id is ignored; otherwise the back arrow
     * finishes the activity.
     */
    @OnClick({R.id.iv_back_finish})
    public void onClick(View view) {
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;

        }
    }
}
