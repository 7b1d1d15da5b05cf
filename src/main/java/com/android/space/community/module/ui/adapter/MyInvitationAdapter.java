/*
 * Shows invited users in the fans/follow row layout: a name, a formatted creation date, an avatar
 * and a bonus count prefixed with "+". Each text field is set to an empty string when its value is
 * missing, so a recycled row shows no leftover text. convert casts the item and delegates to
 * bindInvitationItem.
 */
package com.android.space.community.module.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.utils.DateUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.user.MyInvitationEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我邀请的用户
 */

public class MyInvitationAdapter extends BaseQuickAdapter{
	
	public MyInvitationAdapter() {
		super(R.layout.item_fans_follow, R.id.viewgroup_rl);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Object item, int position){
		MyInvitationEntity.DataBean.ListBean listBean = (MyInvitationEntity.DataBean.ListBean) item;
		bindInvitationItem(helper, listBean, position);
	}
	
	protected void bindInvitationItem(BaseViewHolder helper, MyInvitationEntity.DataBean.ListBean item, int position){
		if (! TextUtils.isEmpty(item.getName())){
			helper.setText(R.id.fans_follow_name, item.getName());
		} else {
			helper.setText(R.id.fans_follow_name, "");
		}
		// A date of 0 or less counts as absent, and the time view is cleared.
		if (item.getCreate_date() > 0){
			helper.setText(R.id.fans_follow_time, DateUtils.formatDate(item.getCreate_date()));
		} else {
			helper.setText(R.id.fans_follow_time, "");
		}
		// The avatar is always requested, with the image path appended to a fixed base URL and
		// ic_myinfo as the placeholder.
		ImageLoader.loadImage(mContext, R.mipmap.ic_myinfo, "http://api.app.example" + item.getImg(), (ImageView) helper.getView(R.id.fans_follow_iv));
		// A value of "5" is shown as "+5".
		if (! TextUtils.isEmpty(item.getXAD())){
			helper.setText(R.id.tv_xad_count, "+" + item.getXAD());
		} else {
			helper.setText(R.id.tv_xad_count, "");
		}
	}
}
