/*
 * Builds the exchange-zone screen. It shows the header title and back icon, then puts a vertical
 * RecyclerView on screen with a FansOrFollowAdapter and an empty view. No presenter is created and
 * no items are added to the adapter in this class.
 */
package com.android.space.community.module.ui.acitivitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.R;
import com.android.space.community.module.ui.adapter.FansOrFollowAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;

public class ExchangeZoneActivity extends BaseActivity {
    @BindView(R.id.exchageezone_recyclerview)
    RecyclerView mRecyclerView;

    private FansOrFollowAdapter adapter;

    /**
     * Returning null gives this screen no presenter, and nothing in this class reads one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * initTitle and initRecyclerView both use bound fields, so they rely on binding having taken
     * place once the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_zone);
        initTitle();
        initData();
        initRecyclerView();
        initListeners();


    }

    private void initData() {



    }

    private void initRecyclerView() {
        // LinearLayoutManager with only a context lays rows out vertically, one per line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansOrFollowAdapter();
        // The empty view is inflated without a parent. Its viewgroup_rl child goes through FitViewUtil.scaleContentView
        // before the adapter takes the view.
        View emptyview = View.inflate(this, R.layout.view_empty, null);
        ViewGroup vb = (ViewGroup) emptyview.findViewById(R.id.viewgroup_rl);
        FitViewUtil.scaleContentView(vb);
        adapter.setEmptyView(emptyview);
        mRecyclerView.setAdapter(adapter);

    }


    private void initTitle() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("兑换专区");
        ivBackFinish.setVisibility(View.VISIBLE);

    }

    private void initListeners() {


    }


    /**
     * Dispatches on the clicked view's id; the iv_back_finish case closes the screen with
     * finish().
     */
    @OnClick({R.id.iv_back_finish, R.id.tv_back_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }

}
