/*
 * Shows a three-column grid of leader candidates and a button whose label depends on the
 * leaderType extra. onCreate runs set-up in a fixed order: title bar, grid layout manager, the
 * candidate list, the adapter that receives that list, and then the item click handler that needs
 * the adapter. Candidates are built locally as six entries ranked 1 to 6, and tapping any of them
 * only shows a toast.
 */
package com.android.space.community.module.ui.acitivitys;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.CandidateBean;
import com.android.space.community.module.ui.adapter.LeaderAdapter;
import com.android.space.community.util.RapidCallGuard;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LeaderCandidateActivity extends MyBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_become_leader)
    Button btn_become_leader;

    private List<CandidateBean> candidates;
    private LeaderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_candidate);

        initViews();
        initRecyclerView();
        // Must run before initAdapter, which hands candidates to setNewData; swapping them would
        // pass a null list.
        loadCandidates();
        initAdapter();
        initItemClickListener();
    }

    private void initViews() {
         initTitleBar();
    }


    private void initTitleBar() {
        // "0" selects the brand-leader label and "1" the space-leader label; any other value keeps
        // the button text from the layout.
        String leaderType = getIntent().getStringExtra("leaderType");
        if(leaderType.equals("0")){
            btn_become_leader.setText("成为品牌领袖");
        }else if(leaderType.equals("1")){
            btn_become_leader.setText("成为空间领袖");
        }
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("发布新讨论");
        iv_back_finish.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        // Three columns with vertical scrolling, so the six candidates fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(manager);
    }

    private void loadCandidates() {
        candidates = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CandidateBean bean = new CandidateBean();
            // i + 1 is added as an int before the string join, so i = 0 gives "1" and i = 5 gives
            // "6".
            bean.setRanking(i + 1 + "");
            candidates.add(bean);
        }
    }

    private void initAdapter() {
        adapter = new LeaderAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(candidates);
    }

    private void initItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every position gets the same toast, shown for 2000 ms; the clicked item is never
                // read.
                ToastUtils.showToast(LeaderCandidateActivity.this,"虚位以待",2000);
            }
        });
    }

    @OnClick({R.id.iv_back_finish, R.id.btn_become_leader})
    public void onClick(View view) {
        // Returns early when RapidCallGuard reports a repeat tap on the same view id, on top of
        // the debouncing done by the binding's listener.
        if (RapidCallGuard.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back_finish://  返回
                finish();
                break;
            case R.id.btn_become_leader://  成为领袖
                break;
        }
    }
}
