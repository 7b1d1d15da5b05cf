/*
 * Fills rows for the user's activities with a title, a description, a vote or praise count, a
 * status label and a logo. The constructor reads the signed-in user's id once. Each bind compares
 * that id with the item's uid to decide whether the status label gets button styling and is
 * registered for BaseQuickAdapter child-click events. convert casts each item to the activity list
 * bean and hands it to bindActivityItem.
 */
package com.android.space.community.module.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.BaseApplication;
import com.android.space.community.R;
import com.android.space.community.module.entity.activities.MyActivityEntity;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.util.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我创建的活动
 */

public class MyActivityAdapter extends BaseQuickAdapter{
	
	/**
	 * Stays 0 when no user info is stored at construction, and is not refreshed afterwards.
	 */
	private int userId;
	
	public MyActivityAdapter() {
		super(R.layout.item_my_activity, R.id.view_head_rl);
		UserInfoEntity.DataBean userInfo = UserManager.getInstance().getUserInfo(BaseApplication.getInstance());
		if (userInfo != null){
			userId = userInfo.getId();
		}
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Object item, int position){
		MyActivityEntity.DataBean.ListBean listBean = (MyActivityEntity.DataBean.ListBean) item;
		bindActivityItem(helper, listBean, position);
	}
	
	protected void bindActivityItem(BaseViewHolder helper, MyActivityEntity.DataBean.ListBean item, int position){
		// When the name or description is empty, the view is left unchanged, so a recycled row
		// keeps whatever text it showed before.
		if (ObjectUtils.isNotEmpty(item.getName())){
			((TextView) helper.getView(R.id.item_title)).setText(item.getName());
		}
		if (ObjectUtils.isNotEmpty(item.getDescr())){
			((TextView) helper.getView(R.id.item_content)).setText("简介: " + item.getDescr());
		}
		((TextView) helper.getView(R.id.item_popularity)).setText(BaseApplication.getInstance().getResources().getString(R.string.votes) + " " + item.getVotes());
		String status;
		int status_id = item.getStatus();
		// Status codes 5 and 6 overwrite the vote text set above with the praise count. Any other
		// unknown code, including 0, falls back to the label used for status 1.
		if (status_id == 1){
			status = "审核中";
		} else if (status_id == 2){
			status = "审核失败";
		} else if (status_id == 3){
			status = "投票中";
		} else if (status_id == 4){
			status = "沟通中";
		} else if (status_id == 5){
			status = "已开始";
			((TextView) helper.getView(R.id.item_popularity)).setText(BaseApplication.getInstance().getResources().getString(R.string.pras) + " " + item.getPra());
		} else if (status_id == 6){
			status = "已结束";
			((TextView) helper.getView(R.id.item_popularity)).setText(BaseApplication.getInstance().getResources().getString(R.string.pras) + " " + item.getPra());
		} else {
			status = "审核中";
		}
		TextView tv_status = (TextView) helper.getView(R.id.tv_status);
		tv_status.setText(status);
		// Only the item's owner sees the styled, tappable status. For anyone else the background
		// becomes color 0, which is fully transparent.
		if (userId == item.getUid()){
			tv_status.setBackgroundResource(R.drawable.select_button_black);
			helper.addOnClickListener(R.id.tv_status);
		} else {
			tv_status.setBackgroundColor(0);
		}
		// The logo is loaded only when a path is present, and a recycled row otherwise keeps its
		// previous image.
		if (ObjectUtils.isNotEmpty(item.getLogo())){
			ImageLoader.loadImage(mContext, R.mipmap.loading_list, "http://api.app.example" + item.getLogo(), (ImageView) helper.getView(R.id.item_iv));
		}
	}
}
