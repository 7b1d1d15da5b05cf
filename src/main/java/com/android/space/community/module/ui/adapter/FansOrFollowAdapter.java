/*
 * Fills item_fans_follow rows for follower or followed users with a name, a follow time and an
 * avatar. Each item is cast to UserBean. The time object's create_date string is parsed as a long
 * timestamp and formatted, and the avatar path is appended to a fixed host.
 */
package com.android.space.community.module.ui.adapter;

import android.widget.ImageView;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.TimeUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.BaseFollowOrFansEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 粉丝和关注列表的适配器
 */


public class FansOrFollowAdapter extends BaseQuickAdapter {


    public FansOrFollowAdapter() {
        super(R.layout.item_fans_follow, R.id.viewgroup_rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindFan(helper, (BaseFollowOrFansEntity.DataBean.UserBean) item, position);
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param bean     list data
     * @param position 绑定的position
     */
    protected void bindFan(BaseViewHolder helper, BaseFollowOrFansEntity.DataBean.UserBean bean, int position) {
        helper.setText(R.id.fans_follow_name, bean.getName());
        // Time is optional; when absent the time text is cleared.
        if (ObjectUtils.isNotEmpty(bean.getTime())){
            // create_date must be a numeric string; Long.parseLong throws NumberFormatException
            // otherwise, and nothing here catches it.
            helper.setText(R.id.fans_follow_time, TimeUtils.formatTimestamp(Long.parseLong(bean.getTime().getCreate_date())));
        } else {
            helper.setText(R.id.fans_follow_time, "");
        }
        // Loaded on every bind, whatever the user's image path is.
        ImageLoadUtils.loadHeadImage(mContext,R.mipmap.logo,"http://api.sample.example"+bean.getImg(),(ImageView) helper.getView(R.id.fans_follow_iv));
    }
}
