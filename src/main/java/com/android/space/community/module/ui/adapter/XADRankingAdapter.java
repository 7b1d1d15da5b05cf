/*
 * Shows ranking rows with a name, an XAD total and a rank that is one-based. The first three rows
 * get a highlight color and fake-bold text. Every other row gets back the text view's original
 * colors, which were saved in a tag on its first bind, so recycled views lose any earlier
 * highlight.
 */
package com.android.space.community.module.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
		} else {
			helper.setText(R.id.tv_ranking_username, "");
		}
		if (! TextUtils.isEmpty(item.getAssets())){
			helper.setText(R.id.tv_ranking_xad_count, item.getAssets() + " XAD");
		} else {
			helper.setText(R.id.tv_ranking_xad_count, "");
		}
		TextView tv = (TextView) helper.getView(R.id.tv_ranking_position);
		// On its first bind, a text view stores the ColorStateList from its layout, keyed by its
		// own id. Later binds restore colors from that tag.
		if (tv.getTag(R.id.tv_ranking_position) == null){
			tv.setTag(R.id.tv_ranking_position, tv.getTextColors());
		}
		// Adapter positions 0, 1 and 2 are the ranks 1, 2 and 3.
		if (position < 3){ // 前三名
			tv.setTextColor(Color.parseColor("#e27565")); // 红色
			// Only the fake bold flag is changed; other paint flags are kept.
			tv.getPaint().setFakeBoldText(true); // 加粗
		} else {
			tv.setTextColor((ColorStateList) tv.getTag(R.id.tv_ranking_position));
			tv.getPaint().setFakeBoldText(false);
		}
		// Integer addition runs before string concatenation, so position 0 shows "1".
		tv.setText(position + 1 + "");
	}
}
