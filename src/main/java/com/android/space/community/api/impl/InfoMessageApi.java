/*
 * Sends the requests behind an information detail view: favouriting, two messmore posts, the paged
 * text list, attention status, like status and reports. Each method forwards the caller's whole
 * map as parameters and tags the request with this instance. Every method except fetchTextList
 * sends nothing when the token is null or empty, and its callback is then never called.
 * fetchTextList instead requires zid and treats the token as optional, and no state is kept
 * between calls.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.InformationDetailsContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.information.InfomationDetailsAttenEntity;
import com.android.space.community.module.entity.information.InfomationDetailsLikeEntity;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.module.entity.information.infoDetailsLikeEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

/**
 * 获取信息接口列表接口，关注接口，获取点赞接口
 */
public class InfoMessageApi implements InformationDetailsContract.InformationDetailsModel {
    /**
     * Posts the map to messfave with the token in the query, and the reply is a plain
     * BaseResponse.
     */
    @Override
    public void fetchDetail(Map<String,String> map,DialogJsonCallback<BaseResponse> callback, BasePresenter presenter) {
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<BaseResponse>post("http://api.community.example/information/messfave?token="+map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }

    /**
     * Posts the map to messmore and parses the reply as a like list.
     */
    @Override
    public void fetchLikeList(Map<String, String> map,DialogJsonCallback<InfomationDetailsLikeEntity> callback, BasePresenter presenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<InfomationDetailsLikeEntity>post("http://api.community.example/information/messmore?token="+map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }

    /**
     * Sends the same messmore post as fetchLikeList. Only the type the reply is parsed into
     * differs, here a plain BaseResponse.
     */
    @Override
    public void fetchAttenAction(Map<String, String> map,DialogJsonCallback<BaseResponse> callback, BasePresenter presenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<BaseResponse>post("http://api.community.example/information/messmore?token="+map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }

    @Override
    public void fetchTextList(Map<String, String> map, DialogJsonCallback<InfomationDetailsTextListEntity> callback, BasePresenter presenter) {
        // Without a zid nothing is sent at all, whether or not there is a token.
        if(ObjectUtils.isNotEmpty(map.get("zid"))){
            if(ObjectUtils.isNotEmpty(map.get("token"))){
                // Pagesize 10 is set before the map's entries, so the token appears in the query
                // string and again among the map's entries.
                OkGo.<InfomationDetailsTextListEntity>get("http://api.community.example/information/content?token="+map.get("token"))
                        .tag(this)
                        .params("pagesize","10")
                        .params(map)
                        .execute(callback);
            }else{
                // Without a token, the same content list is requested with only pagesize and the
                // map's entries.
                OkGo.<InfomationDetailsTextListEntity>get("http://api.community.example/information/content")
                        .tag(this)
                        .params("pagesize","10")
                        .params(map)
                        .execute(callback);

            }
        }
    }

    /**
     * This is a GET, so the map's entries go into the query string alongside the token.
     */
    @Override
    public void fetchAttention(Map<String, String> map, DialogJsonCallback<InfomationDetailsAttenEntity> callback, BasePresenter presenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<InfomationDetailsAttenEntity>get("http://api.community.example/information/atten?token="+map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }

    @Override
    public void fetchLikeStatus(Map<String, String> map, DialogJsonCallback<infoDetailsLikeEntity> callback, BasePresenter presenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))){
            // Both branches send the identical userfoot post, so the server3 entry only travels
            // along with the rest of the map.
            if(ObjectUtils.isNotEmpty(map.get("server3"))){
                OkGo.<infoDetailsLikeEntity>post("http://api.community.example/information/userfoot?token="+map.get("token"))
                        .tag(this)
                        .params(map)
                        .execute(callback);
            }else{
                OkGo.<infoDetailsLikeEntity>post("http://api.community.example/information/userfoot?token="+map.get("token"))
                        .tag(this)
                        .params(map)
                        .execute(callback);
            }
        }
    }

    /**
     * Posts the map to userviews, and the reply is a plain BaseResponse.
     */
    @Override
    public void submitReport(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter) {
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<BaseResponse>post("http://api.community.example/information/userviews?token="+map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }
}
