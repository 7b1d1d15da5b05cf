/*
 * Shows a screen titled 交易记录 with a back icon and a vertically scrolling SuperRecyclerView, with
 * no presenter. Of the list setup, only the layout manager is set in this class.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class TransactionRecordActivity extends BaseActivity {

    @BindView(R.id.mSuperRecyclerview)
    SuperRecyclerView mSuperRecyclerview;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initTitle and initRecyclerView because both use the bound
        // views from this layout.
        setContentView(R.layout.activity_transaction_record);
        initTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Vertical and not reversed, so items are laid out from top to bottom.
        LinearLayoutManager layoutMgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerview.setLayoutManager(layoutMgr);
    }

    private void initTitle() {
        tv_title.setText("交易记录");
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
    }


}
