/*
 * Shows one brand logo per item_brand row and swaps in a fixed placeholder brand image for the
 * last slot or for a lone item, depending on two settings. bindBrand picks one of three cases. The
 * placeholder is used when placeholders are off and the list holds one item. It is also used for
 * the final row when maxCount is below 8. Otherwise the logo loads from a fixed host plus the
 * bean's path, with a default image when the logo is empty. The setters only store values, so call
 * them before binding or refresh afterwards.
 */
package com.android.space.community.module.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.user.BrandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 品牌列表的适配器
 */

public class AllBrandAdapter extends BaseQuickAdapter{
    private int selectedIndex = -1;
    /**最大的数目*/
    private int maxCount = 8;
    /**全部品牌后面是否跟上占位用的品牌广告*/
    private boolean showEmptyPlaceholder = true;


    public AllBrandAdapter() {
        super(R.layout.item_brand,R.id.viewgroup_rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindBrand(helper, (BrandBean) item, position);
    }
    /**
     * 设置品牌的最大数目
     * @param maxCount 品牌的最大数目
     */
    public void setMaxCount(int maxCount) {
        // Stored only; no refresh is triggered, so rows that are already bound keep their images
        // until they rebind.
        this.maxCount = maxCount;
    }
    public void setShowEmptyPlaceholder(boolean showEmptyPlaceholder) {
        this.showEmptyPlaceholder = showEmptyPlaceholder;
    }
    /**
     * 绑定数据
     *
     * @param helper
     * @param bean     list data
     * @param position 绑定的position
     */
    protected void bindBrand(BaseViewHolder helper, BrandBean bean, int position) {
        ImageView iv_brand = (ImageView) helper.getView(R.id.iv_brand);
        // Example: with showEmptyPlaceholder false and a single item, that item shows iv_brand_xw
        // instead of its own logo.
        if (!showEmptyPlaceholder && getItemCount() == 1) {
            iv_brand.setImageResource(R.mipmap.iv_brand_xw);
        } else if (maxCount < 8 && getItemCount() - 1 == position) {
            iv_brand.setImageResource(R.mipmap.iv_brand_xw);
        } else {
            if (!TextUtils.isEmpty(bean.getLogo())) {
                // The bean is only read in this branch; its logo is a relative path appended to a
                // fixed host.
                ImageLoadUtils.loadImage(mContext,R.mipmap.ic_default, "http://api.sample.example"+bean.getLogo(),iv_brand);
            } else {
                iv_brand.setImageResource(R.mipmap.ic_default);
            }
        }
    }
}
