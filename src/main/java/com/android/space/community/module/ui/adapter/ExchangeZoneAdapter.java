/*
 * Inflates item_exchange_zone rows for String items. convert casts each item and passes it to
 * bindZone, which sets no views, so rows show the layout as inflated.
 */
package com.android.space.community.module.ui.adapter;

import com.android.space.community.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExchangeZoneAdapter extends BaseQuickAdapter {


    public ExchangeZoneAdapter() {
        super(R.layout.item_exchange_zone, R.id.viewgroup_rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        // The cast throws ClassCastException if an item that is not a String is added.
        bindZone(helper, (String) item, position);
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param bean     list data
     * @param position 绑定的position
     */
    protected void bindZone(BaseViewHolder helper, String bean, int position) {

    }

}
