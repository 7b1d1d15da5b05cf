/*
 * Registers the transaction-record row layout for BrandBean items; convert casts each item and
 * passes it, together with its position, to bindRecordItem.
 */
package com.android.space.community.module.ui.adapter;

import com.android.space.community.R;
import com.android.space.community.module.entity.user.BrandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 交易记录
 */

public class TransactionRecordAdapter extends BaseQuickAdapter{
	
	public TransactionRecordAdapter() {
		super(R.layout.item_transaction_record, -1);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Object item, int position){
		BrandBean brandBean = (BrandBean) item;
		bindRecordItem(helper, brandBean, position);
	}
	
	protected void bindRecordItem(BaseViewHolder helper, BrandBean item, int position){
	
	}
}
