/*
 * Posts a user-activity request for the ParticipateComment model through two entry points that
 * build the same request. Both read the token from the stored preference pre_user_token, which
 * defaults to an empty string, and hand the response to the caller's callback. The map, presenter
 * and isFirst arguments do not change what is sent.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.BaseApplication;
import com.android.space.community.contract.ParticipateCommentContract;
import com.android.space.community.module.entity.information.ParticipateCommentBean;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class UserActRequest implements ParticipateCommentContract.ParticipateCommentModel {
    @Override
    public void fetchParticipateCommentsRefresh(Map<String, String> parames, DialogJsonCallback<ParticipateCommentBean> stringCallBack, BasePresenter presenter, boolean isFirst) {
        // Tagging with this instance lets OkGo cancel the request by that tag. No form params are
        // sent; only the token in the URL reaches the server.
        OkGo.<ParticipateCommentBean>post("http://api.community.example/user/useract?token=" + PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", ""))
                .tag(this)
                .execute(stringCallBack);
    }

    @Override
    public void fetchParticipateComments(Map<String, String> parames, DialogJsonCallback<ParticipateCommentBean> stringCallBack, BasePresenter presenter) {
        // Builds exactly the same request as the refresh variant, so the two entry points differ
        // only in which contract method the caller uses.
        OkGo.<ParticipateCommentBean>post("http://api.community.example/user/useract?token=" + PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", ""))
                .tag(this)
                .execute(stringCallBack);
    }
}
