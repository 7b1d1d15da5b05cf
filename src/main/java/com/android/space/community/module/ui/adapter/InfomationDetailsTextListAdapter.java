/*
 * Binds comments on an information detail page into item_inform_comment rows. It registers the
 * reply and like clicks first, then sets the content, like count, like icon, time, user name and
 * avatar. Most fields have an explicit fallback, so recycled rows are overwritten. The whole bind
 * sits in a try block: any exception is printed, and the row keeps whatever was set before the
 * failure.
 */
package com.android.space.community.module.ui.adapter;

import android.widget.ImageView;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.TimeUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.util.TextFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InfomationDetailsTextListAdapter extends BaseQuickAdapter {




    public InfomationDetailsTextListAdapter() {
        super(R.layout.item_inform_comment, R.id.viewgroup_rl);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindDetailComment(helper, (InfomationDetailsTextListEntity.DataBean.RegBean) item, position);
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param bean     list data
     * @param position 绑定的position
     */
    protected void bindDetailComment(BaseViewHolder helper, InfomationDetailsTextListEntity.DataBean.RegBean bean, int position) {

        // The clicks are registered first, so they stay attached even if a later step throws.
        try {
            helper.addOnClickListener(R.id.item_reply)
                    .addOnClickListener(R.id.item_like_iv_layout);

            if (ObjectUtils.isNotEmpty(bean.getContent())){
                helper.setText(R.id.item_content, TextFormatUtils.formatContent(bean.getContent()));
            }else {
                helper.setText(R.id.item_content,"");
            }

            // An empty like count shows "0" instead of leaving the old value.
            if (ObjectUtils.isNotEmpty(bean.getLike())){
                helper.setText(R.id.item_likeNum, bean.getLike());
            }else {
                helper.setText(R.id.item_likeNum,"0");
            }


            // A laud status of 1 shows iv_like; any other value shows iv_like_black.
            if (bean.getLaudstatus() == 1) {
                ((ImageView) helper.getView(R.id.item_like_iv)).setImageResource(R.mipmap.iv_like);
            } else {
                ((ImageView) helper.getView(R.id.item_like_iv)).setImageResource(R.mipmap.iv_like_black);
            }
            if (ObjectUtils.isNotEmpty(bean.getCreate_date())){

                helper.setText(R.id.item_time, TimeUtils.formatDate(bean.getCreate_date()));

            }else {
                // An empty date is written as it is, unformatted.
                helper.setText(R.id.item_time, bean.getCreate_date());
            }

            if (ObjectUtils.isNotEmpty(bean.getMes())){
                helper.setText(R.id.item_userName, bean.getMes().getName());
            }else {
                // Without mes, the name is cleared rather than left from a recycled row.
                helper.setText(R.id.item_userName, "");
            }


            // When getMes() is empty this falls through to the placeholder load below.
            if (ObjectUtils.isNotEmpty(bean.getMes()) && ObjectUtils.isNotEmpty(bean.getMes().getImg())){
                ImageLoadUtils.loadHeadImage(mContext, R.mipmap.loading_photo, "http://api.sample.example" + bean.getMes().getImg(), (ImageView) helper.getView(R.id.item_userHeadIv));
            }else {
                ImageLoadUtils.loadHeadImage(mContext, R.mipmap.loading_photo, "http://api.sample.example" , (ImageView) helper.getView(R.id.item_userHeadIv));
            }
        }catch (Exception e){
            // Catching here means one malformed bean cannot stop the binding of other rows.
            e.printStackTrace();
        }


    }
}
