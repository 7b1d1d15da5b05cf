/*
 * Binds home information items into item_home_inform rows: title, content, show time, a cover
 * image, and the author's name and head image. The cover and the author fields are only touched
 * when present, so missing values leave whatever a recycled row showed.
 */
package com.android.space.community.module.ui.adapter;

import android.widget.ImageView;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.information.RegBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页资讯
 */


public class HomeAdapter extends BaseQuickAdapter {


    public HomeAdapter() {
        super(R.layout.item_home_inform, R.id.viewgroup_rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindHome(helper, (RegBean) item, position);
    }

    protected void bindHome(BaseViewHolder helper, RegBean bean, int position) {

        // These three text fields are always overwritten, whatever the bean holds.
        helper.setText(R.id.item_home_infom_name, bean.getTitle())
                .setText(R.id.item_home_infom_start, bean.getContent())
                .setText(R.id.item_home_infom_time, bean.getShowtime());

        // There is no else branch: an empty image path leaves the previous cover in place.
        if (ObjectUtils.isNotEmpty(bean.getImg())){
            ImageLoadUtils.loadImage(mContext,R.mipmap.ic_default, "http://api.sample.example"+bean.getImg(),(ImageView) helper.getView(R.id.item_home_infom_iv));
        }
        // The whole author block is skipped when mes is empty. The name and the avatar are then
        // checked separately, so either can be set without the other.
        if (ObjectUtils.isNotEmpty(bean.getMes())){
            if (ObjectUtils.isNotEmpty(bean.getMes().getName())){
                helper.setText(R.id.item_home_infom_title, bean.getMes().getName());
            }
            if (ObjectUtils.isNotEmpty(bean.getMes().getImg())){
                ImageLoadUtils.loadHeadImage(mContext,R.mipmap.ic_default, "http://api.sample.example"+bean.getMes().getImg(),(ImageView) helper.getView(R.id.headIv));
            }
        }

    }
}
