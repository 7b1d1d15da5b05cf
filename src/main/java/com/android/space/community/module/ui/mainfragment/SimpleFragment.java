/*
 * Shows one category's activity list and opens an activity's details when an item is tapped.
 * loadData starts requestActivities, which reads "acttype" and the category title from the
 * arguments. It maps the title to a number with getTypeId and passes both as strings to the
 * HomePresenter made in initPresenter. The presenter answers through showHomeAct, which fills
 * HomeActAdapter and posts a sticky InfomationLikeData event telling whether data arrived. actType
 * is shared state: requestActivities sets it and the click handler reads it to choose the extras,
 * so before the first request it is still 0.
 */
package com.android.space.community.module.ui.mainfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.R;
import com.android.space.community.contract.HomeActContract;
import com.android.space.community.presenter.HomePresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.HomeActEntity;
import com.android.space.community.module.entity.InfomationLikeData;
import com.android.space.community.module.ui.acitivitys.ActivitiesDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.HomeActAdapter;
import com.android.space.community.view.FullyLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能介绍：活动列表界面
 */
@SuppressLint("ValidFragment")
public class SimpleFragment extends BaseFragmentNoLazy implements HomeActContract.HomeActView {
    private HomeActAdapter adapter;
    private TextView emptyText;
    private int actType = 0;
    private String type = "";

    @Override
    protected BasePresenter createPresenter() {
        // The base class receives the HomePresenter from initPresenter; requestActivities later
        // casts presenter back to HomeActContract.HomeActPresenter to issue the request.
        return initPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Filled by SimpleFragment_ViewBinding from the view with this id.
     */
    @BindView(R.id.home_activitys_recyclerview)
    RecyclerView homeActivitysRecyclerview;

    /**
     * 初始化 Presenter
     */
    protected HomeActContract.HomeActPresenter initPresenter() {
        return new HomePresenter(this, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.simple_card;
    }

    @Override
    protected void initView(View view) {
        homeActivitysRecyclerview.setNestedScrollingEnabled(false);
        // Vertical scrolling is turned off in the layout manager and nested scrolling is disabled
        // above, so the list does not scroll by itself.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeActivitysRecyclerview.setLayoutManager(linearLayoutManager);
        homeActivitysRecyclerview.addItemDecoration(new DividerItemDecoration2(hostActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_divider, 0));
        adapter = new HomeActAdapter();
        homeActivitysRecyclerview.setAdapter(adapter);
        // The empty view is shown in place of the list while the adapter has no items. showHomeAct
        // later sets its text from the server message, and tapping it issues the request again,
        // acting as a retry.
        View empty_view = View.inflate(getActivity(), R.layout.view_image_empty, null);
        emptyText = (TextView) empty_view.findViewById(R.id.tv_empty);
        FitViewUtil.scaleContentView((ViewGroup) empty_view.findViewById(R.id.viewgroup_rl));
        adapter.setEmptyView(empty_view);
        initItemClick();
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestActivities();
            }
        });
    }

    /**
     * 列表项点击：登录后打开活动详情
     */
    private void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps repeated too quickly on the same view id are dropped.
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    //防止重复点击过快
                    return;
                }
                // getTokenOrLogin is given LoginActivity; the detail screen opens only when it
                // returns a non-empty token.
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(getActivity(), LoginActivity.class))) {
                    Intent mIntent = new Intent(hostActivity, ActivitiesDetailsActivity.class);
                    // actType 2 opens the details with flag "0" and status 3; every other value,
                    // including the initial 0, uses flag "1" and status 5.
                    if (actType == 2) {
                        mIntent.putExtra("flag", "0");
                        mIntent.putExtra("status", 3);
                    } else {
                        mIntent.putExtra("flag", "1");
                        mIntent.putExtra("status", 5);
                    }
                    // The listener's adapter parameter shadows the field, hence
                    // SimpleFragment.this.adapter; position indexes the adapter's current data
                    // list.
                    mIntent.putExtra("id", ((HomeActEntity.DataBean.DataActBean) SimpleFragment.this.adapter.getData().get(position)).getId());
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        requestActivities();
    }

    private void requestActivities() {
        // Needs non-null arguments and a numeric "acttype"; if the value is empty nothing is
        // requested and the list stays as it was.
        String acttype_ = getArguments().getString("acttype");
        if (ObjectUtils.isNotEmpty(acttype_)) {
            actType = Integer.parseInt(acttype_);
            type = getArguments().getString("type");
            Map map = new HashMap<>();
            map.put("acttype", actType + "");
            // For example, type "区块链" is sent as "4".
            map.put("type", getTypeId(type) + "");
            ((HomeActContract.HomeActPresenter) presenter).requestHomeAct(map);
        }
    }

    /**
     * Maps a tab title to its category number by its place in the title list, 1 for "全部" through 7
     * for "区域"; null, empty or unknown titles give 0.
     */
    private int getTypeId(String type) {
        int typeNum = 0;
        if (ObjectUtils.isNotEmpty(type)) {
            if (type.equals("全部")) {
                typeNum = 1;
            } else if (type.equals("金融")) {
                typeNum = 2;
            } else if (type.equals("电商")) {
                typeNum = 3;
            } else if (type.equals("区块链")) {
                typeNum = 4;
            } else if (type.equals("游戏")) {
                typeNum = 5;
            } else if (type.equals("品牌")) {
                typeNum = 6;
            } else if (type.equals("区域")) {
                typeNum = 7;
            }
        }
        return typeNum;
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void onViewDestroy() {
        Logger.e("BaseFragmentNoLazy", "onBaseDestroyView");
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showHomeAct(HomeActEntity homeActEntity) {
        // The message text is set before the msg check, so the empty view shows the server's text
        // whether or not the request succeeded.
        emptyText.setText(homeActEntity.getZh());
        if (homeActEntity.getMsg() == 1) {
            // On an empty list setNewData is not called, so items from an earlier load stay shown
            // while the event reports code 3.
            if (ObjectUtils.isNotEmpty(homeActEntity.getData().getData_act())) {
                adapter.setNewData(homeActEntity.getData().getData_act());
                // Sticky events stay held by EventBus for subscribers that register later. Code 2
                // is posted when the list is filled and code 3 when it is empty or msg is not 1;
                // the title identifies the tab.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new InfomationLikeData(2, "0", "" + type));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new InfomationLikeData(3, "0", "" + type));
            }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new InfomationLikeData(3, "0", "" + type));
        }
    }
}
