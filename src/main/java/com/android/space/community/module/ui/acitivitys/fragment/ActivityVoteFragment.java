/*
 * Shows a two-column grid of vote activities loaded page by page through a VoteStartContract
 * presenter. The "type" argument decides the request: "0" calls startVote and shows vote counts,
 * any other value calls loadVoteDetail. initView builds the adapter, the recycler view and the
 * item click listener in that order, and it registers with EventBus. loadData asks for page 1
 * unless a request has already been made since the view was created. Responses reach showVote,
 * which replaces the list for page 1 and appends later pages. Every request also sends submitVote
 * with the user's token, and a successful reply shows a CookieBar message in showResult.
 */
package com.android.space.community.module.ui.acitivitys.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.VoteStartContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.activities.VoteStartActivityBean;
import com.android.space.community.module.ui.acitivitys.ActivitiesDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.VoteStartActivityAdapter;
import com.android.space.community.presenter.VotePresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityVoteFragment extends BaseFragmentNoLazy implements VoteStartContract.View {
    @BindView(R.id.superRecyclerview)
    SuperRecyclerView mSuperRcyclerview;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private View rootView;

    /**
     * 1-based page number: load-more adds one, and a fresh load or an event resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Comes from the response's page_count and is compared with the number of loaded items to
     * decide whether load-more asks for another page.
     */
    private int totalCount;
    private boolean hasMore = true;

    private VoteStartActivityAdapter adapter;
    /**
     * The list from the first non-empty page 1 response; later pages are appended to this same
     * list, and it stays null until then.
     */
    private List<VoteStartActivityBean.DataBean.ListBean> items;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Set by every request and cleared only in onViewDestroy, so loadData fetches the first page
     * once for each view.
     */
    private boolean requested = false;
    /**
     * Read from the "type" argument in setupAdapter; it must be non-null before requestPage or the
     * equals calls there throw.
     */
    private String listType;
    private VoteStartActivityBean.DataBean pageData;

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    /**
     * Sends page and pagesize as strings with an empty name; for example page 3 sends page="3" and
     * pagesize="10" to startVote or loadVoteDetail.
     */
    private void requestPage() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("name", "");
        param.put("page", "" + page);
        param.put("pagesize", "" + pageSize);
        if (listType.equals("0")) {
            ((VoteStartContract.Presenter) presenter).startVote(param);
        }else {
            ((VoteStartContract.Presenter) presenter).loadVoteDetail(param);
        }

        // The token is added only when the user has one, but submitVote is called in either case,
        // possibly with an empty map.
        HashMap<String, String> paramsToken = new HashMap<String, String>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(getActivity()))) {
            paramsToken.put("token", UserManager.getInstance().getToken(getActivity()));
        }
        ((VoteStartContract.Presenter) presenter).submitVote(paramsToken);

        requested = true;
    }

    /**
     * The empty view is shown first and stays until showVote gets a non-empty page.
     */
    private void setupAdapter() {
        //初始化数据
        showEmptyView();
        Bundle data = getArguments();
        if (data != null) {
            listType = data.getString("type");
        }
        adapter = new VoteStartActivityAdapter(hostActivity);
        // Type "0" turns on vote display in the adapter; every other type turns it off.
        if (listType.equals("0")) {
            adapter.setShowVotes(true);
        } else {
            adapter.setShowVotes(false);
        }
        mSuperRcyclerview.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        // Two columns, vertical scroll, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 2,
                GridLayoutManager.VERTICAL,
                false);
        mSuperRcyclerview.setLayoutManager(gridLayoutManager);
        // The progress view is stretched to full width so it spans both grid columns.
        mSuperRcyclerview.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;


        //setting the loadmore function

        mSuperRcyclerview.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int remainingItemsBeforeLoading, int maximumVisibleItem) {
                // Loads the next page only while more items exist; for example totalCount 25 with
                // 20 items loaded asks for page 3, while 30 items loaded against 25 just hides the
                // progress view. The 1 passed below is the remaining-item threshold at which the
                // library calls this method.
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
    }


    private void setupListeners() {
        adapter.setOnItemClickListener(new VoteStartActivityAdapter.VoteItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap is ignored when RapidCallGuard reports a rapid repeat for this view id.
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                // Opens details only when checkLoggedIn returns true for this activity, with
                // LoginActivity passed to it.
                if (UserManager.getInstance().checkLoggedIn(hostActivity, LoginActivity.class)) {
                    if (items != null && items.size() > 0) {
                        Intent intent = new Intent(hostActivity, ActivitiesDetailsActivity.class);
                        intent.putExtra("flag", listType);
                        // position is used directly as an index into items.
                        intent.putExtra("id", items.get(position).getId());
                        // Type "0" opens details with status 3 and every other type with status 5,
                        // and listType itself is passed on as "flag".
                        if (listType.equals("0")) {
                            intent.putExtra("status", 3);
                        } else {
                            intent.putExtra("status", 5);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    protected VoteStartContract.Presenter initPresenter() {
        return new VotePresenter(this, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_vote;
    }

    @Override
    protected void initView(View view) {
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_rl));
        EventBus.getDefault().register(this);

        // setupAdapter has to run before setupListeners, which registers its click listener on the
        // adapter it creates.
        setupAdapter();
        setupRecyclerView();
        setupListeners();
    }

    @Override
    protected void loadData() {
        // Skips the load when a request was already sent for this view, so repeated loadData calls
        // do not reset to page 1.
        if (false == requested) {
            page = 1;
            requestPage();
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onViewDestroy() {
        // Cleared so that a recreated view fetches page 1 again; unregistering matches the
        // register call in initView.
        requested = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageHolder event) {
        switch (event.getCode()) {
            // Code -6 reloads from page 1 and every other code is ignored.
            case -6:
                page = 1;
                requestPage();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // An empty message falls back to the request_error string; both are shown for 3000 ms.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(hostActivity, msg, 3000);
        } else {
            ToastUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.request_error), 3000);
        }
        // The empty view replaces the list even when earlier pages had loaded.
        showEmptyView();
    }

    private void showEmptyView() {
        mSuperRcyclerview.setVisibility(View.GONE);
        view_empty.setVisibility(View.VISIBLE);
        tv_empty.setText("暂无活动");
    }

    private void showListView() {
        view_empty.setVisibility(View.GONE);
        mSuperRcyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVote(VoteStartActivityBean vote) {
        if (vote != null) {
            // A negative msg shows the zh text as a toast. Otherwise handleLoginError gets the
            // code first, and data is used only when it returns false and the code is 1.
            int code = vote.getMsg();
            if (vote.getMsg() < 0) {
                ToastUtils.showToast(hostActivity, vote.getZh(), 3000);
            } else if (!UserManager.getInstance().handleLoginError(hostActivity, vote.getMsg(), vote.getZh())) {
                if (code == 1) {
                    if (vote.getData() != null) {
                        pageData = vote.getData();
                        // totalCount is updated before checking whether this page has any entries.
                        totalCount = pageData.getPage_count();
                        if (pageData != null && pageData.getList() != null && pageData.getList().size() > 0) {
                            // Page 1 replaces the adapter's data. A later page is appended and
                            // announced as a range: with 10 items loaded and 10 new ones, the
                            // insert starts at 10 with a count of 10.
                            if (page == 1) {
                                showListView();
                                adapter.setActivities(pageData.getList());
                                // items refers to the response's own list, so later addAll calls
                                // extend that list.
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
                            // An empty page only stops the load-more spinner and leaves whichever
                            // view is showing.
                            mSuperRcyclerview.hideMoreProgress();
                        }
                    }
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
