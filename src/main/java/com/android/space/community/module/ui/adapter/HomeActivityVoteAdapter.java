/*
 * Fills the same item_home_activities layout as the home activity list, but from HomeEntity
 * activity beans, and builds the image URL from pic_tmp. Null items are skipped.
 */
package com.android.space.community.module.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.HomeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 投票的视图
 */


public class HomeActivityVoteAdapter extends BaseQuickAdapter {


    public HomeActivityVoteAdapter() {
        super(R.layout.item_home_activities, R.id.viewgroup_rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindActivityVote(helper, (HomeEntity.DataBean.ActivityBean) item, position);
    }

    protected void bindActivityVote(BaseViewHolder helper, HomeEntity.DataBean.ActivityBean bean, int position) {
        // A null item leaves the row's name and image as they were.
        if (bean != null) {
            ((TextView) helper.getView(R.id.item_home_activities_name)).
                    setText(bean.getName());
            ImageView img = (ImageView) helper.getView(R.id.item_home_activities_iv);

            // Uses pic_tmp appended to the fixed host, with loading_list passed alongside.
            ImageLoadUtils.loadImage(mContext, R.mipmap.loading_list, "http://api.sample.example" + bean.getPic_tmp(), img);

        }
    }
}
