/*
 * Shows the signed-in user's invitations as a paged list with pull-to-refresh, load-more and an
 * empty view. onCreate binds the views, sets up the title bar, requests page 1 and wires the list.
 * Each request goes through the presenter with the stored token and the page number, and the
 * presenter answers through showMyInvitation or showError. The refresh, load-more and empty-view
 * handlers share the page and totalCount fields with those callbacks: refresh resets page to 1,
 * load-more raises it, and a failed request takes the raise back. Page 1 replaces the adapter's
 * rows and later pages append to them.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.MyInvitationContract;
import com.android.space.community.presenter.MyInvitationPresenterImpl;
import com.android.space.community.util.ActivityNavigator;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.module.entity.user.MyInvitationEntity;
import com.android.space.community.module.ui.adapter.MyInvitationAdapter;
import com.chad.library.adapter.base.util.FitViewUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：我的邀请
 */
public class MyInvitationActivity extends BaseActivity implements MyInvitationContract.MyInvitationView {
    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fans_follow_recyclerview)
    SuperRecyclerView mRecyclerView;
    private MyInvitationAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Page of the latest request, starting at 1; the response callbacks read it to choose between
     * replacing and appending, so it must match the request in flight.
     */
    private int page = 1;
    /**
     * Text view inside the empty view; every response sets it to the response's zh text.
     */
    private TextView emptyText;
    /**
     * Total item count taken from the last non-empty response; load-more stops once the adapter
     * holds this many rows. It starts at 0.
     */
    private int totalCount = 0;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;

    /**
     * createPresenter returns this object, and loadInvitations casts the base class's presenter
     * field back to the contract type to make requests.
     */
    protected MyInvitationContract.MyInvitationPresenter buildPresenter() {
        return new MyInvitationPresenterImpl(this, this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind comes before initTitle and the list setup because both use the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        initTitle();
        loadInvitations(page);
        initRecycler();
        initListeners();
    }

    private void initListeners() {
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so its response replaces the list rather than
                // appending to it.
                page = 1;
                loadInvitations(page);
            }
        };
        mRecyclerView.setRefreshListener(refreshListener);
        // The trailing 1 is the threshold handed to SuperRecyclerView for calling onMoreAsked near
        // the end of the list.
        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Stops once the adapter already holds totalCount rows. For example, with
                // totalCount 25 and 20 rows shown, page goes from 2 to 3 and a request is sent;
                // once all 25 rows are shown, further scrolling only hides the progress. The
                // progress is hidden right after sending, not when the response arrives.
                if (adapter.getData().size() >= totalCount) {
                    mRecyclerView.hideMoreProgress();
                } else {
                    page += 1;
                    loadInvitations(page);
                    mRecyclerView.hideMoreProgress();
                }
            }
        }, 1);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider, 0));
        adapter = new MyInvitationAdapter();
        mRecyclerView.setAdapter(adapter);

        // The empty view gets its own click handler that retries from page 1, just as a refresh
        // does.
        View view = View.inflate(this, R.layout.view_image_empty, null);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_rl));
        adapter.setEmptyView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                loadInvitations(page);
            }
        });
    }

    private void initTitle() {
        tvTitle.setText(getString(R.string.my_invitation));
        tvTitle.setVisibility(View.VISIBLE);
        ivBackFinish.setVisibility(View.VISIBLE);

        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("邀请好友");
        // The text button on the right of the title bar opens the invite-friends screen.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.getInstance().start(MyInvitationActivity.this, InvitationFriendsActiviity.class);
            }
        });
    }

    // 加载 邀请列表
    private void loadInvitations(int page) {
        // The page parameter shadows the field of the same name. Without a stored token no request
        // is made, and the list and page keep their state.
        Map<String, String> params = new HashMap<>();
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
            params.put("token", UserManager.getInstance().getToken(this));
            params.put("page", String.valueOf(page));
            ((MyInvitationContract.MyInvitationPresenter) presenter).requestMyInvitation(params);
        }
    }

    @Override
    public void showError(String error) {
        // Undoes the load-more increment so the next scroll asks for the same page again; for
        // example, a failed page 3 request leaves page at 2, and page 1 stays at 1.
        if (page > 1) {
            page -= 1;
        }
        // An empty error text falls back to the request_error string resource.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showToast(this, error, 3000);
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.request_error), 3000);
        }
    }

    @Override
    public void showMyInvitation(MyInvitationEntity myInvitationEntity) {
        // A msg of 1 means success; a negative msg is shown as a toast with the zh text; any other
        // value goes to UserManager.handleLoginError.
        if (ObjectUtils.isNotEmpty(myInvitationEntity)) {
            emptyText.setText(myInvitationEntity.getZh());
            if (myInvitationEntity.getMsg() == 1) {
                // An empty list clears totalCount and the adapter on page 1 and changes nothing on later pages.
                if (ObjectUtils.isNotEmpty(myInvitationEntity.getData().getList())) {
                    // count arrives as a string; parseInt throws NumberFormatException if it is
                    // not a whole number.
                    totalCount = Integer.parseInt(myInvitationEntity.getData().getCount());
                    if (page == 1) {
                        adapter.setNewData(myInvitationEntity.getData().getList());
                    } else {
                        adapter.addData(myInvitationEntity.getData().getList());
                    }
                } else if (page == 1) {
                    totalCount = 0;
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            } else if (myInvitationEntity.getMsg() < 0) {
                ToastUtils.showToast(this, myInvitationEntity.getZh(), 2000);
            } else {
                UserManager.getInstance().handleLoginError(this, myInvitationEntity.getMsg(), "");
            }
        }
    }

    @OnClick({R.id.iv_back_finish})
    public void onViewClicked(View view) {
        // A repeat tap that RapidCallGuard flags for this view id is ignored; otherwise the back
        // arrow closes the screen.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            default:
                break;
        }
    }
}
