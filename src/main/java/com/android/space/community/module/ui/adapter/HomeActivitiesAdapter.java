/*
 * Binds vote-activity entries into home-screen RecyclerView rows that show a name and an image,
 * and reports row taps through HomeItemClickListener. setActivities replaces the list and
 * appendActivities extends it, each followed by the matching RecyclerView notification.
 * onCreateViewHolder and onBindViewHolder delegate to the public create and bind methods. Layout
 * scaling runs once per created row, while the click listener and content are set again on every
 * bind.
 */
package com.android.space.community.module.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.android.librarys.base.image.ImageLoader;
import com.android.space.community.R;
import com.android.space.community.module.entity.activities.VoteStartActivityBean;
import com.chad.library.adapter.base.util.FitViewUtil;

import java.util.List;

/**
 * 首页活动适配器
 */

public class HomeActivitiesAdapter extends RecyclerView.Adapter{
	
	private final LayoutInflater inflater;
	private HomeItemClickListener itemClickListener;
	private Context context;
	/**
	 * Stays null until the first non-empty setActivities. appendActivities adds into this same
	 * list object, so the list the caller passed in is the one that grows.
	 */
	private List<VoteStartActivityBean.DataBean.ListBean> activities;
	private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();
	private boolean showVotes = true;
	private boolean showCountdown = true;
	
	
	public HomeActivitiesAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setShowCountdown(boolean showCountdown){
		this.showCountdown = showCountdown;
	}
	
	public void setShowVotes(boolean showVotes){
		this.showVotes = showVotes;
	}
	
	/**
	 * A null or empty list is ignored, so the rows already shown remain.
	 */
	public void setActivities(List<VoteStartActivityBean.DataBean.ListBean> activities){
		if (activities != null && activities.size() > 0){
			this.activities = activities;
			notifyDataSetChanged();
		}
	}
	
	public void appendActivities(List<VoteStartActivityBean.DataBean.ListBean> activities){
		if (activities != null && activities.size() > 0){
			// Requires an earlier setActivities, because the current list is read here. With 10
			// rows and 5 new ones, positions 10 to 14 are announced as inserted.
			int startPosition = this.activities.size();
			this.activities.addAll(activities);
			notifyItemRangeInserted(startPosition, activities.size());
		}
	}
	
	@Override
	public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		return createActivityViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
		bindActivityItem((HomeActivityViewHolder) holder, position);
	}
	
	public HomeActivityViewHolder createActivityViewHolder(ViewGroup parent, int viewType){
		View rootView = inflater.inflate(R.layout.item_home_activities, parent, false);
		ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.viewgroup_ll);
		// Scaling runs only when a row is created, so a recycled row is not scaled a second time
		// on rebind.
		FitViewUtil.scaleContentView(viewGroup); // 适配屏幕
		
		return new HomeActivityViewHolder(rootView);
	}
	
	public void bindActivityItem(HomeActivityViewHolder holder, final int position){
		// The listener is replaced on every bind and reports the position this bind received.
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				if (itemClickListener != null){
					itemClickListener.onItemClick(v, position);
				}
			}
		});
		
		// The click listener is already set above even when there is no data to show.
		if (activities == null || activities.size() <= 0){
			return;
		}
		
		VoteStartActivityBean.DataBean.ListBean activityBean = activities.get(position);
		if (activityBean == null){
			return;
		}
		
		holder.titleView.setText(activityBean.getName()); // 名称
		// The picture path is appended to a fixed base URL, and loading_list shows until the image
		// arrives.
		ImageLoader.loadImage(context, R.mipmap.loading_list, "http://api.app.example" + activityBean.getPic(), holder.imageView); //加载
	}
	
	@Override
	public int getItemCount(){
		// A null or empty list gives zero rows.
		return activities != null && activities.size() > 0 ? activities.size() : 0;
	}
	
	class HomeActivityViewHolder extends RecyclerView.ViewHolder{
		
		View rootView;
		
		TextView titleView;
		CountdownView countdownView;
		
		ImageView imageView;
		
		/**
		 * The title and image views are looked up once here, so binds avoid repeated findViewById
		 * calls.
		 */
		public HomeActivityViewHolder(View itemView){
			super(itemView);
			
			rootView = itemView;
			
			titleView = (TextView) itemView.findViewById(R.id.item_home_activities_name);
			imageView = (ImageView) itemView.findViewById(R.id.item_home_activities_iv);
		}
		
		/**
		 * 设置倒计时
		 */
		public void setCountdown(long time){
			if (time > 0){
				countdownView.start(time);
			} else {
				countdownView.stop();
				countdownView.allShowZero();
			}
		}
		
		public CountdownView getCountdownView(){
			return countdownView;
		}
	}
	
	/**
	 * 设置条目点击监听
	 */
	public void setOnItemClickListener(HomeItemClickListener listener){
		// Only one listener is kept: a later call replaces it, and null stops click reports.
		this.itemClickListener = listener;
	}
	
	/**
	 * 条目点击回调接口
	 */
	public interface HomeItemClickListener{
		void onItemClick(View v, int position);
	}
}
