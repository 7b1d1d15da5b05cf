/*
 * Sends the account requests (register, login, the code-based user fetch, the user-info lookup and
 * third-party login) through OkGo. Each request is tagged with this instance, so they can be
 * cancelled together by tag. Every method hands its map to the server and delivers the parsed
 * reply through the given callback, and nothing is kept between calls.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.contract.LoginContract;
import com.android.space.community.module.entity.TokenEntity;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

public class AccountApi implements LoginContract.LoginModel {
    @Override
    public void fetchToken(Map<String,String> map, DialogJsonCallback<TokenEntity> callback, BasePresenter presenter) {
        // Both branches post the whole map to the register endpoint as form fields, so an inviter
        // entry, when present, is sent like any other field.
        if(map.get("inviter")!=null){
            OkGo.<TokenEntity>post("http://api.community.example/index/register")
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }else{
            OkGo.<TokenEntity>post("http://api.community.example/index/register")
                    .tag(this)
                    .params(map)
                    .execute(callback);

        }
    }

    /**
     * Posts the map to the login endpoint, and the reply is parsed into a TokenEntity just as
     * registration's is.
     */
    @Override
    public void fetchRefreshToken(Map<String, String> map, DialogJsonCallback<TokenEntity> callback, BasePresenter presenter) {
        OkGo.<TokenEntity>post("http://api.community.example/index/login")
                .tag(this)
                .params(map)
                .execute(callback);
    }

    /**
     * Posts the map to the code endpoint and parses the reply as a User.
     */
    @Override
    public void fetchUser(Map<String, String> map, DialogJsonCallback<User> callback, BasePresenter presenter) {
        OkGo.<User>post("http://api.community.example/index/code")
                .tag(this)
                .params(map)
                .execute(callback);
    }

    @Override
    public void sendVerifyCode(Map<String,String> map, StringDialogCallback stringCallback, BasePresenter presenter) {
        // With a null or empty token nothing is sent and the callback is never invoked.
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            // The token goes in the query string and the cache key is per token, e.g. token abc
            // gives AccountModelabc. With REQUEST_FAILED_READ_CACHE the network is tried first,
            // and the cached reply for that key is served only when the request fails.
            OkGo.<String>get("http://api.community.example/user/getuserinfo?token="+map.get("token"))
                    .tag(this)
                    .cacheKey("AccountModel" + map.get("token"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(stringCallback);
        }

    }

    /**
     * Posts the map to the third-party login endpoint and parses the reply into a phone binding
     * status.
     */
    @Override
    public void fetchPhoneBindStatus(Map<String,String> map,DialogJsonCallback<PhoneBindStatusEntity> callback,BasePresenter presenter) {
        OkGo.<PhoneBindStatusEntity>post("http://api.community.example/index/partylogin")
                .tag(this)
                .params(map)
                .execute(callback);
    }
}
