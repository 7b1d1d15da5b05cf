/*
 * Shows a paged four-column grid of brands, fetched through a MoreBrandContract presenter, and
 * lets a logged-in user open only their own brand to choose activities. onCreate reads the "flag"
 * extra, builds the grid, sends the first page request and attaches the adapter, and the presenter
 * answers through showMoreBrand or showError. The page counter, totalCount and brandList are
 * shared by the request, the refresh and load-more listeners and both response handlers, and a
 * failed load steps page back. The brand id and type from the latest response decide whether a
 * tapped item may open SelectActivities.
 */
package com.android.space.community.module.ui.acitivitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.MoreBrandContract;
import com.android.space.community.module.entity.activities.MoreBrandEntity;
import com.android.space.community.module.entity.user.BrandBean;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.adapter.AllBrandAdapter;
import com.android.space.community.presenter.MoreBrandPresenterImpl;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllBrandActivity extends BaseActivity implements MoreBrandContract.MoreBrandView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.superRecyclerview)
    SuperRecyclerView mSuperRecyclerView;

    //更多品牌Adapter
    private AllBrandAdapter adapter;
    //一页展示多少数据
    private int pageSize = 40;
    //请求第几页数据
    private int page = 1;
    // 数据总条数
    private int totalCount;
    // 我的品牌的id
    private int brandId;
    /**
     * Brand type from the latest successful response; while it is 0, every item tap only shows a
     * not-registered message.
     */
    private int brandType;
    //品牌集合
    private List<BrandBean> brandList;
    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    //状态码
    private int resultCode;
    private int reservedCount;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.tv_brand_tag)
    TextView tv_brand_tag;
    /**
     * Read from the launching intent's "flag" extra (default 0) and used to choose the url sent
     * with each request.
     */
    private int flag;

    /**
     * BaseActivity's presenter hook; requestBrands later casts the presenter field back to
     * MoreBrandContract.Presenter.
     */
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: setupTitle reads flag before requestBrands uses it to choose the
        // url.
        setContentView(R.layout.activity_more_brand);
        initToolbar();
        initLayoutManager();
        requestBrands();
        initAdapter();
    }

    protected MoreBrandContract.Presenter createPresenter() {
        return new MoreBrandPresenterImpl(this, this);
    }

    private void initToolbar() {
        setupTitle();
    }

    private void setupTitle() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("触发新活动");
        iv_back_finish.setVisibility(View.VISIBLE);
        flag = getIntent().getIntExtra("flag", 0);
    }

    private void initLayoutManager() {
        // Four columns, vertical scrolling, not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 4, OrientationHelper.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(manager);
    }

    private void requestBrands() {
        // A raw map of string values handed to the presenter; for example page 2 with pageSize 40
        // becomes "2" and "40".
        Map map = new HashMap<>();
        // With no token nothing is requested, and a load-more page steps back.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class))) {
            // getTokenOrLogin is called a second time here, and the value from this call is the
            // one sent.
            map.put("token", UserManager.getInstance().getTokenOrLogin(this, LoginActivity.class));
            map.put("page", "" + page);
            map.put("pagesize", "" + pageSize);
            // flag 0 requests the activity/more list, and any other value requests
            // activity/onmore.
            if (flag == 0) {
                map.put("url", "activity/more");
            } else {
                map.put("url", "activity/onmore");
            }
            ((MoreBrandContract.Presenter) presenter).requestMoreBrand(map);
        } else if (page > 1) {
            page--;
            mSuperRecyclerView.hideMoreProgress();
        }
    }

    private void initAdapter() {
        adapter = new AllBrandAdapter();
        mSuperRecyclerView.setAdapter(adapter);

        // The adapter shows this view while it has no items; FitViewUtil scales it before use.
        View view = View.inflate(this, R.layout.view_empty, null);
        FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_rl));
        ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无品牌");
        adapter.setEmptyView(view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that RapidCallGuard flags as too quick for this view id is ignored.
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                // Only a logged-in user goes on; checkLoggedIn is given LoginActivity for the
                // other case.
                if (UserManager.getInstance().checkLoggedIn(AllBrandActivity.this, LoginActivity.class)) {
                    //未注册品牌时提示
                    if (brandType == 0) {
                        ToastUtils.showToast(AllBrandActivity.this, "您还未注册自己的品牌", 3000);
                        return;
                    }
                    //只能选择自己的品牌
                    if (brandList.get(position).getId() != brandId) {
                        // Reached when the tapped brand's id differs from brandId from the last
                        // response; with brandId 7, only the brand whose id is 7 opens
                        // SelectActivities.
                        ToastUtils.showToast(AllBrandActivity.this, "请选择自己的品牌", 3000);
                        return;
                    }
                    if (brandList != null && brandList.size() > 0) {
                        Intent in = new Intent(AllBrandActivity.this, SelectActivities.class);
                        // The brand id is passed under the "id" extra.
                        in.putExtra("id", brandList.get(position).getId());
                        startActivity(in);
                    }
                }
            }
        });

        // 刷新逻辑
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms on a Handler of the current thread, then restarts from
                // page 1 so showMoreBrand replaces the list instead of appending to it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        requestBrands();
                    }
                }, 2000);
            }
        };

        mSuperRecyclerView.setRefreshListener(refreshListener);
        //加载更多
        mSuperRecyclerView.setupMoreListener(new OnMoreListener() {

            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // More is loaded only when something is already loaded and totalCount exceeds it;
                // with totalCount 95 and pageSize 40, pages 2 and 3 bring 80 and then 95 items,
                // after which 95 > 95 fails and the spinner is just hidden.
                if (brandList != null && brandList.size() > 0) {
                    //总数据大于已经加载数据时，表示还可以加载数据
                    if (totalCount > brandList.size()) {
                        page++;
                        requestBrands();
                    }else {
                        mSuperRecyclerView.hideMoreProgress();
                    }
                }else {
                    mSuperRecyclerView.hideMoreProgress();
                }
            }
        }, 1);
    }

    @OnClick({R.id.iv_back_finish})
    public void onClick(View view) {
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // A failed load-more undoes the page++ from onMoreAsked, so the next attempt asks for the
        // same page again.
        if (page > 1) {
            page--;
            mSuperRecyclerView.hideMoreProgress();
        }
        // A null or empty message falls back to the request_error string.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(this, msg, 3000);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
        }
    }

    @Override
    public void showMoreBrand(MoreBrandEntity moreBrandEntity) {
        if (moreBrandEntity != null) {
            // For load-more pages the progress spinner is hidden as soon as any response arrives,
            // whatever its code.
            if (page > 1) {
                mSuperRecyclerView.hideMoreProgress();
            }
            resultCode = moreBrandEntity.getMsg();
            // A negative msg counts as failure: the page is stepped back and the server's zh text
            // is shown.
            if (resultCode < 0) {
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(this, moreBrandEntity.getZh(), 3000);
            } else if (!UserManager.getInstance().handleLoginError(this, moreBrandEntity.getMsg(), moreBrandEntity.getZh())){
                if (resultCode == 1) {
                    if (moreBrandEntity.getData() != null) {
                        // 品牌类型
                        brandType = moreBrandEntity.getData().getType();
                        // 品牌id
                        brandId = moreBrandEntity.getData().getBrand_id();
                        //总条数
                        totalCount = moreBrandEntity.getData().getCount();
                        // A null or empty list leaves brandList and the adapter as they were, even
                        // on page 1, though totalCount, brandId and brandType have already been
                        // updated.
                        if (moreBrandEntity.getData().getList() != null && moreBrandEntity.getData().getList().size() > 0) {
                            if (page == 1) {
                                // Page 1 replaces brandList with the response list and gives the
                                // adapter a copy, so the later addAll and addData each append to
                                // their own list.
                                brandList = moreBrandEntity.getData().getList();
                                adapter.setNewData(new ArrayList<>(brandList));
                            } else {
                                // Later pages append to both lists, which keeps brandList.size()
                                // equal to the loaded count that onMoreAsked compares with
                                // totalCount.
                                brandList.addAll(moreBrandEntity.getData().getList());
                                adapter.addData(moreBrandEntity.getData().getList());
                                mSuperRecyclerView.hideMoreProgress();
                            }
                        }
                    }
                }
            }
        }
    }
}
