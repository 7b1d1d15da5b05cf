package com.android.space.community.module.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.space.community.R;
import com.android.space.community.module.entity.AssetsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 积分排行
 */

public class XADRankingAdapter extends BaseQuickAdapter{
	
	public XADRankingAdapter() {
		super(R.layout.item_home_xad_ranking, R.id.viewgroup_rl);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Object item, int position){
		AssetsBean.DataBean.AssetsBeans assetsBean = (AssetsBean.DataBean.AssetsBeans) item;
		bindRankingItem(helper, assetsBean, position);
	}
	
	protected void bindRankingItem(BaseViewHolder helper, AssetsBean.DataBean.AssetsBeans item, int position){
		if (! TextUtils.isEmpty(item.getName())){
			helper.setText(R.id.tv_ranking_username, item.getName());
		}
		if (! TextUtils.isEmpty(item.getAssets())){
			helper.setText(R.id.tv_ranking_xad_count, item.getAssets() + " XAD");
		}
		TextView tv = (TextView) helper.getView(R.id.tv_ranking_position);
		// position is 0-based, so positions 0 to 2 are ranks 1 to 3.
		if (position < 3){ // 前三名
			tv.setTextColor(Color.parseColor("#e27565")); // 红色
			// setFlags replaces all paint flags with the bold flag alone.
			tv.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); // 加粗
		}
		// The integer sum is worked out before the string join, so position 0 gives "1", not "01".
		tv.setText(position + 1 + "");
	}
}
