/*
 * RecyclerView adapter for vote activities. Each row shows a name, type, description, vote or
 * praise count, sponsor and picture, plus a running countdown for activities ending within 24
 * hours. setActivities and appendActivities supply the data, and bindVoteItem fills the views and
 * decides whether the countdown is visible. onViewAttachedToWindow restarts the countdown only for
 * rows that bind left visible, and onViewDetachedFromWindow stops it, so rows scrolled off screen
 * do not keep ticking. showVotes and showCountdown change the count label and countdown handling
 * on the next bind.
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
import com.android.space.community.BaseApplication;
import com.android.space.community.R;
import com.android.space.community.module.entity.activities.VoteStartActivityBean;
import com.chad.library.adapter.base.util.FitViewUtil;

import java.util.List;

/**
 * 投票活动适配器
 */

public class VoteStartActivityAdapter extends RecyclerView.Adapter{
	
	private final LayoutInflater inflater;
	private VoteItemClickListener itemClickListener;
	private Context context;
	/**
	 * Stays null until the first non-empty setActivities. appendActivities adds into this same
	 * list object.
	 */
	private List<VoteStartActivityBean.DataBean.ListBean> activities;
	private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();
	private boolean showVotes = true;
	/**
	 * Only takes effect together with showVotes: the countdown is handled only when both flags are
	 * true.
	 */
	private boolean showCountdown = true;
	
	public VoteStartActivityAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Issues no notification; rows already on screen change only when they are next bound.
	 */
	public void setShowCountdown(boolean showCountdown){
		this.showCountdown = showCountdown;
	}
	
	public void setShowVotes(boolean showVotes){
		this.showVotes = showVotes;
	}
	
	public void setActivities(List<VoteStartActivityBean.DataBean.ListBean> activities){
		if (activities != null && activities.size() > 0){
			this.activities = activities;
			notifyDataSetChanged();
		}
	}
	
	public void appendActivities(List<VoteStartActivityBean.DataBean.ListBean> activities){
		if (activities != null && activities.size() > 0){
			// Requires an earlier setActivities. With 8 rows and 4 appended, positions 8 to 11 are
			// announced as inserted.
			int startPosition = this.activities.size();
			this.activities.addAll(activities);
			notifyItemRangeInserted(startPosition, activities.size());
		}
	}
	
	@Override
	public VoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		return createVoteViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
		bindVoteItem((VoteViewHolder) holder, position);
	}
	
	public VoteViewHolder createVoteViewHolder(ViewGroup parent, int viewType){
		View rootView = inflater.inflate(R.layout.item_activity_vote, parent, false);
		ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.viewgroup_ll);
		// Scaling runs once per created row, not again on each rebind.
		FitViewUtil.scaleContentView(viewGroup); // 适配屏幕
		
		return new VoteViewHolder(rootView);
	}
	
	public void bindVoteItem(VoteViewHolder holder, final int position){
		// The listener is replaced on every bind and reports the position this bind received, even
		// when the data below is missing.
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				if (itemClickListener != null){
					itemClickListener.onItemClick(v, position);
				}
			}
		});
		
		if (activities == null || activities.size() <= 0){
			return;
		}
		
		VoteStartActivityBean.DataBean.ListBean activityBean = activities.get(position);
		if (activityBean == null){
			return;
		}
		holder.nameView.setText(activityBean.getName());
		holder.titleView.setText(activityBean.getType()); // 类型
		holder.contentView.setText(activityBean.getDescr()); // 介绍
		// showVotes chooses between the vote count and the praise count for the same text view.
		if (showVotes){
			holder.popularityView.setText(BaseApplication.getInstance().getResources().getString(R.string.votes) + " " + activityBean.getVotes()); // 票数
		} else {
			holder.popularityView.setText(BaseApplication.getInstance().getResources().getString(R.string.pras) + " " + activityBean.getPra());
		}
		holder.sponsorView.setText(BaseApplication.getInstance().getResources().getString(R.string.sponsor) + " " + activityBean.getUser());
		
		ImageLoader.loadImage(context, R.mipmap.loading_list, "http://api.app.example" + activityBean.getPic_tmp(), holder.imageView);
		
		if (showVotes && showCountdown){ // 设置倒计时
			// 只显示24小时内的倒计时
			if (activityBean.getActivity_end() > 0 && activityBean.getActivity_end() <= 24 * 60 * 60){
				// Only 1 to 86400 seconds (24*60*60) shows a countdown. Zero, negative or longer
				// values hide the view.
				holder.countdownView.setVisibility(View.VISIBLE);
				// 3600 seconds becomes 3,600,000 ms; the 1000L factor makes the product a long.
				holder.setCountdown(activityBean.getActivity_end() * 1000L); // 秒->毫秒
			} else {
				// Stopping before hiding keeps a recycled row from running a timer left over from
				// an earlier item.
				holder.countdownView.stop();
				holder.countdownView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public int getItemCount(){
		return activities != null && activities.size() > 0 ? activities.size() : 0;
	}
	
	class VoteViewHolder extends RecyclerView.ViewHolder {
		
		View rootView;
		
		TextView titleView, nameView;
		TextView contentView, popularityView, sponsorView;
		CountdownView countdownView;
		
		ImageView imageView;
		
		/**
		 * All row views are looked up once here, so binds reuse the cached references.
		 */
		public VoteViewHolder(View itemView){
			super(itemView);
			
			rootView = itemView;
			
			titleView = (TextView) itemView.findViewById(R.id.item_title);
			nameView = (TextView) itemView.findViewById(R.id.item_name);
			countdownView = (CountdownView) itemView.findViewById(R.id.countdownview);
			contentView = (TextView) itemView.findViewById(R.id.item_content);
			popularityView = (TextView) itemView.findViewById(R.id.item_popularity);
			sponsorView = (TextView) itemView.findViewById(R.id.item_sponsor);
			imageView = (ImageView) itemView.findViewById(R.id.item_iv);
		}
		
		/**
		 * 设置倒计时
		 */
		public void setCountdown(long time){
			// A positive millisecond value starts counting down; zero or a negative value stops
			// the view and shows all zeros.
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
	public void setOnItemClickListener(VoteItemClickListener listener){
		this.itemClickListener = listener;
	}
	
	/**
	 * 条目点击回调接口
	 */
	public interface VoteItemClickListener {
		void onItemClick(View v, int position);
	}
	
	/**
	 * Reads the item at the holder's current adapter position. It starts only where bindVoteItem
	 * left the countdown view visible.
	 */
	public void startCountdown(VoteViewHolder holder){
		if (showVotes){
			// The position comes from the holder rather than a captured value, so it matches the
			// adapter's current data.
			int position = holder.getAdapterPosition();
			if (activities == null || activities.size() <= 0){
				return;
			}
			VoteStartActivityBean.DataBean.ListBean activityBean = activities.get(position);
			// The visibility check reuses the 24-hour decision made in bindVoteItem, so hidden
			// rows are never started.
			if (activityBean == null || holder.countdownView.getVisibility() != View.VISIBLE){
				return;
			}
			// Restarts from the stored activity_end each time, so a row scrolled back into view
			// counts from that value, not from where it stopped.
			holder.setCountdown(activityBean.getActivity_end() * 1000L); // 秒->毫秒
		}
	}
	
	public void stopCountdown(VoteViewHolder holder){
		// Guarded by the same showVotes flag as startCountdown, so start and stop stay paired.
		if (showVotes){
			holder.getCountdownView().stop();
		}
	}
	
	/** 条目显示时重新设置倒计时 */
	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder){
		// RecyclerView calls this each time a row's view enters the window, including recycled
		// rows.
		startCountdown((VoteViewHolder) holder);
	}
	
	/** 条目移出时停止倒计时 */
	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder){
		stopCountdown((VoteViewHolder) holder);
	}
}
