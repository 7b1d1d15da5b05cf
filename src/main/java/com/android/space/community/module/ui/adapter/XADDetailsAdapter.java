/*
 * Lists wallet records: a name, a formatted time and a signed credit amount. The type field
 * decides both the sign and the text color. convert casts each item and delegates to
 * bindDetailsItem.
 */
package com.android.space.community.module.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.android.librarys.base.utils.DateUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.PurseEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 积分详情-item
 */

public class XADDetailsAdapter extends BaseQuickAdapter{
	
	public XADDetailsAdapter() {
		super(R.layout.item_xad_details, R.id.viewgroup_rl);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Object item, int position){
		PurseEntity.DataBean.ListBean listBean = (PurseEntity.DataBean.ListBean) item;
		bindDetailsItem(helper, listBean, position);
	}
	
	protected void bindDetailsItem(BaseViewHolder helper, PurseEntity.DataBean.ListBean item, int position){
		helper.setText(R.id.tv_purse_name, item.getName());
		// An empty time clears the date view, so a recycled row keeps no old date.
		if (ObjectUtils.isNotEmpty(item.getTime())){
			helper.setText(R.id.tv_purse_dete, DateUtils.formatDate(item.getTime()));
		} else {
			helper.setText(R.id.tv_purse_dete, "");
		}
		TextView tv = (TextView) helper.getView(R.id.tv_purse_rule);
		// Only type_class 1 counts as income. Any other value, including 0, is shown as spending,
		// so credit 20 with type 2 appears as "-20".
		if (item.getType_class() == 1){ // 收入
			tv.setText("+" + item.getCredit());
			tv.setTextColor(Color.parseColor("#ef8933")); // 橙色
		} else {
			tv.setText("-" + item.getCredit());
			tv.setTextColor(Color.parseColor("#FF0000")); // 红色
		}
	}
}
