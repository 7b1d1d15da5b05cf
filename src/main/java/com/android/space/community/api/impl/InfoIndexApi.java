/*
 * Pages through the information index with a separate cache for each page. It also posts the same
 * token-only request that HomeApi.submitRequest sends.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.contract.InformationContract;
import com.android.space.community.module.entity.BaseResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

public class InfoIndexApi implements InformationContract.InformationModel {
    @Override
    public void fetchInfomationById(int page,StringDialogCallback stringCallback,BasePresenter presenter) {
        // The cache key includes the page, e.g. page 3 gives InfomationModel3, so each page falls
        // back to its own stored copy when the request fails.
        OkGo.<String>get("http://api.community.example/information/index")
                .tag(this)
                .cacheKey("InfomationModel"+page)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("page",page)
                .params("pagesize","10")
                .execute(stringCallback);
    }

    @Override
    public void fetchInfomationList(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter) {
        // No request is made without a token. The body is empty, and the token travels only in the
        // query.
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<BaseResponse>post("http://api.community.example/user/getloginxad?token="+map.get("token"))
                    .tag(this)
                    .execute(callback);
        }
    }
}
