/*
 * Shows each history String in a history_item row. It registers clicks on the text and on its
 * delete control, so the host's child-click listener can tell a tap on the entry from a tap on
 * delete.
 */
package com.android.space.community.module.ui.adapter;

import com.android.space.community.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HistoryAdapter extends BaseQuickAdapter {

    public HistoryAdapter() {
        super(R.layout.history_item, R.id.viewgroup_ll);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindHistory(helper, (String) item, position);
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param bean     list data
     * @param position 绑定的position
     */
    protected void bindHistory(BaseViewHolder helper, String bean, int position) {

        // Both ids are registered on every bind; the host tells them apart by view id and uses the
        // position to find the string.
        helper.setText(R.id.history_item_tv, bean)
                .addOnClickListener(R.id.history_item_tv)
                .addOnClickListener(R.id.history_item_del);
    }

}
