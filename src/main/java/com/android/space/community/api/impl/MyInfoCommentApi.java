/*
 * Fetches pages of comments the user has written and comments the user has received. The two
 * endpoints share the same request shape, and only page and a fixed page size are sent.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.MyInformationCommentContract;
import com.android.space.community.module.entity.information.MyInfomationCommentEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class MyInfoCommentApi implements MyInformationCommentContract.MyInformationCommentModel {
    @Override
    public void fetchMyComments(Map<String, String> map, DialogJsonCallback<MyInfomationCommentEntity> callback, BasePresenter presenter) {
        // Only page is taken from the map, and the page size is fixed at 10. Nothing is sent
        // without a token, so the callback then never fires.
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<MyInfomationCommentEntity>get("http://api.community.example/information/msgcont?token=" + map.get("token"))
                    .tag(this)
                    .params("page",map.get("page"))
                    .params("pagesize","10")
                    .execute(callback);
        }
    }

    @Override
    public void fetchReceivedComments(Map<String, String> map, DialogJsonCallback<MyInfomationCommentEntity> callback, BasePresenter presenter) {
        // Same shape as fetchMyComments, but aimed at the received-comments endpoint. The page
        // comes from the map and the token is required.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<MyInfomationCommentEntity>get("http://api.community.example/information/membrack?token=" + map.get("token"))
                    .tag(this)
                    .params("page",map.get("page"))
                    .params("pagesize","10")
                    .execute(callback);
        }
    }
}
