/*
 * Shows a search screen with a query field, a fixed set of hot tags and a search history kept in
 * shared preferences under one key. onCreate binds the views, then wires the keyboard search
 * action, the tag cloud and the history list, in that order. A search appends the trimmed query to
 * the stored list, and a delete or a clear removes entries from it. Each of these ends in
 * refreshHistory, which reloads the list, reverses it so the newest entry comes first and rebuilds
 * the adapter. The field historyList is that same reversed list, so adapter positions index into
 * it directly.
 */
package com.android.space.community.module.ui.mainactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.SharedPrefsStrListUtils;
import com.android.space.community.R;
import com.android.space.community.module.ui.adapter.HistoryAdapter;
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends MyBaseActivity {

    /**
     * Preference key for the history list. loadHistory, item deletion and clear all use it, and
     * the save in setupSearchInput writes the same name as a literal.
     */
    private final String historyPrefName = "HistorySP";

    @BindView(R.id.search_edit_content)
    EditText searchEditContent;
    @BindView(R.id.search_tv_cancel)
    TextView searchTvCancel;
    @BindView(R.id.search_hot_recylcerview)
    TagFlowLayout searchHotRecylcerview;
    @BindView(R.id.search_history_layout)
    LinearLayout searchHistoryLayout;
    @BindView(R.id.search_history_recyclerview)
    RecyclerView searchHistoryRecyclerview;
    @BindView(R.id.search_tv_clear)
    TextView searchTvClear;
    /**
     * Reversed copy of the stored history, newest first, that backs the current adapter; delete
     * looks up entries here by adapter position.
     */
    private List<String> historyList;
    private HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Binding must come before the setup calls, since all three use the annotated view fields.
        ButterKnife.bind(this);

        setupSearchInput();
        setupHotTags();
        refreshHistory();
    }

    /**
     * Reloads history from preferences and rebuilds the list UI. It runs on create, after each
     * search, after each delete and after clear, so every pass builds a new adapter; the
     * decoration and touch listener are added only on the first pass.
     */
    private void refreshHistory() {
        historyList = loadHistory();
        // Stored order is oldest first, so stored [a, b, c] is displayed as c, b, a.
        Collections.reverse(historyList);
        // With no entries the whole history section is hidden, and any existing adapter is left as
        // it was.
        if (!ObjectUtils.isNotEmpty(historyList)) {
            searchHistoryLayout.setVisibility(View.GONE);
        } else {
            searchHistoryLayout.setVisibility(View.VISIBLE);

            searchHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            boolean firstSetup = historyAdapter == null;
            // Item decorations accumulate on the RecyclerView, so this guard keeps a second
            // divider from being stacked on each refresh.
            if (firstSetup) {
                searchHistoryRecyclerview.addItemDecoration(new DividerItemDecoration2(this, LinearLayoutManager.VERTICAL, R.drawable.recycle_divider_itme, 0));
            }
            historyAdapter = new HistoryAdapter();
            historyAdapter.setNewData(historyList);
            searchHistoryRecyclerview.setAdapter(historyAdapter);

            if (firstSetup) {
                searchHistoryRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Toast.makeText(SearchActivity.this, "历史 ItemTouch= " + position, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // Set again on every pass because each pass creates a new adapter.
            historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.history_item_del:{
                            // position refers to the reversed list, so with c, b, a on screen,
                            // tapping delete on row 0 removes c. The stored item is removed by
                            // value, then the list is rebuilt.
                            SharedPrefsStrListUtils.removeItem(SearchActivity.this,historyPrefName,historyList.get(position));
                            refreshHistory();
                        }
                        break;

                        case R.id.history_item_tv:{
                            Toast.makeText(SearchActivity.this, "历史 = " + position, Toast.LENGTH_SHORT).show();
                        }
                        break;

                        default:
                            break;
                    }
                }
            });
        }
    }

    private List<String> loadHistory() {
        // Returns the list in stored order, oldest first; callers that add to it write it back
        // whole.
        List<String> historyItems = SharedPrefsStrListUtils.getStringList(this, historyPrefName);
        return historyItems;
    }

    private void setupSearchInput() {

        //设置EditText的软键盘监听
        searchEditContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false, so
                // the field keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is trimmed before the check and before saving, so input made only
                    // of spaces stores nothing.
                    if (ObjectUtils.isNotEmpty(searchEditContent.getText().toString().trim())){
                        // Appends to the stored order, not the reversed display list, and writes
                        // the whole list back. Duplicates are not filtered, so repeating a query
                        // stores it again.
                        List<String> storedList = loadHistory();
                        storedList.add(searchEditContent.getText().toString().trim());
                        //把集合保存起来
                        SharedPrefsStrListUtils.putStringList(SearchActivity.this, "HistorySP", storedList);
                        refreshHistory();
                    }
                    // The search action is consumed even when nothing was stored.
                    return true;
                }
                return false;
            }

        });
    }

    private void setupHotTags() {
        // Six fixed tag labels. The list is final so the click listener can read a label by
        // position.
        final List<String> hot = new ArrayList<>();
        hot.add("品牌DIY");
        hot.add("街拍大赛");
        hot.add("单品优惠券");
        hot.add("地区新品路演申请");
        hot.add("品牌标语更换");
        hot.add("代言人申请");

        final LayoutInflater inflater = LayoutInflater.from(this);
        searchHotRecylcerview.setAdapter(new TagAdapter<String>(hot) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated against the flow layout with attachToRoot false, and the
                // layout adds the returned view itself.
                View view = inflater.inflate(R.layout.search_item, searchHotRecylcerview, false);
                com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_ll));
                TextView tv = (TextView) view.findViewById(R.id.search_item_name);
                tv.setText(s);
                return view;
            }
        });
        searchHotRecylcerview.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Toast.makeText(SearchActivity.this, "hot = " + hot.get(position), Toast.LENGTH_SHORT).show();
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }

    /**
     * Clicks on the edit field also arrive here but match no case, so they have no effect.
     */
    @OnClick({R.id.search_edit_content, R.id.search_tv_cancel, R.id.search_tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv_cancel:
                finish();
                break;
            case R.id.search_tv_clear:
                // Removes the whole stored list; refreshHistory then finds it empty and hides the
                // section.
                SharedPrefsStrListUtils.removeList(this,historyPrefName);
                refreshHistory();
                break;
        }
    }
}
