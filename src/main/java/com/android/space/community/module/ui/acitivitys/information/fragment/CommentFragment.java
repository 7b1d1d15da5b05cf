/*
 * Shows a paged, pull-to-refresh list of comment rows that the presenter loads through
 * requestMyComments. initView builds the recycler view, then the adapter, then the listeners, and
 * registers with EventBus last; loadData then asks for page 1. The presenter answers through
 * showMyComments, which replaces the rows on page 1 and appends them on later pages, using
 * currentPage as the state shared with the load-more listener and the error paths. A row click
 * records its index and opens one of two activities, and a sticky InfomationLikeData event later
 * writes like and nolike counts into that row.
 */
package com.android.space.community.module.ui.acitivitys.information.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.R;
import com.android.space.community.contract.MyInformationCommentContract;
import com.android.space.community.presenter.MyInfomationCommentPresenter;
import com.android.space.community.util.ActivityNavigator;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.InfomationLikeData;
import com.android.space.community.module.entity.information.MyInfomationCommentEntity;
import com.android.space.community.module.ui.acitivitys.information.activity.CommentInfomaitonActivity;
import com.android.space.community.module.ui.acitivitys.information.activity.InformationCommentActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.FragmentInformationAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资讯
 */
public class CommentFragment extends BaseFragmentNoLazy implements
        SwipeRefreshLayout.OnRefreshListener, MyInformationCommentContract.MyInformationCommentView {
    /**
     * Filled by CommentFragment_ViewBinding from the inflated layout, so these are null until
     * binding has run and after unbind.
     */
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.superRecyclerview)
    RecyclerView superRecyclerview;
    @BindView(R.id.comment_layout)
    FrameLayout commentLayout;
    /**
     * Created in initAdapter; setListeners dereferences it, so initView must call initAdapter
     * before setListeners.
     */
    private FragmentInformationAdapter adapter;
    /**
     * Incremented before each load-more request and stepped back when that request fails, so it
     * names the page last asked for; showMyComments reads it to choose between replacing and
     * appending rows.
     */
    private int currentPage = 1;// 当前页数

    /**
     * Set on every accepted item-child click and read by onLikeEvent; it stays 0 until the first
     * click.
     */
    private int selectedPosition;//当前adapter点击的位置

    /**
     * loadComments casts the base presenter field back to MyInformationCommentPresenter, so
     * whatever initPresenter returns must implement that interface.
     */
    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    protected MyInformationCommentContract.MyInformationCommentPresenter initPresenter() {
        return new MyInfomationCommentPresenter(this, getActivity());
    }


    @Override
    public void onDestroyView() {
        // Unregistering before the base teardown stops sticky like events from reaching a fragment
        // whose views are being released; it pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_commentlist;
    }

    /***
     * 初始化页面
     *
     * @param view
     */
    @Override
    protected void initView(View view) {

        // Scales the comment_layout container, the same view that is bound to commentLayout.
        FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.comment_layout));
        initRecyclerView();
        initAdapter();
        setListeners();
        // Registration comes last because a sticky event is delivered on register, and onLikeEvent
        // reads adapter, which must already exist.
        EventBus.getDefault().register(this);
    }

    private void setListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap on the same view id in quick succession is dropped, so one tap
                // cannot open the target activity twice.
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                selectedPosition = position;
                switch (view.getId()) {

                    case R.id.item_rl_comment://评论
                        // The row object is cast to Serializable and passed as the extra, so the
                        // row type must implement Serializable or this cast throws.
                        ActivityNavigator.getInstance().startWithSerializable(getActivity(),
                                CommentInfomaitonActivity.class, (Serializable) CommentFragment.this.adapter.getData().get(position));
                        break;
                    case R.id.item_rl_content://详情
                        // Unlike the comment branch, the detail page gets the row through a plain
                        // Intent under the key "open_activity".
                        Intent intent = new Intent(hostActivity, InformationCommentActivity.class);
                        intent.putExtra("open_activity", (Serializable) CommentFragment.this.adapter.getData().get(position));
                        startActivity(intent);

                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; if the request fails, showMyComments or
                // showError steps it back so a retry asks for the same page again.
                currentPage++;
                loadComments(currentPage);
            }
        }, superRecyclerview);
        // The empty view appears whenever the adapter has no rows, for example after page 1 comes
        // back empty.
        adapter.setEmptyView(R.layout.item_data_no_more, superRecyclerview);
    }

    /***
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity,
                LinearLayoutManager.VERTICAL, false);
        superRecyclerview.setLayoutManager(layoutManager);
        // The user must pull 300 pixels before onRefresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(300);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /***
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new FragmentInformationAdapter();
        superRecyclerview.setAdapter(adapter);
    }

    /***
     * 加载我的评论
     *
     * @param page
     */
    private void loadComments(int page) {
        Map<String, String> map = new HashMap<>();
        // The token goes into the map only when getTokenOrLogin returns a non-empty value;
        // otherwise the request carries only the page.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(getActivity(), LoginActivity.class))) {
            map.put("token", UserManager.getInstance().getTokenOrLogin(getActivity(), LoginActivity.class));
        }
        // The page is sent as a decimal string; page 3 becomes "3".
        map.put("page", page + "");
        ((MyInformationCommentContract.MyInformationCommentPresenter) presenter).requestMyComments(map);
    }

    @Override
    protected void loadData() {
        // currentPage is 1 on the first load, so this fetches the first page.
        loadComments(currentPage);
    }

//#################MyInformationCommentView接口实现##########################

    private int totalPages = 1;

    @Override
    public void showMyComments(MyInfomationCommentEntity infomationCommentEntity) {
        // A msg of 1 counts as success, but rows change only when both data and its count are
        // non-empty; otherwise only the refresh spinner is stopped below.
        if (infomationCommentEntity.getMsg() == 1) {
            if (ObjectUtils.isNotEmpty(infomationCommentEntity.getData()) && ObjectUtils.isNotEmpty(infomationCommentEntity.getData().getCount())) {
                // The count string is parsed as an int, so a non-numeric count throws
                // NumberFormatException.
                totalPages = Integer.parseInt(infomationCommentEntity.getData().getCount());
                if (ObjectUtils.isNotEmpty(infomationCommentEntity.getData().getContent())) {
                    // Page 1 replaces the list, for a refresh or the first load; a later page
                    // appends. For example, 10 rows on page 2 are added after the existing rows,
                    // and the load-more footer is then marked complete.
                    if (currentPage == 1) {
                        adapter.setNewData(infomationCommentEntity.getData().getContent());
                    } else {
                        adapter.addData(infomationCommentEntity.getData().getContent());
                        adapter.loadMoreComplete();
                    }
                } else {
                    // An empty content list means no further pages. The current load is finished
                    // and no more load-more requests are made. On page 1 the old rows are cleared.
                    if (currentPage == 1) {
                        adapter.setNewData(new ArrayList<MyInfomationCommentEntity.DataBean.ContentBean>());
                    }
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // Codes -4 and -5 are handled like an empty page: the list is cleared on page 1 and
            // paging is ended.
            if (infomationCommentEntity.getMsg() == -4 || infomationCommentEntity.getMsg() == -5) {
                if (currentPage == 1) {
                    adapter.setNewData(new ArrayList<MyInfomationCommentEntity.DataBean.ContentBean>());
                }
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            } else {
                // Any other code goes to handleLoginError with the zh text, and a failed load-more
                // moves the page back; on page 1 there is nothing to roll back.
                UserManager.getInstance().handleLoginError(getActivity(), infomationCommentEntity.getMsg(), infomationCommentEntity.getZh());
                if (currentPage > 1) {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        }
        // Reached after every branch, so the pull-to-refresh spinner stops whatever the result.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showReceivedComments(MyInfomationCommentEntity infomationCommentEntity) {
    }

    @Override
    public void showError(String errorMsg) {
        // Acts only while a load-more is running. A failed request for page 3 sets currentPage
        // back to 2 and marks the footer failed, so the retry increments to 3 again.
        if (adapter != null && adapter.isLoading()) {
            currentPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Load-more is switched off so a scroll to the bottom cannot request page 2 while page
            // 1 is being refetched.
            adapter.setEnableLoadMore(false);
        }
        currentPage = 1;
        loadComments(currentPage);

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onViewDestroy() {

    }


    /***
     * 喜欢，不喜欢修改
     *
     * @param likeData
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLikeEvent(InfomationLikeData likeData) {
        // Sticky, so the last posted event is also delivered when the fragment registers. The
        // counts are written only for status 1 and when selectedPosition is inside the current
        // data. They are set on the row's act object in place, and the row shows them the next
        // time it is bound.
        if (ObjectUtils.isNotEmpty(likeData) && likeData.getStatus() == 1
                && selectedPosition < adapter.getData().size()) {
            ((MyInfomationCommentEntity.DataBean.ContentBean) adapter.getData().get(selectedPosition)).getAct().setLike(likeData.getLike());
            ((MyInfomationCommentEntity.DataBean.ContentBean) adapter.getData().get(selectedPosition)).getAct().setNolike(likeData.getNoLike());

        }
    }
}
