/*
 * Shows a three-column grid of activities for one brand and lets the user pick one whose cost fits
 * the remaining budget. On creation it registers for EventBus and sends the token to
 * BrandPresenter. The answer comes back through showBrands, which stores the total budget and the
 * list that the click handler reads by position. An accepted click records the item's name, id and
 * price, highlights its cell and shows the cost against what is left. btn_next then sends the
 * name, the incoming id and the chosen id to CreateActivitiesActivity, while errors end in toasts
 * and a MessageHolder with code -3 closes the screen.
 */
package com.android.space.community.module.ui.acitivitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.BrandListContract;
import com.android.space.community.presenter.BrandPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.activities.MoreBrandEntity;
import com.android.space.community.module.entity.user.BrandBean;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.SelectActivityAdapter;
import com.android.space.community.view.MyProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择活动
 */
public class SelectActivities extends BaseActivity implements BrandListContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    MyProgress mMyProgress;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_budget)
    TextView tv_budget;
    @BindView(R.id.tv_surplus_budget)
    TextView tv_surplus_budget;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_activity_price)
    TextView tv_activity_money;

    /**
     * Adapter for the grid; showBrands hands it the same list the click handler indexes into, so
     * adapter positions and list indexes line up.
     */
    private SelectActivityAdapter adapter;
    // 总金额
    private int totalBudget = 0;
    // 活动消耗金额
    private int price;
    // 选择的活动id
    private int selectedId = -1;
    // 品牌名称
    private String brandName;
    // 请求码
    private int msgCode;

    /**
     * Set only by showBrands, and only when the list is non-empty; the click handler reads price,
     * name and id from it by adapter position.
     */
    private List<BrandBean> brands;

    /**
     * Cell currently marked selected; selectItem clears the flag on it when another cell is
     * chosen, so only one cell shows as selected.
     */
    private View selectedView;

    /**
     * Name label of the selected cell, turned white; it is reset to black when a different cell
     * takes over.
     */
    private TextView selectedTextView;

    /**
     * Holds the int extra "id" of the starting intent (0 when absent) and is passed on unchanged
     * as "type" to the next screen; TriggerNewActivities puts the user's own brand id there.
     */
    private int type;

    // 判断选中的活动是否可选
    private boolean selectable;

    // 选中的活动消耗的金额
    private double selectedPrice;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can override newPresenter to supply another
        // BrandListContract.Presenter.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Steps run in order: header, grid layout, brand request with adapter creation, then the
        // click listener, which needs adapter to exist.
        setContentView(R.layout.activity_select_activities);
        // Registered here and unregistered in onDestroy, so onCloseEvent receives MessageHolder
        // posts only while the screen lives.
        EventBus.getDefault().register(this);
        initViews();
        setupLayoutManager();
        initAdapter();
        setupItemClick();
    }

    protected BrandListContract.Presenter newPresenter() {
        return new BrandPresenter(this, this);
    }

    private void initViews() {
        initHeader();
    }

    private void initHeader() {
        // Starts as the R.string.brand_diy text; an accepted click replaces it with the chosen
        // item's name.
        brandName = getResources().getString(R.string.brand_diy);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("选择活动");
        iv_back_finish.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("id", 0);
    }

    private void setupLayoutManager() {
        // Three columns, vertical orientation, not reversed.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void initAdapter() {
        requestBrands();
        adapter = new SelectActivityAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 点击处理
     */
    private void selectItem(View view, TextView textView, int position) {
        // The previous cell is deselected only if it is a different view; clicking the same cell
        // again keeps it selected, since the click handler has just set it.
        if (null != selectedView && selectedView != view) {
            selectedView.setSelected(false);
        }

        if (null != selectedTextView && selectedTextView != textView) {
            selectedTextView.setTextColor(getResources().getColor(R.color.black));
        }

        selectedView = view;
        selectedTextView = textView;
        textView.setTextColor(Color.WHITE);
        // Cost label: amounts of 10000 or more are divided as doubles and shown with 万, e.g. 25000
        // gives "2.5万XAD"; smaller ones print the int price, e.g. 800 gives "800XAD".
        String activity_price = selectedPrice >= 10000 ? selectedPrice/10000+"万XAD" : price+"XAD";
        // Remaining label uses the same rule on totalBudget minus the cost, e.g. total 30000 and
        // cost 8000 leaves 22000 and shows "2.2万XAD", while total 5000 and cost 800 shows
        // "4200XAD".
        String p_price = (totalBudget-selectedPrice) >= 10000 ? (totalBudget - selectedPrice)/10000+"万XAD" : (totalBudget- price)+"XAD";
        tv_activity_money.setText(activity_price);
        tv_surplus_budget.setText("剩余"+p_price);
        // The width work is posted 10 ms later on a Handler for this thread, giving ll_price, just
        // made visible by the click handler, a chance to be laid out so getWidth returns its real
        // size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int sw = ll_price.getWidth();
                // A width still at 0 means no layout has happened yet, so FitViewUtil's scaled
                // value for 1080 px is used instead.
                if(sw == 0){
                    sw = FitViewUtil.scaleValue(SelectActivities.this, 1080, TypedValue.COMPLEX_UNIT_PX);
                }
                // 活动金额占总金额的比例, 限制在 1/4 到 3/4 之间
                double lw = (double) price / (double) totalBudget;
                // Example: price 200 of total 1000 gives 0.2, raised to 0.25; 900 of 1000 gives
                // 0.9, lowered to 0.75; with sw 800 the label gets 200 or 600 px.
                if(lw < 1.0/4){
                    lw = 1.0/4;
                }
                if(lw > 3.0/4){
                    lw = 3.0/4;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_activity_money.getLayoutParams();
                // The fraction times the row width is truncated to int; the params are changed in
                // place and set back, so the view requests a new layout.
                layoutParams.width = (int)(lw*sw);
                tv_activity_money.setLayoutParams(layoutParams);
            }
        },10);
    }

    /**
     * 品牌请求
     */
    private void requestBrands() {

        // The load goes out only when getTokenOrLogin, given LoginActivity, returns a non-empty
        // token; otherwise no request is made and the grid stays empty. The cast to
        // BrandListContract.Presenter holds when presenter is what createPresenter returned.
        Map<String, String> params = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))) {
            params.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class));
            ((BrandListContract.Presenter) presenter).loadBrands(params);
        }
    }

    /**
     * 点击条目
     */
    private void setupItemClick() {
        // 条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are handled only when checkLoggedIn, given LoginActivity, reports a
                // logged-in user.
                if(UserManager.getInstance().checkLoggedIn(SelectActivities.this, LoginActivity.class)){
                    // brands must already be filled by showBrands; position indexes the same list
                    // the adapter holds.
                    price = brands.get(position).getPrice();
                    selectedPrice = price;
                    // 判断剩余金额是否足够
                    if((totalBudget - price) < 0){
                        // A cost above the budget only shows a toast and leaves the selected cell,
                        // name and id as they were. Example: budget 500 and price 600 gives -100
                        // and is rejected, while price 500 gives 0 and is accepted.
                        selectable = false;
                        // 金额不足
                        ToastUtils.showToast(SelectActivities.this, "金额不足!", 3000);
                    }else {
                        // 可选中
                        selectable = true;
                        // The new cell is marked selected before selectItem runs, which then
                        // clears the old one.
                        view.setSelected(true);
                        brandName = brands.get(position).getName();
                        selectedId = brands.get(position).getId();
                        ll_price.setVisibility(View.VISIBLE);
                        // The name label inside the cell is looked up so selectItem can recolor
                        // it.
                        TextView tv = (TextView) view.findViewById(R.id.item_activity_name);
                        selectItem(view, tv, position);
                    }
                }
            }
        });
    }



    /**
     * 点击返回 or 下一步, 将品牌名称传递过去
     */
    @OnClick({ R.id.iv_back_finish, R.id.btn_next})
    public void onClick(View view) {
        // Both buttons are ignored when RapidCallGuard.isRapidCall reports a repeated call for the
        // view id.
        if (!RapidCallGuard.isRapidCall(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_back_finish:
                    // 点击返回键
                    finish();
                    break;
                case R.id.btn_next:
                    // -1 marks that nothing has been chosen; only an accepted item click replaces
                    // it.
                    if( selectedId != -1){
                        // 选择了活动,跳转到下一个界面
                        Intent intent = new Intent(SelectActivities.this, CreateActivitiesActivity.class);
                        intent.putExtra("brandname", brandName);
                        // type carries the id this screen received, and id carries the chosen
                        // item's id.
                        intent.putExtra("type", type);
                        intent.putExtra("id", selectedId);
                        startActivity(intent);
                    }else {
                        // 弹出提示没有选择活动
                        ToastUtils.showToast(this, "请选择活动", 3000);
                    }
                    break;
            }
        }
    }


    @Override
    public void showError(String error) {
        // Empty or null error text falls back to the R.string.request_error message.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, error, 3000);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
        }
    }

    @Override
    public void showBrands(MoreBrandEntity result) {
        if (null != result) {
            msgCode = result.getMsg();
            // Negative msg codes show the zh text. Other codes go to handleLoginError first, and
            // the data is used only when that returns false and the code is 1.
            if (result.getMsg() < 0) {
                ToastUtils.showToast(this, result.getZh(), 3000);
            } else {
                if (!UserManager.getInstance().handleLoginError(this, result.getMsg(), result.getZh())) {
                    if (msgCode == 1) {
                        if (null != result.getData()) {
                            // The total is stored even when the list is missing or empty; in that
                            // case brands and the grid keep their earlier contents.
                            totalBudget = result.getData().getTotal();

                            if (null != result.getData().getList() && result.getData().getList().size() > 0) {
                                brands = result.getData().getList();
                                adapter.setNewData(brands);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Delivered on the main thread; code -3 closes this screen, as it does in
     * TriggerNewActivities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(MessageHolder message) {
        //关闭该页面
        if (message.getCode() == -3) {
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
