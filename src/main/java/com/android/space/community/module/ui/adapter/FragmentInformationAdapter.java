/*
 * Binds the user's comments on information articles into rows: commenter name and date, comment
 * text, article title and read count, plus the commenter's avatar and the article image. Clicks on
 * the comment block and on the article block are registered, so the host can tell which one was
 * tapped. Each bind reads both the commenter's mes object and the article's act object.
 */
package com.android.space.community.module.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.librarys.base.image.ImageLoadUtils;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.TimeUtils;
import com.android.librarys.base.widget.RoundAngleImageView;
import com.android.space.community.R;
import com.android.space.community.module.entity.information.MyInfomationCommentEntity;
import com.android.space.community.util.TextFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FragmentInformationAdapter extends BaseQuickAdapter {


    public FragmentInformationAdapter() {
        super(R.layout.item_fragment_information_comment, R.id.viewgroup_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        bindInformation(helper, (MyInfomationCommentEntity.DataBean.ContentBean) item, position);
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param bean     list data
     * @param position 绑定的position
     */
    protected void bindInformation(BaseViewHolder helper, MyInfomationCommentEntity.DataBean.ContentBean bean, int position) {

        // The chained setters return the same helper; both click ids are registered on every bind.
        helper.setText(R.id.persionName, bean.getMes().getName())
                .setText(R.id.reviewData, TimeUtils.formatDate(bean.getCreate_date()))
                .addOnClickListener(R.id.item_rl_comment)
                .addOnClickListener(R.id.item_rl_content);
        // Empty content clears the view, so a reused row does not show the previous comment.
        if (ObjectUtils.isNotEmpty(bean.getContent())){
            ((TextView)helper.getView(R.id.reviewInfo)).setText(TextFormatUtils.formatContent(bean.getContent()));
        }else {
            ((TextView)helper.getView(R.id.reviewInfo)).setText("");
        }
        // The title and read count are set together, and only when the title is non-empty;
        // otherwise both views keep their earlier text. Example: 12 views gives "12阅读".
        if (ObjectUtils.isNotEmpty(bean.getAct().getTitle())){
            helper.setText(R.id.informationTitle, bean.getAct().getTitle());
            helper.setText(R.id.tv_readNum, bean.getAct().getViews() + "阅读");
        }
        //加载头像和资讯图片
        ImageLoadUtils.loadHeadImage(mContext,R.mipmap.iv,"http://api.sample.example" + bean.getMes().getImg(),(RoundAngleImageView) helper.getView(R.id.persionHeadIv));
        // The article image is loaded even when the title check above failed.
        ImageLoadUtils.loadImage(mContext,R.mipmap.loading_list, "http://api.sample.example" + bean.getAct().getImg(),(ImageView) helper.getView(R.id.informationImg));
    }
}
