/*
 * Fetches one page of the user's invitation list, sending only page and a page size of 10.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.MyInvitationContract;
import com.android.space.community.module.entity.user.MyInvitationEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class InvitationApi implements MyInvitationContract.MyInvitationModel {
    @Override
    public void fetchMyInvitation(Map<String, String> map, DialogJsonCallback<MyInvitationEntity> callback, BasePresenter presenter) {
        // No request is made without a token. The int 10 goes through OkGo's int overload of
        // params, and other map entries are not sent.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<MyInvitationEntity>post("http://api.community.example/user/getinvitelist?token=" + map.get("token"))
                    .params("page", map.get("page"))
                    .params("pagesize", 10)
                    .tag(this)
                    .execute(callback);
        }
    }
}
