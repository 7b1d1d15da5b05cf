/*
 * Lists XAD amounts and highlights one of them as selected. setSelectedPosition stores the choice
 * and rebinds every row. Each bind then compares its row with the stored value to set the row's
 * selected state and switch the text color between white and dark.
 */
package com.android.space.community.module.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.android.space.community.R;
import com.android.space.community.module.entity.user.XADBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 供选择的积分适配器
 */

public class SelectIntegralAdapter extends BaseQuickAdapter{
	
	private int selectedPosition = -1;
	/**
	 * At -1 no row matches, because the value compared against is always position + 1, which is at
	 * least 1.
	 */
	private int pendingPosition = -1;
	
	public SelectIntegralAdapter() {
		super(R.layout.item_select_integral, R.id.viewgroup_ll);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Object item, int position){
		XADBean xadBean = (XADBean) item;
		bindIntegralItem(helper, xadBean, position);
	}
	
	public void setSelectedPosition(int position){
		pendingPosition = position;
		selectedPosition = position;
		// A full rebind is needed because both the newly chosen row and the previously chosen one
		// must change their look.
		notifyDataSetChanged();
	}
	
	protected void bindIntegralItem(BaseViewHolder helper, XADBean item, int position){
		TextView tv = (TextView) helper.getView(R.id.tv_item_integral);
		tv.setText(item.getXadNum() + " " + mContext.getResources().getString(R.string.xad));
		
		View view = helper.getConvertView();
		// The stored value is compared with position + 1, so setSelectedPosition(3) highlights the
		// row at adapter position 2.
		if (pendingPosition == (position + 1)){
			view.setSelected(true);
			tv.setTextColor(Color.parseColor("#FFFFFF")); // 选中
		} else {
			view.setSelected(false);
			tv.setTextColor(Color.parseColor("#313131")); // 未选中
		}
	}
}
