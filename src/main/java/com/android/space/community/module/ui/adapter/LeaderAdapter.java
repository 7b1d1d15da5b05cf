/*
 * Inflates item_candidate rows for CandidateBean items. bindLeader sets no views, so rows show the
 * layout's own defaults.
 */
package com.android.space.community.module.ui.adapter;

import com.android.space.community.R;
import com.android.space.community.module.entity.CandidateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeaderAdapter extends BaseQuickAdapter {
    /**
     * Six mipmap images, indexed 0 to 5.
     */
    private int []avatarIds = {R.mipmap.leader, R.mipmap.leader1, R.mipmap.leader2,
            R.mipmap.leader3, R.mipmap.leader4, R.mipmap.leader5};

    /**
     * Starts at -1, which is outside any valid position.
     */
    private int selectedPosition = -1;

    public LeaderAdapter() {
        super(R.layout.item_candidate, R.id.viewgroup_rl);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
        // The cast throws ClassCastException for any item that is not a CandidateBean.
        bindLeader(helper, (CandidateBean) item, position);
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param bean     list data
     * @param position 绑定的position
     */
    protected void bindLeader(BaseViewHolder helper, CandidateBean bean, int position) {

    }
}
