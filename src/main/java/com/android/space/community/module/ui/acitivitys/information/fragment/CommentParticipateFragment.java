/*
 * Shows a paged, pull-to-refresh list of comment rows that the presenter loads through
 * requestReceivedComments. initView stores the activity as context, sets up the recycler view,
 * then the adapter (which also sets the empty view and the listeners), and registers with EventBus
 * last. Results arrive in showReceivedComments, which replaces the rows on page 1 and appends them
 * on later pages based on currentPage; the load-more listener and the error paths move that page
 * forward and back. A row click records its index for onLikeEvent, which later updates like and
 * nolike counts on that row from a sticky event.
 */
package com.android.space.community.module.ui.acitivitys.information.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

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
 * 评论
 */
public class CommentParticipateFragment extends BaseFragmentNoLazy implements
        SwipeRefreshLayout.OnRefreshListener, MyInformationCommentContract.MyInformationCommentView {
    /**
     * Set in initView from getActivity(). The layout manager is built from it, so it must be set
     * before initRecyclerView runs.
     */
    private Context context;//上下文环境
    /**
     * Created in initAdapter, which also sets its empty view and listeners before anything can
     * load.
     */
    private FragmentInformationAdapter adapter;
    /**
     * Filled by CommentParticipateFragment_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.superRecyclerview)
    RecyclerView mSuperRecyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * onDestroyView calls unbind on this only when it is non-null.
     */
    private Unbinder unbinder;
    // 当前页数
    private int currentPage = 1;
    /**
     * Set on every accepted item-child click and read by onLikeEvent; it stays 0 until the first
     * click.
     */
    private int selectedPosition;//当前adapter点击的位置


    @Override
    protected BasePresenter createPresenter() {
        // loadComments casts the base presenter field to MyInformationCommentPresenter, so
        // initPresenter must return that type.
        return initPresenter();
    }

    protected MyInformationCommentContract.MyInformationCommentPresenter initPresenter() {
        return new MyInfomationCommentPresenter(this, getActivity());
    }

    /***
     * 初始化引用
     */
    private void initRecyclerView() {
        // 初始化recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(mLayoutManager);
        // Pulling the list down calls onRefresh, which reloads page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /***
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new FragmentInformationAdapter();
        // The empty view appears whenever the adapter holds no rows, for example after page 1
        // returns no content.
        adapter.setEmptyView(R.layout.item_data_no_more, mSuperRecyclerView);
        mSuperRecyclerView.setAdapter(adapter);
        // Listeners are attached here, so they already exist when loadData requests the first
        // page.
        setListeners();
    }

    private void setListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap on the same view id in quick succession is dropped, so one activity
                // is not opened twice.
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                selectedPosition = position;
                switch (view.getId()) {
                    case R.id.item_rl_comment://评论
                        // Both branches pass the row object through ActivityNavigator as a
                        // Serializable, so the row type must implement Serializable or the cast
                        // throws.
                        ActivityNavigator.getInstance().startWithSerializable(getActivity(),
                                CommentInfomaitonActivity.class, (Serializable) CommentParticipateFragment.this.adapter.getData().get(position));
                        break;
                    case R.id.item_rl_content://详情
                        ActivityNavigator.getInstance().startWithSerializable(getActivity(), InformationCommentActivity.class,
                                (Serializable) CommentParticipateFragment.this.adapter.getData().get(position));
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; a failure in showReceivedComments or
                // showError steps it back.
                currentPage++;
                loadComments(currentPage);
            }
        }, mSuperRecyclerView);
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops sticky like events during teardown; the unbind runs after the
        // base class's onDestroyView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (unbinder != null) {

            unbinder.unbind();
        }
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
        context = getActivity();
        // Scales the recycler view itself rather than a wrapping container.
        FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.superRecyclerview));

        initRecyclerView();
        initAdapter();
        // Registered last because sticky delivery happens on register and onLikeEvent reads
        // adapter.
        EventBus.getDefault().register(this);
    }


    private void loadComments(int page) {
        Map<String, String> map = new HashMap<>();
        // The token is added only when getTokenOrLogin returns a non-empty value; otherwise only
        // the page is sent.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(getActivity(), LoginActivity.class))) {
            map.put("token", UserManager.getInstance().getTokenOrLogin(getActivity(), LoginActivity.class));
        }
        // The page goes out as a decimal string, e.g. "2" for the second page.
        map.put("page", page + "");
        ((MyInformationCommentContract.MyInformationCommentPresenter) presenter).requestReceivedComments(map);
    }

    @Override
    protected void loadData() {
        loadComments(currentPage);
    }

//#################MyInformationCommentView接口实现##########################

    @Override
    public void showMyComments(MyInfomationCommentEntity infomationCommentEntity) {
    }

    @Override
    public void showReceivedComments(MyInfomationCommentEntity infomationCommentEntity) {
           // A msg of 1 counts as success; unlike showMyComments, this path does not read any
           // count field.
           if (infomationCommentEntity.getMsg()==1){
               if (ObjectUtils.isNotEmpty(infomationCommentEntity.getData())){
                   // An empty content list clears the rows on page 1 and ends paging on later
                   // pages. A missing data object also ends paging.
                   if (ObjectUtils.isNotEmpty(infomationCommentEntity.getData().getContent())) {
                       // Page 1 replaces the rows, for a refresh or the first load. Page 2 with 10
                       // rows appends them after the rows already shown and marks the load-more
                       // footer complete.
                       if (currentPage == 1) {
                           adapter.setNewData(infomationCommentEntity.getData().getContent());
                       } else {
                           adapter.addData(infomationCommentEntity.getData().getContent());
                           adapter.loadMoreComplete();
                       }
                   } else if (currentPage == 1) {
                       adapter.setNewData(infomationCommentEntity.getData().getContent());
                   } else {
                       adapter.loadMoreComplete();
                       adapter.loadMoreEnd();
                   }
               }else {
                   adapter.loadMoreComplete();
                   adapter.loadMoreEnd();
               }
           }else{
               // Codes -4 and -5 are handled like an empty page: rows are cleared on page 1 and
               // paging is ended.
               if (infomationCommentEntity.getMsg()== -4 || infomationCommentEntity.getMsg() == -5){
                   if (currentPage == 1) {
                       adapter.setNewData(new ArrayList<MyInfomationCommentEntity.DataBean.ContentBean>());
                   }
                   adapter.loadMoreComplete();
                   adapter.loadMoreEnd();
               }else {
                   // Other codes go to handleLoginError with the zh text; a failed load-more moves
                   // the page back so a retry asks for it again.
                   UserManager.getInstance().handleLoginError(getActivity(), infomationCommentEntity.getMsg(), infomationCommentEntity.getZh());
                   if (currentPage > 1) {
                       currentPage--;
                       adapter.loadMoreFail();
                   }
               }
           }
        // Runs after every branch, so the refresh spinner stops whatever the response.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Only a running load-more is rolled back: a failed page 3 sets currentPage to 2 and shows
        // the retry footer.
        if (adapter != null && adapter.isLoading()) {
            currentPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Only the page is reset; load-more stays enabled during the refresh.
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
        // Delivered on registration too, because the event is sticky. Counts change only for
        // status 1 and an in-range selectedPosition; they are written into the row's act object
        // and appear when the row is next bound.
        if (ObjectUtils.isNotEmpty(likeData) && likeData.getStatus() == 1
                && selectedPosition < adapter.getData().size()) {
            ((MyInfomationCommentEntity.DataBean.ContentBean) adapter.getData().get(selectedPosition)).getAct().setLike(likeData.getLike());
            ((MyInfomationCommentEntity.DataBean.ContentBean) adapter.getData().get(selectedPosition)).getAct().setNolike(likeData.getNoLike());
        }
    }
}
