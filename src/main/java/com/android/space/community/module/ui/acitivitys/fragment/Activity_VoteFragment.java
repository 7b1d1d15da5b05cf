/*
 * Shows a single-column list of vote activities loaded page by page through VoteDetailPresenter.
 * Two integer arguments drive it: "acttype" 2 selects startVote, vote display and detail flag "0",
 * while "type" is sent with each request. initView builds the adapter, list and listeners,
 * registers with EventBus and asks for page 1 directly. Pull-to-refresh, tapping the empty view
 * and event code -6 all reload page 1, and scrolling near the end loads the next page while
 * totalCount exceeds the loaded item count. showVote puts the server's zh text into the empty view
 * and replaces or extends the list. Every request also sends submitVote with the user's token.
 */
package com.android.space.community.module.ui.acitivitys.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.VoteStartContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.activities.VoteStartActivityBean;
import com.android.space.community.module.ui.acitivitys.ActivitiesDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.HomeActivitiesAdapter;
import com.android.space.community.presenter.VoteDetailPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Activity_VoteFragment extends BaseFragmentNoLazy implements VoteStartContract.View {
    @BindView(R.id.superRecyclerview)
    SuperRecyclerView mSuperRcyclerview;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private View rootView;

    /**
     * 1-based page number: load-more adds one, and refresh, retry and events reset it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set from the response's page_count and compared with items.size() to decide whether
     * load-more asks for another page.
     */
    private int totalCount;
    private boolean hasMore = true;

    private HomeActivitiesAdapter adapter;
    /**
     * The list from page 1's response, extended in place by later pages; it becomes an empty list
     * when page 1 returns nothing.
     */
    private List<VoteStartActivityBean.DataBean.ListBean> items;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Set by every request and cleared in onViewDestroy; loadData checks it but does nothing with
     * it.
     */
    private boolean requesting = false;
    /**
     * Read from the "acttype" argument: 2 calls startVote, shows votes and opens details with flag
     * "0" and status 3, while any other value uses loadVoteDetail with flag "1" and status 5.
     */
    private int activityType = 1;
    /**
     * Read from the "type" argument and passed to the server as the "type" parameter.
     */
    private int listType = 1;
    private VoteStartActivityBean.DataBean pageData;

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    private void requestPage() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("name", "");
        param.put("page", "" + page);
        param.put("pagesize", "" + pageSize);
        // For example listType 1 on page 2 sends type="1", page="2" and pagesize="10".
        param.put("type", "" + listType);
        if (activityType == 2) {
            ((VoteStartContract.Presenter) presenter).startVote(param);
        }else {
            ((VoteStartContract.Presenter) presenter).loadVoteDetail(param);
        }

        HashMap<String, String> paramsToken = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(getActivity()))) {
            paramsToken.put("token", UserManager.getInstance().getToken(getActivity()));
        }
        ((VoteStartContract.Presenter) presenter).submitVote(paramsToken);

        requesting = true;
    }

    private void setupAdapter() {
        //初始化数据
        showEmptyView();
        // Bundle.getInt returns 0 for a missing key, which would replace the field defaults of 1;
        // getArguments() has to be non-null here.
        activityType = getArguments().getInt("acttype");
        listType = getArguments().getInt("type");
        adapter = new HomeActivitiesAdapter(hostActivity);
        if (activityType == 2) {
            adapter.setShowVotes(true);
        } else {
            adapter.setShowVotes(false);
        }
        mSuperRcyclerview.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        // One column, so the grid lays out as a plain vertical list with a shape_divider line
        // between rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 1,
                GridLayoutManager.VERTICAL,
                false);
        mSuperRcyclerview.setLayoutManager(gridLayoutManager);
        mSuperRcyclerview.addItemDecoration(new DividerItemDecoration2(hostActivity, GridLayoutManager.VERTICAL, R.drawable.shape_divider, 0));
        mSuperRcyclerview.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;


        // With 20 items loaded and totalCount 30, this asks for page+1; once items reach
        // totalCount, or items is null or empty, it only hides the progress view.
        mSuperRcyclerview.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int remainingItemsBeforeLoading, int maximumVisibleItem) {
                if ((items != null) && (items.size() > 0)) {
                    if (totalCount > items.size()) {
                        page = page + 1;
                        requestPage();
                    } else {
                        mSuperRcyclerview.hideMoreProgress();
                    }
                } else {
                    mSuperRcyclerview.hideMoreProgress();
                }
            }
        }, 1);

        // Pull-to-refresh starts again at page 1, which showVote treats as a full replacement.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestPage();
            }
        };

        mSuperRcyclerview.setRefreshListener(refreshListener);
    }


    private void setupListeners() {
        adapter.setOnItemClickListener(new HomeActivitiesAdapter.HomeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                if (UserManager.getInstance().checkLoggedIn(hostActivity, LoginActivity.class)) {
                    if (items != null && items.size() > 0) {
                        Intent intent = new Intent(hostActivity, ActivitiesDetailsActivity.class);
                        intent.putExtra("id", items.get(position).getId());
                        // Type 2 opens details with flag "0" and status 3; every other type uses
                        // flag "1" and status 5.
                        if (activityType == 2) {
                            intent.putExtra("flag", "0");
                            intent.putExtra("status", 3);
                        } else {
                            intent.putExtra("flag", "1");
                            intent.putExtra("status", 5);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
        // Tapping the empty view retries from page 1.
        view_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                requestPage();
            }
        });
    }

    protected VoteStartContract.Presenter initPresenter() {
        return new VoteDetailPresenter(this, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_vote;
    }

    @Override
    protected void initView(View view) {
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_rl));
        EventBus.getDefault().register(this);

        setupAdapter();
        setupRecyclerView();
        setupListeners();
        // The first page is requested here, when the view is set up, rather than in loadData.
        page = 1;
        requestPage();
    }

    @Override
    protected void loadData() {
        // This branch is empty, so loadData sends no requests. Loading comes only from initView,
        // refresh, the empty view, load-more and event -6.
        if (false == requesting) {

        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onViewDestroy() {
        requesting = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageHolder event) {
        switch (event.getCode()) {
            case -6:
                page = 1;
                requestPage();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(hostActivity, msg, 3000);
        } else {
            ToastUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.request_error), 3000);
        }
        showEmptyView();
    }

    /**
     * Unlike the other fragment, this one leaves the text alone; showVote fills tv_empty from each
     * response.
     */
    private void showEmptyView() {
        mSuperRcyclerview.setVisibility(View.GONE);
        view_empty.setVisibility(View.VISIBLE);
    }

    private void showListView() {
        view_empty.setVisibility(View.GONE);
        mSuperRcyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVote(VoteStartActivityBean vote) {
        if (vote != null) {
            int code = vote.getMsg();
            // The server's zh message becomes the empty-state text for every response, so the
            // empty view shows it whenever it is visible.
            tv_empty.setText(vote.getZh());
            // There is no separate toast for negative codes here: every code goes to
            // handleLoginError first, and the rest runs only when it returns false.
            if (!UserManager.getInstance().handleLoginError(hostActivity, vote.getMsg(), vote.getZh())) {
                if (code == 1) {
                    if (vote.getData() != null) {
                        pageData = vote.getData();
                        totalCount = pageData.getPage_count();
                        if (pageData != null && pageData.getList() != null && pageData.getList().size() > 0) {
                            // Page 1 replaces the list. A later page is appended and announced as
                            // a range: 10 loaded plus 10 new inserts at 10 with a count of 10.
                            if (page == 1) {
                                showListView();
                                adapter.setActivities(pageData.getList());
                                items = pageData.getList();
                            } else {
                                hasMore = true;
                                adapter.setShowCountdown(hasMore);
                                showListView();
                                int initPosition = items.size();
                                items.addAll(pageData.getList());
                                adapter.notifyItemRangeInserted(initPosition, items.size() - initPosition);
                                mSuperRcyclerview.hideMoreProgress();
                            }
                        } else {
                            // An empty first page resets items to an empty list so load-more stops
                            // asking, shows the empty view and stops the refresh indicator; an
                            // empty later page only stops the load-more spinner.
                            if (page == 1) {
                                items = new ArrayList<VoteStartActivityBean.DataBean.ListBean>();
                                showEmptyView();
                                mSuperRcyclerview.setRefreshing(false);
                            }
                            mSuperRcyclerview.hideMoreProgress();
                        }
                    }
                } else {
                    // Any code other than 1 that handleLoginError did not handle shows the empty
                    // view with the zh text.
                    mSuperRcyclerview.hideMoreProgress();
                    showEmptyView();
                }
            }
        }
    }

    @Override
    public void showResult(BaseResponse results) {
        // Only msg 1 shows feedback: a 3-second CookieBar with the zh text, skipped when the
        // fragment has no activity.
        if (ObjectUtils.isNotEmpty(results) && ObjectUtils.isNotEmpty(results.getMsg())) {
            if (results.getMsg() == 1) {
                if (getActivity() != null) {
                    new com.liuguangqiang.cookie.CookieBar.Builder(getActivity()).setDuration(3 * 1000l).setMessage(results.getZh()).show();
                }
            }
        }
    }
}
