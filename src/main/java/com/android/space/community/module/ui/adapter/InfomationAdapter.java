/*
 * Fills item_home_inform rows from RegBean items with a title, content, show time, author avatar
 * and name, and a cover image. The author fields are only written when their values are non-empty.
 * The cover load runs on every bind, whatever the image path is.
 */
package com.android.space.community.module.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.information.RegBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InfomationAdapter extends BaseQuickAdapter {


    public InfomationAdapter() {
        super(R.layout.item_home_inform, R.id.viewgroup_rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindInfomation(helper, (RegBean) item, position);
    }

    protected void bindInfomation(BaseViewHolder helper, RegBean bean, int position) {
        helper.setText(R.id.item_home_infom_name, bean.getTitle());
        helper.setText(R.id.item_home_infom_start, bean.getContent());
        helper.setText(R.id.item_home_infom_time, bean.getShowtime());

        // mes is read once and checked for null. TextUtils.isEmpty then treats a null or empty
        // image or name alike.
        if (bean.getMes() != null) {
            RegBean.MesBean mesBean = bean.getMes();
            if (mesBean != null) {
                if (!TextUtils.isEmpty(mesBean.getImg())) {
                    ImageLoadUtils.loadHeadImage(mContext, R.mipmap.loading_photo, "http://api.sample.example" + mesBean.getImg(), (ImageView) helper.getView(R.id.headIv));
                }
                if (!TextUtils.isEmpty(mesBean.getName())) {
                    helper.setText(R.id.item_home_infom_title, mesBean.getName());
                }
            }
        }
        // Unlike the author fields, this load is not guarded, so the cover view is reloaded for
        // every row.
        ImageLoadUtils.loadImage(mContext, R.mipmap.ic_default, "http://api.sample.example" + bean.getImg(), (ImageView) helper.getView(R.id.item_home_infom_iv));

    }

}
