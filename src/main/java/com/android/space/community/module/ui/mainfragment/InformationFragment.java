/*
 * Shows a paged news list with a title bar, a menu dialog and a search shortcut. initView binds
 * views and builds the title, menu, list, adapter and pull-to-refresh, then registers on EventBus.
 * On the first visible load, loadData asks the presenter for page 1 and for a second list keyed by
 * the user's token. The presenter answers through showInfomation, which stores pageCount and
 * replaces or appends rows depending on pageIndex, and through showResponse. pageIndex, pageCount,
 * firstLoad and clickedPosition are shared by the refresh, load-more, visibility and like-update
 * paths, and sticky like events update the clicked row.
 */
package com.android.space.community.module.ui.mainfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.InfomationLikeData;
import com.android.space.community.module.entity.information.HomeInformBean;
import com.android.space.community.module.entity.information.InfomationEntity;
import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.module.ui.acitivitys.information.activity.InformationDetailsActivity;
import com.android.space.community.module.ui.acitivitys.information.activity.MyInformationCommentActivity;
import com.android.space.community.module.ui.acitivitys.information.activity.ReleaseInfomationActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.InfomationAdapter;
import com.android.space.community.module.ui.mainactivity.SearchActivity;
import com.android.space.community.contract.InformationContract;
import com.android.space.community.presenter.InfomationListPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.view.dialog.MenuDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * InformationFragment  资讯
 */

public class InformationFragment extends BaseFragmentNoLazy implements InformationContract.InformationView, MenuDialog.MenuItemClickListener {

    @BindView(R.id.superRecyclerview)
    SuperRecyclerView mSuperRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_menu;
    @BindView(R.id.iv)
    ImageView iv_search;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    /**
     * Package-visible. The item-click callback reaches it as InformationFragment.this.adapter
     * because that callback's parameter has the same name.
     */
    InfomationAdapter adapter;
    private InfomationEntity infomationEntity;
    /**
     * -1 means no row. It is reset to -1 whenever page 1 replaces the list, so a like event cannot
     * land on a row that has changed.
     */
    private int clickedPosition = -1;       //记录点击的位置
    private Context context;
    private MenuDialog menuDialog;
    /**
     * Set false in onInvisible and back to true in onDestroyView, so loadData requests data only
     * on the first showing of each view.
     */
    private boolean firstLoad = true;       //第一次加载可见页面
    /**
     * Counts from 1. It is raised before a load-more request and lowered again in showInfomation
     * if that page does not come back with msg 1.
     */
    private int pageIndex = 1;              //页码，默认第一页
    /**
     * Copied from getPagenum of the last successful response; onMoreAsked compares the adapter's
     * row count with it.
     */
    private int pageCount = 0;
    private Handler handler = new Handler();
    private Runnable emptyTask = new Runnable() {
        public void run() {
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private Unbinder unbinder;
    private List<HomeInformBean> informList;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to initPresenter, so presenter holds an
        // InformationContract.InformationPresenter and the casts in this class succeed.
        return initPresenter();
    }

    private void initMenuDialog() {
        // Anchors the menu at the top right. Its three callbacks arrive in onPublishClick,
        // onCancelClick and onCommentsClick.
        menuDialog = new MenuDialog(context);
        menuDialog.getWindow().setGravity(Gravity.RIGHT | Gravity.TOP);
        menuDialog.setCanceledOnTouchOutside(true);//可以由Touch关掉
        //注入监听器
        menuDialog.setMenuItemClickListener(this);
    }

    private void initTitle() {
        informList = new ArrayList<>();
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("资讯");
        iv_menu.setVisibility(View.VISIBLE);
        iv_menu.setImageResource(R.mipmap.menu);
    }

    private void initRecyclerView() {
        //设置布局为线性
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(manager);
        //设置分割线
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mSuperRecyclerView.addItemDecoration(divider);
    }

    private void initAdapter() {
        //添加adapter
        adapter = new InfomationAdapter();
        mSuperRecyclerView.setAdapter(adapter);
        //自定义无数据界面
        View empty = View.inflate(getActivity(), R.layout.view_empty, null);
        //设置界面字体大小
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) empty.findViewById(R.id.viewgroup_rl));
        adapter.setEmptyView(empty);
        //点击重新加载
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view restarts from page 1, which makes showInfomation replace
                // the list.
                pageIndex = 1;
                ((InformationContract.InformationPresenter) presenter).requestInfomationById(pageIndex);
            }
        });
    }

    /**
     * Pull-to-refresh and load-more share pageIndex: refresh resets it to 1, and load-more raises
     * it by one.
     */
    private void initRefresh() {
        //刷新监听器，刷新就会调用presenter中的方法
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //因为页码从1开始，所以初始化为1
                pageIndex = 1;
                ((InformationContract.InformationPresenter) presenter).requestInfomationById(pageIndex);
            }
        };
        mSuperRecyclerView.setRefreshListener(refreshListener);
        //加载更多
        mSuperRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Asks for the next page only while the adapter holds fewer rows than pageCount.
                // For example, pageCount 30 with 20 rows and pageIndex 2 moves pageIndex to 3 and
                // requests page 3, while 30 rows only hide the spinner.
                if (adapter.getData().size() >= pageCount) {
                    mSuperRecyclerView.hideMoreProgress();
                } else {
                    pageIndex = pageIndex + 1;//在原来的基础上 +1
                    ((InformationContract.InformationPresenter) presenter).requestInfomationById(pageIndex);
                    // The spinner is hidden right after the request is sent, not when the page
                    // arrives.
                    mSuperRecyclerView.hideMoreProgress();
                }
            }
        }, 1);
    }

    /**
     * Wired by InformationFragment_ViewBinding: iv_right opens the menu built in initView, and iv
     * opens SearchActivity.
     */
    @OnClick({R.id.iv_right, R.id.iv})
    public void onClicks(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_right://弹出菜单
                if (menuDialog != null) {
                    menuDialog.show();
                }
                break;
            case R.id.iv://跳转到搜索页
                intent.setClass(context, SearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    protected InformationContract.InformationPresenter initPresenter() {
        return new InfomationListPresenter(this, getActivity());
    }

    @Override
    public void onDestroyView() {
        // unbinder is not null-checked here, so this relies on initView having run for this view.
        unbinder.unbind();
        handler.removeCallbacks(emptyTask);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Set after super so that the next created view loads its data again in loadData.
        firstLoad = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView(View rootView) {
        context = getActivity();
        //初始化界面字体尺寸
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) rootView.findViewById(R.id.viewgroup_ll));
        unbinder = ButterKnife.bind(this, rootView);
        initTitle();
        initMenuDialog();
        initRecyclerView();
        initAdapter();
        initRefresh();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        // 小于或等于4.4KitKat设置假状态栏，颜色黑色
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            fake_status_bar.setBackgroundColor(Color.BLACK);
        }
        // Both requests run only on the first visible load of a view. The second sends the token
        // only when one exists, and otherwise sends an empty map.
        if (firstLoad) {
            pageIndex = 1;
            ((InformationContract.InformationPresenter) presenter).requestInfomationById(pageIndex);
            Map<String, String> map = new HashMap<>();
            if (ObjectUtils.isNotNull(UserManager.getInstance().getToken((Context) getActivity()))) {
                map.put("token", UserManager.getInstance().getToken((Context) getActivity()));
            }
            ((InformationContract.InformationPresenter) presenter).requestInfomationList(map);
        }
    }

    @Override
    protected void onInvisible() {
        // Leaving the page resets paging and ends the first-load state, so loadData does not
        // request again when the page is shown later. If later pages were loaded, page 1 is
        // reloaded so the list matches the reset paging.
        if (adapter != null && pageIndex > 1) {
            ((InformationContract.InformationPresenter) presenter).requestInfomationById(1);
        }
        pageIndex = 1;                        //切换后重置页码，刷新调到首页
        firstLoad = false;
    }

    @Override
    protected void onViewDestroy() {
    }

    /**
     * MenuDialog callback for publish; the comments callback below opens its own screen, and
     * cancel does nothing here.
     */
    @Override
    public void onPublishClick(View view) {
        openActivity(ReleaseInfomationActivity.class);
    }

    @Override
    public void onCancelClick(View view) {

    }

    @Override
    public void onCommentsClick(View view) {
        openActivity(MyInformationCommentActivity.class);
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Acts only on a non-null response with msg 1. Page 1 replaces the rows and clears
     * clickedPosition, and any later page appends. Example: pageIndex 2 with msg 1 appends page
     * 2's rows, while pageIndex 2 with another msg drops pageIndex back to 1 so the next load-more
     * asks for page 2 again. A failed page 1 changes nothing.
     */
    @Override
    public void showInfomation(InfomationEntity infomationEntity) {//用于显示资讯
        if (ObjectUtils.isNotNull(infomationEntity) && infomationEntity.getMsg() == 1) {
            this.infomationEntity = infomationEntity;
            //设置页数
            pageCount = infomationEntity.getData().getPagenum();
            if (pageIndex == 1) {// 刷新或第一次加载
                //刷新，更新数据
                clickedPosition = -1;
                adapter.setNewData(infomationEntity.getData().getReg());
            } else {
                //加载更多，添加数据
                adapter.addData(infomationEntity.getData().getReg());
            }
            // The click listener is set again on each successful response and replaces the earlier
            // one.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // RapidCallGuard filters repeated taps on the same view id before anything
                    // else runs.
                    if (RapidCallGuard.isRapidCall(view.getId())) {
                        return;
                    }
                    // Recorded before the checks below; onInfomationLike later writes like counts
                    // into the row at this position.
                    clickedPosition = position;//记录点击的位置
                    if (InformationFragment.this.adapter.getData() == null || InformationFragment.this.adapter.getData().get(position) == null) {
                        return;
                    }
                    RegBean mRegBean = (RegBean) InformationFragment.this.adapter.getData().get(position);
                    if (mRegBean == null || TextUtils.isEmpty(mRegBean.getId())) {
                        return;
                    }
                    // The detail screen opens only with a token, and the RegBean travels in the
                    // "open_activity" extra.
                    if (ObjectUtils.isNotNull(UserManager.getInstance().getTokenOrLogin(getActivity(), LoginActivity.class))) {
                        Intent intent = new Intent(context, InformationDetailsActivity.class);
                        intent.putExtra("open_activity", mRegBean);
                        startActivity(intent);
                    }
                }
            });
        } else if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void showResponse(BaseResponse baseResponse) {
        // Only a non-null response with msg 1 shows its zh text in a 3-second CookieBar and posts
        // an "UpdateUserInfo" InfoMessageEvent. A fragment with no activity does neither.
        if (ObjectUtils.isNotNull(baseResponse) && ObjectUtils.isNotNull(baseResponse.getMsg()) && baseResponse.getMsg() == 1) {
            if (getActivity() != null) {
                new com.liuguangqiang.cookie.CookieBar.Builder(getActivity())
                        .setDuration(3000L)
                        .setMessage(baseResponse.getZh())
                        .show();
                EventBus.getDefault().post(new InfoMessageEvent("UpdateUserInfo"));
            }
        }
    }

    /**
     * 点赞状态变化时更新所点击条目的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInfomationLike(InfomationLikeData likeData) {
        // Sticky delivery means a like posted while this view was not registered still arrives
        // once it registers. The counts are written only for status 1 and a clickedPosition inside
        // the current rows. For example, with 10 rows, positions 0 to 9 qualify and -1 is skipped.
        if (ObjectUtils.isNotNull(likeData) && likeData.getStatus() == 1
                && clickedPosition >= 0 && clickedPosition < adapter.getData().size()) {
            ((RegBean) adapter.getData().get(clickedPosition)).setLike(likeData.getLike());
            ((RegBean) adapter.getData().get(clickedPosition)).setNolike(likeData.getNoLike());
        }
        if (likeData != null) {
            // The sticky event is removed whatever its status, so it is not delivered again on the
            // next registration.
            EventBus.getDefault().removeStickyEvent(likeData);
        }
    }
}
