/*
 * Renders home-screen activity entries in item_home_activities rows as a name plus an image. The
 * image is loaded from a fixed host followed by the bean's pic path.
 */
package com.android.space.community.module.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.HomeActEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeActAdapter extends BaseQuickAdapter {


    public HomeActAdapter() {
        super(R.layout.item_home_activities, R.id.viewgroup_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindActivity(helper, (HomeActEntity.DataBean.DataActBean) item, position);
    }

    protected void bindActivity(BaseViewHolder helper, HomeActEntity.DataBean.DataActBean bean, int position) {
        // A null item changes no views, so the row keeps its inflated or last-bound content.
        if (bean != null) {
            ((TextView) helper.getView(R.id.item_home_activities_name)).
                    setText(bean.getName());
            ImageView img = (ImageView) helper.getView(R.id.item_home_activities_iv);


            // The pic path is appended to the fixed host prefix, and loading_list is passed
            // alongside.
            ImageLoadUtils.loadImage(mContext,R.mipmap.loading_list, "http://api.sample.example"+bean.getPic(),img);

        }
    }
}
