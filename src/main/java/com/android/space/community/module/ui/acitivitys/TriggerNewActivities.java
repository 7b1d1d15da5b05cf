/*
 * Shows the user's independent and community brands in two fixed four-column grids. From here the
 * user can go to activity selection, brand registration, the full brand list or the leader
 * candidate screens. initData sends the token to TriggerPresenter, and showTriggerNew stores the
 * user's brand type, brand id and status. It also sets the registration link's text or hides it,
 * and loads both lists, padding each with a blank BrandBean when it holds fewer than 8 items. Item
 * clicks ignore that blank last cell, require a non-zero brand type and open SelectActivities only
 * for the user's own brand id; showError also pads both lists and loads them.
 */
package com.android.space.community.module.ui.acitivitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.TriggerNewContract;
import com.android.space.community.presenter.TriggerPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.activities.TriggerNewEntity;
import com.android.space.community.module.entity.user.BrandBean;
import com.android.space.community.module.ui.acitivitys.user.activity.BrandRegisterActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.AllBrandAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 触发新活动
 */
public class TriggerNewActivities extends BaseActivity implements TriggerNewContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    @BindView(R.id.tv_register_independent_brand)
    TextView tv_register_independent_brand;

    @BindView(R.id.tv_brand_leader_candidate)
    TextView tv_brand_leader_candidate;

    @BindView(R.id.tv_space_leader_candidate)
    TextView tv_space_leader_candidate;

    @BindView(R.id.tv_more_community_brand)
    TextView tv_more_community_brand;

    @BindView(R.id.independent_recyclerview)
    RecyclerView independent_recyclerview;

    @BindView(R.id.community_recyclerview)
    RecyclerView community_recyclerview;

    /**
     * Grid of independent brands; its list comes from getAlone in showTriggerNew.
     */
    private AllBrandAdapter independentAdapter;

    /**
     * Grid of community brands; its list comes from getCommunity.
     */
    private AllBrandAdapter communityAdapter;

    /**
     * Code from the last showTriggerNew response.
     */
    private int msgCode;
    // 品牌 id 或 类型
    private int brandId, brandType;
    // 社区品牌数量
    private int communityCount = 0;
    // 独立品牌数量
    private int independentCount = 0;

    /**
     * These are the lists the adapters hold, trailing blank BrandBean included, so click positions
     * index them directly; independentCount and communityCount keep the real counts from before
     * that cell is added.
     */
    private List<BrandBean> independentBrands, communityBrands;

    // 状态
    private int status = -1;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can supply another
        // TriggerNewContract.Presenter.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters and their click listeners are set up before initData sends the request, so both
        // adapters exist when the presenter calls back.
        setContentView(R.layout.activity_trigger_new_activities);
        // Paired with the unregister in onDestroy; while registered, onCloseEvent can close the
        // screen.
        EventBus.getDefault().register(this);
        initViews();
        setupLayoutManagers();
        initAdapters();
        setupItemClick();
        initData();
    }

    protected TriggerNewContract.Presenter newPresenter() {
        return new TriggerPresenter(this, this);
    }

    private void initViews() {
        initHeader();
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("触发新活动");
        iv_back_finish.setVisibility(View.VISIBLE);
        // 更多社区品牌设置下划线
        setUnderline(tv_more_community_brand);
        // 品牌领袖候选设置下划线
        setUnderline(tv_brand_leader_candidate);
        // 注册品牌设置下划线
        setUnderline(tv_register_independent_brand);
        // 空间领袖候选设置下划线
        setUnderline(tv_space_leader_candidate);
    }

    // 设置下划线
    private void setUnderline(TextView textView) {
        // setPaintFlags replaces every paint flag with just the underline flag, which drops
        // anti-aliasing too, so the next line turns it back on.
        textView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);// 设置下划线
        textView.getPaint().setAntiAlias(true);// 抗锯齿
    }

    private void setupLayoutManagers() {
        // 独立品牌列表
        GridLayoutManager independentManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        independent_recyclerview.setLayoutManager(independentManager);
        // Same setup for the community grid.
        GridLayoutManager communityManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        community_recyclerview.setLayoutManager(communityManager);
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // Both lists start empty and non-null, so showError can pad them even when no response has
        // arrived.
        independentBrands = new ArrayList<>();
        communityBrands = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        // The load goes out only when getTokenOrLogin, given LoginActivity, returns a non-empty
        // token; the cast holds when presenter is what createPresenter returned.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))) {
            params.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class));
            ((TriggerNewContract.Presenter) presenter).loadTriggerNew(params);
        }
    }

    private void initAdapters() {

        // Two separate AllBrandAdapter instances, one per grid, created before setupItemClick
        // attaches listeners to them.
        independentAdapter = new AllBrandAdapter();
        communityAdapter = new AllBrandAdapter();
        community_recyclerview.setAdapter(communityAdapter);
        independent_recyclerview.setAdapter(independentAdapter);
    }

    /**
     * 条目点击
     */
    private void setupItemClick() {

        // Community clicks are skipped when RapidCallGuard reports a repeat for the view id, or
        // when checkLoggedIn does not report a logged-in user.
        communityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 判断防抖
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                // 判断是否登录
                if (UserManager.getInstance().checkLoggedIn(TriggerNewActivities.this, LoginActivity.class)) {
                    // Example: communityCount 3 makes the list size 4, so positions 0 to 2 are
                    // brands and position 3, the blank cell, does nothing. With 8 or more brands
                    // no blank cell was added, the count test fails and every position is handled.
                    if (null != communityBrands && communityBrands.size() > 0) {
                        // 判断只能是我的品牌,而不能是"+"
                        if (communityCount < 8 && position == communityBrands.size() - 1) {
                            // 末尾的"+"占位项不处理
                        } else {
                            // 未注册自己的品牌时给出提示
                            if (brandType == 0) {
                                // With brandType 0 only this toast is shown; any other type goes
                                // on to compare the item's id with brandId.
                                ToastUtils.showToast(TriggerNewActivities.this, "您还未注册自己的社区品牌", 3000);
                            } else {
                                // 判断是否自己的品牌
                                if (communityBrands.get(position).getId() == brandId) {
                                    // 跳转到选择活动界面
                                    Intent intent = new Intent(TriggerNewActivities.this, SelectActivities.class);
                                    // Only the cell whose id equals brandId opens
                                    // SelectActivities, which reads this value as its "id" extra
                                    // and forwards it as "type".
                                    intent.putExtra("id", communityBrands.get(position).getId());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(TriggerNewActivities.this, "请选择自己的品牌", 3000);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Independent clicks follow the same rules as community clicks, using independentCount,
        // independentBrands and their own toast text.
        independentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 判断防抖
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                // 判断是否登录
                if (UserManager.getInstance().checkLoggedIn(TriggerNewActivities.this, LoginActivity.class)) {
                    if (null != independentBrands && independentBrands.size() > 0) {
                        // 判断只能是我的品牌,而不能是"+"
                        if (independentCount < 8 && position == independentBrands.size() - 1) {
                            // 末尾的"+"占位项不处理
                        } else {
                            // 未注册自己的品牌时给出提示
                            if (brandType == 0) {
                                ToastUtils.showToast(TriggerNewActivities.this, "您还未注册自己的独立品牌", 3000);
                            } else {
                                // 判断是否自己的品牌
                                if (independentBrands.get(position).getId() == brandId) {
                                    // 跳转到选择活动界面
                                    Intent intent = new Intent(TriggerNewActivities.this, SelectActivities.class);
                                    intent.putExtra("id", independentBrands.get(position).getId());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(TriggerNewActivities.this, "请选择自己的品牌", 3000);
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * 按钮点击事件
     */
    @OnClick({R.id.iv_back_finish, R.id.tv_register_independent_brand, R.id.tv_more_community_brand, R.id.tv_space_leader_candidate, R.id.tv_brand_leader_candidate})
    public void onClick(View view) {
        // All five buttons share the RapidCallGuard check; the Intent is built here and gets a
        // target class only in the case that uses it.
        if (!RapidCallGuard.isRapidCall(view.getId())) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.iv_back_finish:
                    finish();
                    break;
                // With brandType 0 the registration screen opens directly; otherwise only status 2
                // opens it, and other statuses do nothing. Both paths send the string "1" as the
                // "brandType" extra.
                case R.id.tv_register_independent_brand:
                    // 注册自主品牌
                    if (brandType == 0) {
                        intent.setClass(this, BrandRegisterActivity.class);
                        intent.putExtra("brandType", "1");
                        startActivity(intent);
                    } else {
                        // 状态: 1 已注册, 0 审核中, 2 可重新注册
                        if (status == 2) {
                            // 跳转到品牌注册界面
                            intent.setClass(this, BrandRegisterActivity.class);
                            intent.putExtra("brandType", "1");
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.tv_more_community_brand:
                    // Opens the full brand list with int extra flag 0.
                    intent.setClass(this, AllBrandActivity.class);
                    intent.putExtra("flag", 0);
                    startActivity(intent);
                    break;
                // Both leader links open LeaderCandidateActivity and differ only in the string
                // extra leaderType: "0" for the brand link, "1" for the space link.
                case R.id.tv_brand_leader_candidate:
                    // 品牌领袖候选
                    intent.setClass(this, LeaderCandidateActivity.class);
                    intent.putExtra("leaderType", "0");
                    startActivity(intent);
                    break;
                case R.id.tv_space_leader_candidate:
                    // 空间领袖候选
                    intent.setClass(this, LeaderCandidateActivity.class);
                    intent.putExtra("leaderType", "1");
                    startActivity(intent);
                    break;
            }
        }
    }


    @Override
    public void showError(String error) {
        // Empty or null error text falls back to R.string.request_error.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, error, 3000);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
        }

        // After an error each list is null-checked, given a blank BrandBean if it has fewer than 8
        // items, and loaded. Example: with both lists still empty from initData, each grid shows
        // one blank cell and both counts stay 0, so that cell ignores clicks.
        if (null == communityBrands) {
            communityBrands = new ArrayList<>();
        }
        if (communityBrands.size() < 8) {
            communityBrands.add(new BrandBean());
        }
        // setMaxCount receives the real count, not the padded list size.
        communityAdapter.setMaxCount(communityCount);
        communityAdapter.setNewData(communityBrands);

        if (null == independentBrands) {
            independentBrands = new ArrayList<>();
        }
        if (independentBrands.size() < 8) {
            independentBrands.add(new BrandBean());
        }
        independentAdapter.setMaxCount(independentCount);
        independentAdapter.setNewData(independentBrands);

    }

    @Override
    public void showTriggerNew(TriggerNewEntity result) {
        if (null != result) {
            msgCode = result.getMsg();
            // Negative codes show the zh text. Otherwise handleLoginError gets the first chance,
            // and the data is read only when it returns false and the code is 1.
            if (result.getMsg() < 0) {
                ToastUtils.showToast(this, result.getZh(), 3000);
            } else {
                if (!UserManager.getInstance().handleLoginError(this, result.getMsg(), result.getZh())) {
                    if (msgCode == 1) {
                        if (null != result.getData()) {
                            // These three values drive later clicks: brandType and brandId gate
                            // item clicks, and brandType with status gates the registration link.
                            brandType = result.getData().getType();
                            brandId = result.getData().getBrand_id();
                            status = result.getData().getStatus();
                            // 类型为 2 时隐藏注册入口, 类型为 1 时按状态显示
                            if (brandType == 2) {
                                // Type 2 hides the registration link, and type 1 sets its text for
                                // status 0, 1 or 2; other types leave the link as it was.
                                tv_register_independent_brand.setVisibility(View.GONE);
                            } else {
                                if (brandType == 1) {
                                    if (status == 1) {
                                        tv_register_independent_brand.setText("已注册");
                                    } else if (status == 0) {
                                        // 当前正在申请独立品牌
                                        tv_register_independent_brand.setText("审核中");
                                    } else if (status == 2) {
                                        // 显示注册自己的品牌
                                        tv_register_independent_brand.setText("注册自己的独立品牌");
                                    }
                                }
                            }
                            // The returned list itself is stored and then padded, so
                            // independentCount is taken before the blank cell is added. Example: 5
                            // brands give a count of 5, a max count of 5 and a list of 6.
                            if (null != result.getData().getAlone()) {
                                independentBrands = result.getData().getAlone();
                                independentCount = independentBrands.size();
                                independentAdapter.setShowEmptyPlaceholder(false);
                                independentAdapter.setMaxCount(independentCount);
                                if (independentBrands.size() < 8) {
                                    independentBrands.add(new BrandBean());
                                }
                            } else {
                                // With no list in the response a fresh list holds only the blank
                                // cell, independentCount keeps its previous value and
                                // setShowEmptyPlaceholder is not called.
                                independentBrands = new ArrayList<>();
                                independentBrands.add(new BrandBean());
                            }
                            independentAdapter.setNewData(independentBrands);
                            // The community list follows the same steps, with communityCount and
                            // communityAdapter.
                            if (null != result.getData().getCommunity()) {
                                communityBrands = result.getData().getCommunity();
                                communityAdapter.setShowEmptyPlaceholder(false);
                                communityCount = communityBrands.size();
                                communityAdapter.setMaxCount(communityCount);
                                if (communityBrands.size() < 8) {
                                    communityBrands.add(new BrandBean());
                                }
                            } else {
                                communityBrands = new ArrayList<>();
                                communityBrands.add(new BrandBean());
                            }
                            communityAdapter.setNewData(communityBrands);
                        }
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(MessageHolder message) {
        //关闭该页面
        if (message.getCode() == -3) {
            // Code -3 closes this screen; the same event also closes SelectActivities.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an object that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
