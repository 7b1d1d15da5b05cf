/*
 * Gathers the home screen's requests: rank data, a token-only post, the version check, the home
 * text and an order status check. The two GETs use REQUEST_FAILED_READ_CACHE, so a network failure
 * falls back to the last copy stored under their fixed keys. The posts are not cached.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.contract.AppInfoContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.VersionEneity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

public class HomeApi implements AppInfoContract.AppInfoModel {
    @Override
    public void fetchAssets(StringDialogCallback stringCallback, BasePresenter presenter) {
        // One fixed cache key means only the latest rank response is kept.
        OkGo.<String>get("http://api.community.example/index/rank")
                .cacheKey("Rankdata")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .tag(this)
                .execute(stringCallback);
    }

    @Override
    public void submitRequest(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter) {
        // Nothing is sent without a token. The post carries no form fields, only the token in the
        // query.
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<BaseResponse>post("http://api.community.example/user/getloginxad?token="+map.get("token"))
                    .tag(this).execute(callback);
        }
    }

    @Override
    public void fetchVersion(int version, DialogJsonCallback<VersionEneity> callback, AppInfoContract.AppInfoPresenter presenter) {
        // The int version is sent as its decimal string, e.g. 12 becomes version_num 12, and type
        // is fixed at 2.
        OkGo.<VersionEneity>post("http://api.community.example/index/version")
                .params("version_num",""+version)
                .params("type","2")
                .tag(this)
                .execute(callback);
    }

    @Override
    public void fetchHomeText(StringDialogCallback stringCallback, AppInfoContract.AppInfoPresenter presenter) {
        OkGo.<String>get("http://api.community.example/index/indextext")
                .cacheKey("HomeModel")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .tag(this)
                .execute(stringCallback);
    }

    /**
     * Unlike submitRequest, this method does not check the token, so a null token is concatenated
     * as the text null. The int type is sent as a string.
     */
    @Override
    public void submitVerifyCode(String token,DialogJsonCallback<BaseResponse> callback, AppInfoContract.AppInfoPresenter presenter,int type) {
            OkGo.<BaseResponse>post("http://api.community.example/order/checkorderstatus?token="+token)
                    .tag(this)
                    .params("type",""+type)
                    .execute(callback);
    }
}
