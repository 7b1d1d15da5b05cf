/*
 * Lists BrandBean names as selectable activity rows: convert casts each item, and bindActivityItem
 * writes its name into the row's text view.
 */
package com.android.space.community.module.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.space.community.R;
import com.android.space.community.module.entity.user.BrandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 供选择的活动适配器
 */

public class SelectActivityAdapter extends BaseQuickAdapter{
	
	public SelectActivityAdapter() {
		super(R.layout.item_select_activity, R.id.viewgroup_rl);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Object item, int position){
		BrandBean brandBean = (BrandBean) item;
		bindActivityItem(helper, brandBean, position);
	}
	
	protected void bindActivityItem(BaseViewHolder helper, BrandBean item, int position){
		TextView tv = (TextView) helper.getView(R.id.item_activity_name);
		// An empty name leaves the text view untouched, so a recycled row can still show the
		// previous item's name.
		if (!TextUtils.isEmpty(item.getName())){
			tv.setText(item.getName());
		}
	}
}
