/*
 * Shows the XAD reward rules as a vertical list with dividers. onCreate sets the layout, then sets
 * up the title bar, builds the list with its adapter and empty view, and only then asks the
 * presenter for data. The request goes out only when UserManager yields a non-empty token;
 * otherwise nothing is requested. The presenter answers through the XADContract.View callbacks:
 * showError shows a toast, and showXAD replaces the adapter's data with a non-empty list.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.XADContract;
import com.android.space.community.presenter.XadPresenter;
import com.android.space.community.module.entity.user.XADEntity;
import com.android.space.community.module.ui.adapter.XADAdapter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.util.FitViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XAD奖励规则页面
 */
public class XADRewardRuleActivity extends BaseActivity implements XADContract.View {

    @BindView(R.id.superRecyclerview)
    RecyclerView mSuperRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    private XADAdapter adapter;
    private List<XADEntity.DataBean.ListBean> rewardList;

    @Override
    protected BasePresenter createPresenter() {
        // loadRewardRules casts the base class's presenter field to XADContract.Presenter, so
        // whatever newPresenter returns must be castable to it, or loading fails with a
        // ClassCastException.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because the following steps touch tv_title, iv_back_finish and
        // mSuperRecyclerView, which must already refer to views in it.
        setContentView(R.layout.activity_xad);
        initTitleBar();
        initRecyclerView();
        // Loading runs last so the adapter that showXAD writes into already exists when a response
        // arrives.
        loadRewardRules();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        tv_title.setText(getString(R.string.xad_reward_rule));
        tv_title.setVisibility(View.VISIBLE);
        iv_back_finish.setVisibility(View.VISIBLE);
    }

    /**
     * 列表初始化
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(XADRewardRuleActivity.this, LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(mLayoutManager);
        // Adds a vertical divider between rows.
        mSuperRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        initAdapter();
    }
    /**
     *  适配器初始化
     */
    private void initAdapter() {
        adapter = new XADAdapter();
        mSuperRecyclerView.setAdapter(adapter);
        // The empty view is inflated without a parent and its viewgroup_rl child is scaled by
        // FitViewUtil. The adapter shows it while the list has no items, so it stays visible if
        // showXAD never receives data.
        View emptyView = View.inflate(this, R.layout.view_empty, null);
        FitViewUtil.scaleContentView((ViewGroup) emptyView.findViewById(R.id.viewgroup_rl));
        adapter.setEmptyView(emptyView);
        TextView mEmptyView = emptyView.findViewById(R.id.tv_empty);
        mEmptyView.setText(getString(R.string.not_xad_reward_rule));
    }

    /**
     * 加载奖励规则列表
     */
    private void loadRewardRules() {
        Map<String, String> params = new HashMap<>();
        // Only a non-empty token is put under "token" and passed to loadXAD. An empty or missing
        // token sends no request, and the empty view stays in place.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance()
                .getTokenOrLogin(this, LoginActivity.class))) {
            params.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class));
            ((XADContract.Presenter) presenter).loadXAD(params);
        }
    }

    @OnClick({R.id.iv_back_finish})
    public void onClick(View view) {
        // RapidCallGuard is checked against the view id, so a repeat tap it flags returns before
        // finish runs.
        if (RapidCallGuard.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }

    protected XadPresenter newPresenter() {
        return new XadPresenter(this, this);
    }

    @Override
    public void showError(String error) {
        // A null or empty message falls back to the request_error string. Either way the toast is
        // shown with a duration of 3000.
        if (TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
        } else {
            ToastUtils.showToast(this, error, 3000);
        }
    }

    @Override
    public void showXAD(XADEntity entity) {
        // The list is replaced only when the entity is non-null, handleLoginError returns false
        // for its msg and zh, and data holds a non-empty list; otherwise the current items or
        // empty view stay as they were. The checks short-circuit left to right, so
        // handleLoginError runs only for a non-null entity.
        if (entity != null && !UserManager.getInstance().handleLoginError(this, entity.getMsg(), entity.getZh()) && entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
            adapter.setNewData(entity.getData().getList());
        }
    }
}
