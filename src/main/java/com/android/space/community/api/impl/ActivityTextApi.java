/*
 * Text-variant twin of the vote-start model: the same three calls, but the listings hit acttext
 * and sacttext and also forward a type field. Results parse into VoteStartActivityBean. The submit
 * call posts only the token to user/getloginxad, and only when a token is present. Requests are
 * tagged with this instance for cancellation.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.VoteStartContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.activities.VoteStartActivityBean;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class ActivityTextApi implements VoteStartContract.Model {
    @Override
    public void requestStartVote(Map<String, String> map, DialogJsonCallback<VoteStartActivityBean> callback, BasePresenter basePresenter) {
        // Sends type alongside page and pagesize; apart from the path, this extra field is the
        // only difference from the plain listing model.
        OkGo.<VoteStartActivityBean>get("http://backend.example/activity/acttext")
                .tag(this)
                .params("page", map.get("page"))
                .params("pagesize", map.get("pagesize"))
                .params("type", map.get("type"))
                .execute(callback);
    }

    @Override
    public void requestVoteDetail(Map<String, String> map, DialogJsonCallback<VoteStartActivityBean> callback, BasePresenter basePresenter) {
        OkGo.<VoteStartActivityBean>get("http://backend.example/activity/sacttext")
                .tag(this)
                .params("page", map.get("page"))
                .params("pagesize", map.get("pagesize"))
                .params("type", map.get("type"))
                .execute(callback);
    }

    @Override
    public void requestSubmitVote(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter basePresenter) {
        // The token check gates the whole call: if it fails, no request is made and the callback
        // never fires.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<BaseResponse>post("http://backend.example/user/getloginxad?token=" + map.get("token"))
                    .tag(this)
                    .execute(callback);
        }
    }
}
