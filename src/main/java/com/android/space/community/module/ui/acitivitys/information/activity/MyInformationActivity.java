/*
 * Shows a vertical pull-to-refresh, load-more list filled with locally built sample entries.
 * onCreate runs a fixed order: the setup helper creates the backing list and shows the title bar,
 * loadData appends entries, and then the layout manager, adapter and listeners are attached.
 * Refresh clears and refills the list, and load-more appends another batch. Both do their work
 * after a 2000 ms delay posted on a Handler and then notify the adapter. The back arrow finishes
 * the activity.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.space.community.R;
import com.android.space.community.module.entity.information.HomeInformBean;
import com.android.space.community.module.ui.adapter.InfomationAdapter;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyInformationActivity extends MyBaseActivity {
    @BindView(R.id.superRecyclerview)
    SuperRecyclerView mSuperRecyclerView;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private InfomationAdapter adapter;
    private List<HomeInformBean> informationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_information);
        // Must run before loadData, because it creates informationList, which loadData appends to.
        getStatusBarHeight();

        loadData();
        initRecyclerView();
        initAdapter();
        initListeners();
    }

    private void getStatusBarHeight() {
        informationList = new ArrayList<>();
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.my_information));
        iv_back_finish.setVisibility(View.VISIBLE);
    }

    private void loadData() {
        // Each call appends exactly ten identical entries and never replaces existing ones. A
        // caller that wants a fresh set has to clear the list first.
        int page = 10;
        for (int i = 0; i < page; i++) {
            HomeInformBean homeInformBean = new HomeInformBean();
            homeInformBean.setTime("12:00");
            homeInformBean.setStart("正式发售");
            homeInformBean.setIvUrl("http://img01.taopic.com/140926/318765-14092621112261.jpg");
            homeInformBean.setName("阿迪达斯旗下椰子品牌服装");
            homeInformBean.setTitle("阿迪达斯");
            informationList.add(homeInformBean);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(linearLayoutManager);
        mSuperRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void initAdapter() {
        adapter = new InfomationAdapter();
        mSuperRecyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread that calls onRefresh, so the runnable runs
                // there after 2000 ms. It clears the list, refills it to ten entries, and tells
                // the adapter that everything changed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        informationList.clear();
                        loadData();
                        adapter.notifyDataSetChanged();
                    }
                }, 2000);
            }
        };

        mSuperRecyclerView.setRefreshListener(refreshListener);

        OnMoreListener moreListener = new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The size is read before appending so the insert range is exact. For
                        // example, with 20 entries loadData brings the list to 30, and the adapter
                        // is told 10 items were inserted at position 20.
                        int currentSize = informationList.size();
                        loadData();
                        adapter.notifyItemRangeInserted(currentSize, informationList.size() - currentSize);
                        // Hides the footer progress that the view showed when more items were
                        // asked for.
                        mSuperRecyclerView.hideMoreProgress();
                    }
                }, 2000);
            }
        };

        // Registers the load-more callback. The second argument, 1, is the item threshold the
        // library uses to decide when to call onMoreAsked.
        mSuperRecyclerView.setupMoreListener(moreListener, 1);
    }

    @OnClick({R.id.iv_back_finish})
    public void onClick(View view) {
        // Only the back arrow is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
        }
    }
}
