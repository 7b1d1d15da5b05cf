/*
 * Binds comment entries into item_inform_comment rows: author name, formatted content, date, like
 * count, avatar, and a like icon chosen from the laud status. The isLeave flag, fixed at
 * construction, switches between two modes. When it is false, the like block is moved to the
 * parent's right edge with a scaled margin and the reply button is hidden. When it is true, the
 * reply button is shown. Clicks on the like area and the reply button are registered for every
 * row, so the owning screen's child-click listener can handle them.
 */
package com.android.space.community.module.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.util.TypedValue;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.TimeUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.information.InfoCommentEntity;
import com.android.space.community.util.TextFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentAdapter extends BaseQuickAdapter {

    /**
     * Starts as 30 in design units and is replaced in the constructor by the value FitViewUtil
     * scales for the device.
     */
    private int rightMargin = 30;
    private boolean isLeave;

    public CommentAdapter(boolean isLeave) {
        super(R.layout.item_inform_comment, R.id.viewgroup_rl);
        // Scaled once here and reused for every row, so no row rescales it.
        this.rightMargin = com.chad.library.adapter.base.util.FitViewUtil.scaleValue(mContext, rightMargin, TypedValue.COMPLEX_UNIT_PX);
        this.isLeave = isLeave;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindComment(helper, (InfoCommentEntity.DataBean.RegBean) item, position);
    }

    /**
     * 绑定数据
     *
     * @param helper     helper
     * @param bean       list data
     * @param position   绑定的position
     */
    protected void bindComment(BaseViewHolder helper, InfoCommentEntity.DataBean.RegBean bean, int position) {
        //绑定数据

        ((TextView) helper.getView(R.id.item_userName)).setText(bean.getMes().getName());
        // Empty content clears the text, so a recycled row does not keep the previous comment.
        if (ObjectUtils.isNotEmpty(bean.getContent())){
            ((TextView) helper.getView(R.id.item_content)).setText(TextFormatUtils.formatContent(bean.getContent()));
        }else {
            ((TextView) helper.getView(R.id.item_content)).setText("");
        }
        // There is no else branch: when the date is empty, the time view keeps whatever it showed
        // before.
        if (ObjectUtils.isNotEmpty(bean.getCreate_date())){
            ((TextView) helper.getView(R.id.item_time)).setText(TimeUtils.formatDate(bean.getCreate_date()));
        }
        ((TextView) helper.getView(R.id.item_likeNum)).setText(bean.getLike());
        ImageView avatar = (ImageView) helper.getView(R.id.item_userHeadIv);
        // The avatar path is appended to a fixed host, with loading_photo passed alongside.
        ImageLoadUtils.loadHeadImage(mContext,R.mipmap.loading_photo,"http://api.sample.example" + bean.getMes().getImg(),avatar);

        LinearLayout likeLayout = (LinearLayout) helper.getView(R.id.item_ll_like);
        // New LayoutParams replace the ones inflated from the layout. They keep only the
        // wrap-content size, the right-edge alignment and the scaled margin.
        if (!isLeave) {//设置右边距
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = rightMargin;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            likeLayout.setLayoutParams(params);
        }

        //二级回复
        if (isLeave) {
            helper.getView(R.id.item_reply).setVisibility(View.VISIBLE);
            // Only the visible reply button in this mode can actually be tapped.
            helper.addOnClickListener(R.id.item_reply);
        } else {
            helper.getView(R.id.item_reply).setVisibility(View.GONE);
        }

        // A laud status of 1 shows iv_like; any other value shows iv_like_black.
        if (bean.getLaudstatus() == 1) {
            ((ImageView) helper.getView(R.id.item_like_iv)).setImageResource(R.mipmap.iv_like);
        } else {
            ((ImageView) helper.getView(R.id.item_like_iv)).setImageResource(R.mipmap.iv_like_black);
        }

        // Registered on every bind, so the host's child-click listener receives taps on the like
        // area for any row.
        helper.addOnClickListener(R.id.item_like_iv_layout);
        helper.addOnClickListener(R.id.item_reply);
    }
}
