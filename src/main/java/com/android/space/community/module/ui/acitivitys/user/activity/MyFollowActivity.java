/*
 * Shows the signed-in user's followed accounts as a paged, scrollable list. onCreate loads page 1.
 * Pull-to-refresh and a tap on the empty view reset to page 1, and scrolling to the end requests
 * the next page while the adapter holds fewer items than pageCount. Results come back through
 * showFollowList, which replaces the list for page 1 and appends for later pages, or through
 * showError, which rolls page back. The callbacks share page and pageCount, and initRecyclerView
 * runs before the first load so that adapter and tvEmpty already exist when a result arrives.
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

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.R;
import com.android.space.community.contract.FollowOrFansContract;
import com.android.space.community.mvp.presenter.FollowOrFansPresenter;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.BaseFollowOrFansEntity;
import com.android.space.community.module.ui.adapter.FansOrFollowAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class MyFollowActivity extends BaseActivity implements FollowOrFansContract.FollowOrFansView {

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;
    @BindView(R.id.fans_follow_recyclerview)
    SuperRecyclerView mRecyclerView;


    /**
     * The page most recently requested, starting at 1. It rises by one per load-more and goes back
     * down in showError when a request fails.
     */
    private int page = 1;
    /**
     * Total item count reported by the server, compared with the adapter size to decide whether
     * there is more to load. It stays 0 until the first successful response.
     */
    private int pageCount = 0;
    private FansOrFollowAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private TextView tvEmpty;

    /**
     * Delegates to createPresenter, so both return the same FollowOrFansPresenter type.
     */
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        initTitleBar();

        initRecyclerView();
        loadFollowList(page);
        initRefresh();

    }

    private void initRefresh() {

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so showFollowList replaces the list instead
                // of appending to it.
                page = 1;
                loadFollowList(page);
            }
        };
        mRecyclerView.setRefreshListener(refreshListener);

        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // Request the next page only while fewer items than the reported count are loaded
                if (adapter.getData().size() >= pageCount) {
                    mRecyclerView.hideMoreProgress();
                } else {
                    // For example, with pageCount 25 and 20 items loaded, page goes from 1 to 2;
                    // once 25 are loaded, the branch above runs and nothing more is requested. The
                    // progress bar is hidden right after the request is sent, not when the result
                    // arrives.
                    page++;
                    loadFollowList(page);
                    mRecyclerView.hideMoreProgress();
                }
            }
        }, 1);

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_1dp, 0));
        adapter = new FansOrFollowAdapter();
        mRecyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.view_image_empty, null);
        // Kept so showFollowList can put the server's message text on the empty view.
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries from the first page.
                page = 1;
                loadFollowList(page);
            }
        });
        FitViewUtil.scaleContentView((ViewGroup) emptyView.findViewById(R.id.viewgroup_rl));
        adapter.setEmptyView(emptyView);

    }

    private void initTitleBar() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.my_follow));

        ivBackFinish.setVisibility(View.VISIBLE);
        ivBackFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void showFollowList(BaseFollowOrFansEntity data) {

        tvEmpty.setText(data.getZh());

        if (ObjectUtils.isNotEmpty(data)) {
            if (data.getMsg() == 1) {
                if (ObjectUtils.isNotEmpty(data.getData().getUser())) {
                    // pagenum has to be decimal integer text, or parseInt throws
                    // NumberFormatException.
                    pageCount = Integer.parseInt(data.getData().getPagenum());
                    // page 1 replaces all rows, which covers refresh and retry; any later page
                    // appends. A response with an empty user list leaves both the adapter and
                    // pageCount unchanged.
                    if (page == 1) {
                        adapter.setNewData(data.getData().getUser());
                    } else {
                        adapter.addData(data.getData().getUser());
                    }
                }
            }
        }
    }

    @Override
    public void showFansList(BaseFollowOrFansEntity data) {

    }

    @Override
    public void showError(String error) {
        // The failed page is undone so the next load-more asks for it again. For example, if page
        // 3 fails, page becomes 2 and the next scroll increments it back to 3. Page 1 is never
        // lowered.
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * The parameter shadows the field; every caller passes the field's current value. Without a
     * stored token no request is sent, and the list stays as it is.
     */
    private void loadFollowList(int page) {
        Map<String, String> params = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
            params.put("token", UserManager.getInstance().getToken(this) + "");

            // Both values go to the presenter as strings.
            params.put("page", page + "");
            ((FollowOrFansContract.FollowOrFansPresenter) presenter).requestFollowList(params);
        }
    }

    /**
     * Builds the presenter type that loadFollowList casts presenter to.
     */
    protected FollowOrFansContract.FollowOrFansPresenter createPresenter() {
        return new FollowOrFansPresenter(this, this);
    }

}
