/*
 * Lists wallet records page by page for one of two record types, chosen by a "flag" extra.
 * loadData builds a request map with type, token and page and hands it to the presenter. Results
 * return through showPurse, which replaces the list for page 1 and appends for later pages, while
 * showError rolls the page counter back. Pull-to-refresh, tapping the empty view and load-more all
 * go through loadData, with page and totalCount as the shared state that decides whether more
 * pages remain. No request is sent when the stored token is empty.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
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
import com.android.librarys.base.utils.EmptyUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.PurseEntity;
import com.android.space.community.module.ui.adapter.XADDetailsAdapter;
import com.android.space.community.contract.PurseContract;
import com.android.space.community.mvp.presenter.PursePresenter;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.util.FitViewUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class PurseDetailsActivity extends BaseActivity implements PurseContract.PurseView {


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



    @BindView(R.id.superRecyclerview)
    SuperRecyclerView mRecyclerView;


    /**
     * Created in initRecyclerView; the load-more listener reads its size, so it must exist before
     * the first scroll.
     */
    XADDetailsAdapter adapter;

    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * One-based number of the last requested page; it is raised before a load-more request and
     * reset to 1 on refresh.
     */
    private int page=1;
    /**
     * Total record count reported by the server; load-more stops once the adapter holds this many
     * items.
     */
    private int totalCount=0;
    /**
     * "1" selects record type 1 and its title; any other value, including a missing extra, selects
     * type 2.
     */
    String flag=null;
    View emptyView=null;
    TextView emptyTextView;

    /**
     * Returns a fresh presenter from createPresenter on each call.
     */
    protected BasePresenter getStatusBarHeight() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purse_details);
        // initTitle must run before loadData because it reads flag, and initRecyclerView must run
        // before initRefresh so the adapter exists.
        initTitle();
        initRecyclerView();
        initRefresh();
        loadData(page);


    }


    private void initRefresh() {

        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh restarts at page 1, so showPurse replaces the list instead of
                // appending to it.
                page = 1;
                loadData(page);

            }
        };
        mRecyclerView.setRefreshListener(refreshListener);
        mRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // Example: with totalCount 25 and 20 items loaded, page 2 is requested; once 25
                // items are loaded, only the progress view is hidden.
                if (adapter.getData().size()>=totalCount){
                    mRecyclerView.hideMoreProgress();
                }else {
                    // Without a token, page is not incremented, so a later attempt asks for the
                    // same page.
                    if (EmptyUtils.isNotEmpty(UserManager.getInstance().getToken(PurseDetailsActivity.this))) {
                        page++;
                        loadData(page);
                    }
                    mRecyclerView.hideMoreProgress();
                }

            }
        }, 1);


    }


    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new XADDetailsAdapter();
        mRecyclerView.setAdapter(adapter);

        emptyView = View.inflate(this,R.layout.view_image_empty,null);
        FitViewUtil.scaleContentView((ViewGroup) emptyView.findViewById(R.id.viewgroup_rl));
        emptyTextView=(TextView) emptyView.findViewById(R.id.tv_empty);
        // The adapter shows this view while its data is empty; emptyTextView later receives the
        // server's message text.
        adapter.setEmptyView( emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries from the first page.
                page = 1;
                loadData(page);
            }
        });

    }


    private void initTitle() {

        tvTitle.setVisibility(View.VISIBLE);
        ivBackFinish.setVisibility(View.VISIBLE);
        flag = getIntent().getStringExtra("flag");
        if (EmptyUtils.isNotEmpty(flag)){
            if (flag.equals("1")){
                tvTitle.setText(getString(R.string.my_xad_details));
            }else {
                tvTitle.setText(getString(R.string.my_pay_details));
            }
        }else {
            tvTitle.setText(getString(R.string.my_pay_details));
        }

    }





    private void loadData(int pages) {
        Map<String, String> params = new HashMap<>();
        // Both branches send the same keys and differ only in type, "1" or "2"; with an empty
        // token neither sends a request, so no callback follows.
        if (EmptyUtils.isNotEmpty(flag) && flag.equals("1")){
            if (EmptyUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                params.put("type","1");
                params.put("token", UserManager.getInstance().getToken(this));
                params.put("page",String.valueOf(pages));
                ((PurseContract.Presenter) presenter).requestPurse(params);
            }

        }else {

            if (EmptyUtils.isNotEmpty(UserManager.getInstance().getToken(this))) {
                params.put("type","2");
                params.put("token", UserManager.getInstance().getToken(this));
                params.put("page",String.valueOf(pages));
                ((PurseContract.Presenter) presenter).requestPurse(params);
            }


        }

    }




    protected PurseContract.Presenter createPresenter() {
        return new PursePresenter(this, this);
    }

    @OnClick({R.id.iv_back_finish, R.id.tv_back_finish})
    public void onViewClicked(View view) {
        if (RapidCallGuard.isRapidCall(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }

    @Override
    public void showError(String s) {
        // Rolls back the page raised by a failed load-more so the next attempt asks for it again;
        // for example, page 3 fails, page becomes 2, and the next load-more requests 3 again. Page
        // never drops below 1.
        if (page>1){
            page--;
        }
        // Stops the refresh spinner on failure.
        mRecyclerView.setRefreshing(false);
        ToastUtils.showToast(this, s, 2000);
    }

    @Override
    public void showPurse(PurseEntity entity) {
        // The empty-view text is updated whenever data is present, but the list changes only when
        // msg is 1 and count is non-empty.
        if (EmptyUtils.isNotEmpty(entity.getData())){
            emptyTextView.setText(entity.getZh());
            if (entity.getMsg()==1){
                if (EmptyUtils.isNotEmpty(entity.getData().getCount())){
                    // Integer.parseInt throws NumberFormatException if count is not a plain
                    // integer string.
                    totalCount=Integer.parseInt(entity.getData().getCount());
                    // Page 1 replaces the adapter's data; any later page appends to it.
                    if (page==1){
                        adapter.setNewData(entity.getData().getList());
                    }else {
                        adapter.addData(entity.getData().getList());
                    }
                }

            }
        }
    }
}
