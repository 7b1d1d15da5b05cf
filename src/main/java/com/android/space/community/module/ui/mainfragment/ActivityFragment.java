/*
 * Shows the activity screen: a title bar with a "my activities" icon and a "start activity" icon,
 * a search entry, and two header tabs that swap VoteTabFragment children inside main_frame_layout.
 * initView binds views, registers on EventBus, restores any tagged child tabs and shows tab one.
 * Later taps go through onClick, which calls showFirstTab or showSecondTab and moves the selected
 * state between the two header views. Both show methods share fragmentOne and fragmentTwo through
 * hideFragments, so one child is shown at a time. The two icon actions open their screens only
 * when UserManager returns a token, and onDestroyView unbinds and unregisters.
 */
package com.android.space.community.module.ui.mainfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.MessageHolder;
import com.android.space.community.R;
import com.android.space.community.module.ui.acitivitys.MyActivitiesActivity;
import com.android.space.community.module.ui.acitivitys.TriggerNewActivities;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.mainactivity.SearchActivity;
import com.android.space.community.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFragment extends BaseFragmentNoLazy {

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * The host activity, captured in initView; getResourceString dereferences it, so that method
     * needs initView to have run first.
     */
    private Context context;
    private int tabIndicatorWidth;
    private View rootView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.home_activitys_one)
    View activitys_one;
    @BindView(R.id.home_activitys_two)
    View activitys_two;
    @BindView(R.id.iv_right)
    ImageView iv_trigger;
    @BindView(R.id.iv)
    ImageView iv_my_activities;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    private final String[] tabTitles = {"全部", "金融", "电商", "区块链", "游戏", "品牌", "区域"};

    /**
     * Returns null: this fragment makes no presenter calls and drives its child tabs directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initPresenter() {
        initTitleBar();
    }

    /**
     * Needs both the ButterKnife binding and context, since it writes bound views and reads a
     * string through getResourceString.
     */
    private void initTitleBar() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getResourceString(R.string.activity));
        iv_trigger.setVisibility(View.VISIBLE);
        iv_my_activities.setVisibility(View.VISIBLE);
        iv_my_activities.setImageResource(R.mipmap.iv_love);
        iv_trigger.setImageResource(R.mipmap.iv_add);
    }


    /**
     * ActivityFragment_ViewBinding wires each of these ids to this method. Tab taps pass the tab
     * type (1 or 2) and mark the matching header view selected while clearing the other, so the
     * header mirrors the visible child.
     */
    @OnClick({R.id.rl_search, R.id.iv_right, R.id.iv, R.id.home_activitys_one, R.id.home_activitys_two})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.home_activitys_one:
                showFirstTab(1);
                activitys_one.setSelected(true);
                activitys_two.setSelected(false);
                break;
            case R.id.home_activitys_two:
                showSecondTab(2);
                activitys_one.setSelected(false);
                activitys_two.setSelected(true);
                break;
            case R.id.rl_search://  跳转搜索页
                openActivity(SearchActivity.class);
                break;
            case R.id.iv://  我的活动
                // The screen opens only when getTokenOrLogin returns a non-null token; the same
                // gate guards the start-activity icon below.
                if (UserManager.getInstance().getTokenOrLogin(context, LoginActivity.class) != null) {
                    openActivity(MyActivitiesActivity.class);
                }
                break;
            case R.id.iv_right://  发起活动
                if (UserManager.getInstance().getTokenOrLogin(context, LoginActivity.class) != null) {
                    openActivity(TriggerNewActivities.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initView bound it. Unbinding clears the
        // view fields and click listeners so the detached view tree is not held by this fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Unregisters only if the registration made in initView is in place, so a second
        // unregister is avoided.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initView(View rootView) {
        // Order matters: scaleValue and getResourceString read context, and the bind must come
        // before initPresenter because initTitleBar writes bound views.
        context = getActivity();
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) rootView.findViewById(R.id.viewgroup_ll));
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        tabIndicatorWidth = com.chad.library.adapter.base.util.FitViewUtil.scaleValue(context, 14.0F, TypedValue.COMPLEX_UNIT_SP);
        initPresenter();
        // Shows tab one with type 1 on creation, so the frame is never empty and the header state
        // matches. Tabs restored with the saved state are reused.
        fragmentOne = (VoteTabFragment) getChildFragmentManager().findFragmentByTag("one");
        fragmentTwo = (VoteTabFragment) getChildFragmentManager().findFragmentByTag("two");
        showFirstTab(1);
        activitys_one.setSelected(true);
    }

    @Override
    protected void loadData() {
        // 小于或等于4.4KitKat设置假状态栏，颜色黑色
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            fake_status_bar.setBackgroundColor(Color.BLACK);
        }


    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onViewDestroy() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageHolder message) {
        message.getCode();
    }

    public String getResourceString(int resId) {

        return context.getResources().getString(resId);
    }

    VoteTabFragment fragmentOne = null;

    /**
     * Adds fragmentOne to main_frame_layout under tag "one" only when it is null, otherwise
     * reusing the instance found in initView. It hides every existing tab, shows this one, then
     * stores type under "acttype" in a fresh arguments Bundle. Hide and show sit in one
     * transaction, and the show comes last, so fragmentOne ends visible. Example: a tap on tab one
     * calls showFirstTab(1), so acttype is 1.
     */
    private void showFirstTab(int type) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragmentOne == null) {
            fragmentOne = new VoteTabFragment();
            transaction.add(R.id.main_frame_layout, fragmentOne, "one");
        }
        hideFragments(transaction);
        transaction.show(fragmentOne);

        //动态传值
        Bundle bundle = new Bundle();
        bundle.putInt("acttype", type);
        fragmentOne.setArguments(bundle);
        // commit is asynchronous, so the tab change applies when the manager runs its pending
        // transactions.
        transaction.commit();
    }

    VoteTabFragment fragmentTwo = null;

    /**
     * Mirrors showFirstTab for fragmentTwo under tag "two"; onClick passes type 2.
     */
    private void showSecondTab(int type) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragmentTwo == null) {
            fragmentTwo = new VoteTabFragment();
            transaction.add(R.id.main_frame_layout, fragmentTwo, "two");
        }
        hideFragments(transaction);
        transaction.show(fragmentTwo);
        Bundle bundle = new Bundle();
        bundle.putInt("acttype", type);
        fragmentTwo.setArguments(bundle);
        transaction.commit();
    }

    /**
     * Hides only the tabs created so far; a null tab was never added and needs no hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragmentOne != null) transaction.hide(fragmentOne);
        if (fragmentTwo != null) transaction.hide(fragmentTwo);
    }

}
