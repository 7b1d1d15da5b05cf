/*
 * Shows the signed-in user's fans as a paged list with pull-to-refresh and load-more. loadFans
 * sends the stored token and a page number to the presenter. showFansList then replaces the
 * adapter's data for page 1 or appends it for later pages. The page field is shared by every path:
 * refresh and the empty view reset it to 1, load-more increments it, and showError steps it back
 * after a failed later page.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.FollowOrFansContract;
import com.android.space.community.mvp.presenter.FollowOrFansPresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.BaseFollowOrFansEntity;
import com.android.space.community.module.ui.adapter.FansOrFollowAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class MyFansActivity extends BaseActivity implements FollowOrFansContract.FollowOrFansView {


    @BindView(R.id.fans_follow_recyclerview)
    SuperRecyclerView mRecyclerView;

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;
    private FansOrFollowAdapter adapter;

    private TextView emptyText;
    /**
     * Current page, starting at 1; showFansList checks it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * Parsed from pagenum on each successful reply and compared with the adapter's item count to
     * stop load-more; it is 0 until the first such reply.
     */
    private int totalPages = 0;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);

        initTitle();
        loadFans(page);
        initRecycler();
        initRefresh();
    }

    private void initRefresh() {
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadFans(page);
            }
        };
        mRecyclerView.setRefreshListener(refreshListener);
        // The trailing 1 is the threshold the library uses to decide when onMoreAsked fires.
        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Stops once the loaded item count reaches totalPages; for example, totalPages 20
                // with 20 items asks for nothing more. Otherwise the next page is requested and
                // the progress is hidden at once, not when the reply arrives.
                if (adapter.getData().size() >= totalPages) {
                    mRecyclerView.hideMoreProgress();
                    return;
                }
                page++;
                loadFans(page);
                mRecyclerView.hideMoreProgress();
            }
        }, 1);

    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_1dp, 0));

        adapter = new FansOrFollowAdapter();
        mRecyclerView.setAdapter(adapter);
        // The empty view doubles as a retry button: tapping it reloads page 1, and emptyText shows
        // the zh text of the latest reply.
        View view = View.inflate(this, R.layout.view_image_empty, null);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadFans(page);
            }
        });
        FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_rl));
        adapter.setEmptyView(view);
    }

    private void initTitle() {
        tvTitle.setText(getString(R.string.my_fans));
        tvTitle.setVisibility(View.VISIBLE);
        ivBackFinish.setVisibility(View.VISIBLE);
    }

    private void loadFans(int page) {
        Map<String, String> params = new HashMap<>();

        // Without a stored token, no request is sent and nothing changes on screen; the page
        // parameter shadows the field.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
            params.put("token", UserManager.getInstance().getToken(this) + "");
            params.put("page", page + "");
            ((FollowOrFansContract.FollowOrFansPresenter) presenter).requestFansList(params);
        }
    }

    protected FollowOrFansContract.FollowOrFansPresenter newPresenter() {
        return new FollowOrFansPresenter(this, this);
    }

    @Override
    public void showError(String message) {
        // Undoes the page++ from load-more so the next attempt asks for the same page again; page
        // is never lowered below 1.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void showFollowList(BaseFollowOrFansEntity baseFollowOrFansEntity) {

    }

    @Override
    public void showFansList(BaseFollowOrFansEntity baseFollowOrFansEntity) {
        // A msg 1 reply with empty user data leaves the list and totalPages unchanged. Negative
        // msg values show zh as a toast, and other non-1 values go to
        // UserManager.handleLoginError.
        if (ObjectUtils.isNotEmpty(baseFollowOrFansEntity)) {
            emptyText.setText(baseFollowOrFansEntity.getZh());
            if (baseFollowOrFansEntity.getMsg() == 1) {
                if (ObjectUtils.isNotEmpty(baseFollowOrFansEntity.getData().getUser())) {
                    // Integer.parseInt throws NumberFormatException if pagenum is not a plain
                    // integer.
                    totalPages = Integer.parseInt(baseFollowOrFansEntity.getData().getPagenum());
                    if (page == 1) {
                        adapter.setNewData(baseFollowOrFansEntity.getData().getUser());
                    } else {
                        adapter.addData(baseFollowOrFansEntity.getData().getUser());
                    }
                }
            } else {
                if (baseFollowOrFansEntity.getMsg() < 0) {
                    ToastUtils.showToast(this, baseFollowOrFansEntity.getZh(), 2000);
                } else {
                    UserManager.getInstance().handleLoginError(this, baseFollowOrFansEntity.getMsg(), "");
                }

            }
        }
    }

    @OnClick({R.id.iv_back_finish, R.id.tv_back_finish})
    public void onViewClicked(View v) {
        // Only iv_back_finish has a case, so other ids bound here pass the guard and do nothing.
        if (RapidCallGuard.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }
}
