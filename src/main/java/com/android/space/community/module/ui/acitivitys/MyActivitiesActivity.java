/*
 * Shows the user's activities in a paged list that supports pull-to-refresh, load-more, and taps
 * that open detail or status screens. onCreate builds the views, the adapter and the listeners,
 * then requests page 1. loadActivities sends the token, page and pagesize to the presenter, which
 * answers through showMyActivity or showError. The listeners and these callbacks share the page,
 * totalCount and activityList fields. Refresh and the empty-view tap reset page to 1, load-more
 * raises it, and showError lowers it again after a failed later page. Click handlers read items
 * from activityList by adapter position.
 */
package com.android.space.community.module.ui.acitivitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.activities.ActivityBean;
import com.android.space.community.module.entity.activities.MyActivityEntity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.MyActivityAdapter;
import com.android.space.community.contract.MyActivityContract;
import com.android.space.community.presenter.MyActivityPresenterImpl;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的活动页面
 */

public class MyActivitiesActivity extends BaseActivity implements MyActivityContract.MyActivityView {
    @BindView(R.id.superRecyclerview)
    SuperRecyclerView mSuperRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    private LinearLayoutManager layoutManager;
    /**
     * Starts as 10 in dip and is overwritten in initRecyclerView with the value FitViewUtil scales
     * it to.
     */
    private int spacingPx = 10;
    private MyActivityAdapter adapter;
    private List<ActivityBean> activities;

    private TextView emptyTextView;
    private int totalCount;//  服务端返回总共几条数据
    /**
     * The page number is 1-based and sent to the server; showMyActivity replaces the list when it
     * is 1 and appends otherwise.
     */
    private int page = 1;
    /**
     * Sent as pagesize; with 10 per page and a count of 25, pages 1 to 3 are needed.
     */
    private int pageSize = 10;
    private String pendingText;
    /**
     * Every item received so far, in the same order as the adapter's data, so click positions
     * index into it directly.
     */
    private List<MyActivityEntity.DataBean.ListBean> activityList;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    protected BasePresenter initPresenter() {
        // loadActivities casts presenter to MyActivityPresenter, so the presenter returned here
        // must implement that interface.
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activities);

        initViews();
        initRecyclerView();
        initAdapter();
        initListeners();
        // Runs last because the reply touches adapter and emptyTextView, which initAdapter and
        // initListeners create.
        loadActivities();
    }

    private void loadActivities() {
        Map<String, String> map = new HashMap<>();
        // When getTokenOrLogin yields an empty token, no request is sent.
        String token = UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class);
        if (ObjectUtils.isNotEmpty(token)) {
            map.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class));
            // page is read at call time, so every caller sets it before calling this method.
            map.put("page", "" + page);
            map.put("pagesize", "" + pageSize);
            ((MyActivityContract.MyActivityPresenter) presenter).requestMyActivity(map);
        }
    }

    protected MyActivityContract.MyActivityPresenter createPresenter() {
        return new MyActivityPresenterImpl(this, this);
    }

    private void initViews() {
        initTitleBar();
    }

    private void initTitleBar() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的活动");
        iv_back_finish.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        spacingPx = com.chad.library.adapter.base.util.FitViewUtil.scaleValue(this, spacingPx, TypedValue.COMPLEX_UNIT_DIP);
        layoutManager = new LinearLayoutManager(this);
        mSuperRecyclerView.setLayoutManager(layoutManager);
        mSuperRecyclerView.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider, 15));
        // Widens the load-more footer to the full row width.
        mSuperRecyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void initAdapter() {
        activities = new ArrayList<>();
        adapter = new MyActivityAdapter();
        mSuperRecyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        //         设置刷新监听器
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes showMyActivity replace the list instead of appending to it.
                page = 1;
                loadActivities();
                // Redraws the current data straight away; the refreshed rows reach the list
                // through showMyActivity.
                adapter.notifyDataSetChanged();
            }
        };
        mSuperRecyclerView.setRefreshListener(refreshListener);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalCount 25, activityList holds 10 after page 1, so page becomes
                // 2. After page 3 it holds 25, which is not less than totalCount, so the footer
                // closes without a request.
                if (activityList != null && activityList.size() > 0) {
                    if (totalCount > activityList.size()) {
                        page++;
                        loadActivities();
                    } else {
                        adapter.loadMoreComplete();
                        mSuperRecyclerView.hideMoreProgress();
                    }
                } else {
                    // With nothing loaded yet there is no count to compare against, so the footer
                    // just closes.
                    adapter.loadMoreComplete();
                    mSuperRecyclerView.hideMoreProgress();
                }
            }
        }, mSuperRecyclerView.getRecyclerView());

        //        设置空布局
        View emptyView = View.inflate(this, R.layout.view_image_empty, null);
        // Kept in a field so showMyActivity can put the server message or the no-more text on it.
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_empty);
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) emptyView.findViewById(R.id.viewgroup_rl));
        adapter.setEmptyView(emptyView);
        // Tapping the empty view retries from the first page.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                loadActivities();
            }
        });

        // item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (RapidCallGuard.isRapidCall(view.getId())) return;
                if (UserManager.getInstance().checkLoggedIn(MyActivitiesActivity.this, LoginActivity.class)) {
                    // Guards against a tap before any page has loaded, since position indexes
                    // activityList.
                    if (activityList == null || activityList.size() <= 0) return;
                    Intent intent = new Intent(MyActivitiesActivity.this, ActivitiesDetailsActivity.class);
                    intent.putExtra("flag", "2");
                    // The id and status come from the item at the tapped position in activityList.
                    intent.putExtra("id", activityList.get(position).getId());
                    intent.putExtra("status", activityList.get(position).getStatus());
                    startActivity(intent);
                }
            }
        });

        //子view的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserManager.getInstance().checkLoggedIn(MyActivitiesActivity.this, LoginActivity.class)) {
                    // Only the status view opens the application-status screen; other child clicks
                    // are ignored.
                    if (view.getId() == R.id.tv_status) {
                        if (activityList == null || activityList.size() <= 0) return;
                        Intent intent = new Intent(MyActivitiesActivity.this, ApplyStatusActivity.class);
                        intent.putExtra("activity_id", activityList.get(position).getId());
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @OnClick(R.id.iv_back_finish)
    public void onClick(View view) {
        if (RapidCallGuard.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back_finish://  返回
                finish();
                break;
        }
    }

    @Override
    public void showError(String error) {
        // A failed load-more request goes back to the page it came from and closes the footer.
        if (page > 1) {
            page--;
            adapter.loadMoreComplete();
            mSuperRecyclerView.hideMoreProgress();
        }
        // A null or empty message falls back to the request_error string, and either one is shown
        // for 3 seconds.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, error, 3 * 1000);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3 * 1000);
        }
    }

    @Override
    public void showMyActivity(MyActivityEntity entity) {
        if (entity != null) {
            // The server message goes on the empty view first, so an empty list shows that text.
            emptyTextView.setText(entity.getZh());
            // The footer progress is closed for every non-null reply before its content is
            // checked.
            adapter.loadMoreComplete();
            mSuperRecyclerView.hideMoreProgress();
            // A negative msg shows the server text and ends load-more.
            if (entity.getMsg() < 0) {
                ToastUtils.showToast(this, entity.getZh(), 3 * 1000);
                adapter.loadMoreEnd();
            } else {
                //处理token失效
                if (UserManager.getInstance().handleLoginError(this, entity.getMsg(), entity.getZh())) {
                    adapter.loadMoreEnd();
                    return;
                }
                if (entity.getData() == null) return;
                // totalCount is refreshed from every reply with data and compared with
                // activityList's size to decide whether more pages exist.
                totalCount = entity.getData().getCount();
                if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                    if (page == 1) {
                        // Page 1 replaces the list; for example, a refresh after three pages drops
                        // back to the first 10 items.
                        activityList = entity.getData().getList();
                        if (activityList != null && activityList.size() > 0) {
                            // The adapter gets its own copy, so the later addAll on activityList
                            // does not also grow the adapter's list; addData keeps the two lists
                            // in step.
                            adapter.setNewData(new ArrayList<>(activityList));
                            // When the first page already holds the whole count, for example 7 of
                            // 7, load-more ends and the empty view shows the no-more text.
                            if (totalCount == activityList.size()) {
                                emptyTextView.setText(getString(R.string.not_more_activity));
                                adapter.loadMoreEnd();
                            } else {
                                // More pages remain, so the empty view is hidden.
                                emptyTextView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Later pages append to both lists in the same order, which keeps
                        // positions aligned.
                        activityList.addAll(entity.getData().getList());
                        adapter.addData(entity.getData().getList());
                        if (totalCount == activityList.size()) {
                            emptyTextView.setText(getString(R.string.not_more_activity));
                            adapter.loadMoreEnd();
                        } else {
                            emptyTextView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A page with no items ends load-more, even if totalCount reports more.
                    adapter.loadMoreEnd();
                }
            }
        }
    }
}
