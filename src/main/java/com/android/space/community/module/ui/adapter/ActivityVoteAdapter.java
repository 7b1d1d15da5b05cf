/*
 * Binds vote-activity entries into item_activity_vote rows and, once a CountDownManager has been
 * supplied, attaches a per-row countdown to each row's root view. convert casts each item to the
 * vote ListBean and hands it to bindVote. bindVote fills the name, type, description, vote count,
 * sponsor and image, writes an initial time text, then calls startCountdown. The manager's tick
 * callback rewrites item_time as whole seconds; the finish callback empties it and cancels the
 * countdown for that view. setCountdown must run before rows bind for any ticking to happen;
 * without a manager only the initial text appears.
 */
package com.android.space.community.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.librarys.base.countdown.CountDownManager;
import com.android.librarys.base.countdown.CountDownTimerGroup;
import com.android.librarys.base.image.ImageLoadUtils;
import com.android.space.community.BaseApplication;
import com.android.space.community.R;
import com.android.space.community.module.entity.activities.VoteStartActivityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 投票活动的适配器
 */


public class ActivityVoteAdapter extends BaseQuickAdapter {

    /**
     * Shared by every row. It stays null until setCountdown stores a manager, and while it is null
     * no row gets a ticking countdown.
     */
    private CountDownManager countdown;
    /**
     * Reassigned on each bind, so it only ever holds the item_time view of the most recently bound
     * row.
     */
    private TextView countdownTimer;


    public ActivityVoteAdapter() {
        super(R.layout.item_activity_vote, R.id.viewgroup_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindVote(helper, (VoteStartActivityBean.DataBean.ListBean) item, position);
    }

    /**
     * 设置倒计时管理器
     *
     * @param countdown 倒计时管理器
     */
    public void setCountdown(CountDownManager countdown) {
        // Skips the refresh when the same instance or an equal manager is passed. Otherwise it
        // stores the argument and rebinds every row so visible rows start counting. Passing null
        // after a non-null manager also stores it and triggers the rebind.
        if (this.countdown != countdown && (this.countdown == null || !this.countdown.equals(countdown))) {
            this.countdown = countdown;
            notifyDataSetChanged();
        }
    }

    /**
     * 绑定数据
     *
     * @param helper   helper
     * @param bean     list data
     * @param position 绑定的position
     */
    protected void bindVote(BaseViewHolder helper, VoteStartActivityBean.DataBean.ListBean bean, int position) {
        if (bean != null) {
            ((TextView) helper.getView(R.id.item_name)).
                    setText(bean.getName());
            ((TextView) helper.getView(R.id.item_title)).
                    setText(bean.getType());
            countdownTimer = ((TextView) helper.getView(R.id.item_time));
            bean.getActivity_end();
            // activity_end is scaled by 1000 here, so it is read as seconds, and the current time
            // in milliseconds is subtracted. Example: end 2000 s and now 1,500,000 ms gives
            // 2,000,000 − 1,500,000 = "500000" until the first tick replaces it.
            countdownTimer.setText("" + (bean.getActivity_end() * 1000L - System.currentTimeMillis()));

                // Runs on every bind, including the rebinds that setCountdown's
                // notifyDataSetChanged causes.
                startCountdown(0, bean, helper);

            ((TextView) helper.getView(R.id.item_content)).
                    setText(bean.getDescr());
            ((TextView) helper.getView(R.id.item_popularity)).
                    setText(BaseApplication.getInstance().getResources().getString(R.string.votes) + " " + bean.getVotes());
            ((TextView) helper.getView(R.id.item_sponsor)).
                    setText(BaseApplication.getInstance().getResources().getString(R.string.sponsor) + " " + bean.getUser());

            ImageView img = (ImageView) helper.getView(R.id.item_iv);
            ImageLoadUtils.loadImage(mContext, R.mipmap.iv, bean.getPic_tmp(), img);
        }
    }

    private void startCountdown(final int position, final VoteStartActivityBean.DataBean.ListBean bean, BaseViewHolder helper) {

        if (countdown != null) {
            // The countdown is keyed on the row's convert view. activity_end is passed as stored,
            // without the ×1000 scaling used for the initial text, and the tick interval is 1000
            // ms.
            countdown.startCountDown(helper.getConvertView(), bean.getActivity_end(), 1000L, new CountDownTimerGroup.ViewCountDownCallback() {
                @Override
                public void onTick(View view, long millisUntilFinished) {
                    updateCountdownText(position, view, millisUntilFinished, 1000L);
                }

                @Override
                public void onFinish(View view) {
                    clearCountdownText(position, view);
                    notifyCountdownFinished(position, view);
                }
            });
        }
    }

    private void updateCountdownText(int position, View view, long millisUntilFinished, long countdownInterval) {
        TextView countdownView = (TextView) view.findViewById(R.id.item_time);
        // Integer division turns the remaining milliseconds into whole seconds. Example: 65,999 ms
        // with a 1000 ms interval shows "65".
        countdownView.setText(String.valueOf(millisUntilFinished / countdownInterval));
    }

    private void clearCountdownText(int position, View view) {
        TextView countdownView = ((TextView) view.findViewById(R.id.item_time));
        // Called from onFinish, so a finished row shows an empty time instead of a last tick
        // value.
        countdownView.setText("");
    }

    private void notifyCountdownFinished(int position, View view) {
        //倒计时结束, 取消该视图的倒计时
        if (countdown != null) {
            // The null check is needed because setCountdown can store null after this countdown
            // was started.
            countdown.cancelForView(view);
        }
    }
}
