/*
 * Shows rule texts, one per row. bindRuleItem turns every two-character backslash-n sequence into
 * a real line break and clears the view when the text is empty.
 */
package com.android.space.community.module.ui.adapter;

import android.text.TextUtils;

import com.android.space.community.R;
import com.android.space.community.module.entity.user.XADEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 积分说明
 */

public class XADAdapter extends BaseQuickAdapter{
	
	public XADAdapter() {
		super(R.layout.item_xad, R.id.viewgroup_rl);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Object item, int position){
		XADEntity.DataBean.ListBean listBean = (XADEntity.DataBean.ListBean) item;
		bindRuleItem(helper, listBean, position);
	}
	
	protected void bindRuleItem(BaseViewHolder helper, XADEntity.DataBean.ListBean item, int position){
		if (! TextUtils.isEmpty(item.getText())){
			// The pattern "\\n" matches a literal backslash followed by n, so text stored as a\nb
			// in escaped form shows a and b on two lines.
			helper.setText(R.id.tv_rule, item.getText().replace("\\n", "\n"));
		} else {
			helper.setText(R.id.tv_rule, "");
		}
	}
}
