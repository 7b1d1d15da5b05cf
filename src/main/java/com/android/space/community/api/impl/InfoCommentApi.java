/*
 * Reads, posts and likes comments on an information item. Each request sends the caller's map as
 * parameters and is tagged with this instance. Reading works with or without a token, while
 * posting and liking need one.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.InfoCommentContract;
import com.android.space.community.module.entity.information.InfoCommentEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class InfoCommentApi implements InfoCommentContract.InfoCommentModel {
    @Override
    public void fetchComments(Map<String,String> map,DialogJsonCallback<InfoCommentEntity> callback, BasePresenter presenter) {
        // With a token, the token rides in the query string. Either way, pagesize 10 is set first
        // and then every map entry is added, so the GET query also repeats the token when it is
        // present.
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<InfoCommentEntity>get("http://api.community.example/information/usercontent?token="+map.get("token"))
                    .tag(this)
                    .params("pagesize","10")
                    .params(map)
                    .execute(callback);
        }else{
            OkGo.<InfoCommentEntity>get("http://api.community.example/information/usercontent")
                    .tag(this)
                    .params("pagesize","10")
                    .params(map)
                    .execute(callback);

        }
    }

    @Override
    public void postComment(Map<String,String> map,DialogJsonCallback<InfoCommentEntity> callback,BasePresenter presenter) {
        // A null or empty token sends nothing, and the callback never fires.
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<InfoCommentEntity>post("http://api.community.example/information/usercontmsg?token="+map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }

    @Override
    public void fetchLike(Map<String, String> map, DialogJsonCallback<infoDetailsLikeEntity> callback, BasePresenter presenter) {
        // Follows the same token rule as posting, and the reply is parsed as a like result.
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<infoDetailsLikeEntity>post("http://api.community.example/information/usercontlike?token="+map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }
}
