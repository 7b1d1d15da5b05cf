/*
 * Implements the phone-binding flow with three POSTs to index endpoints (binding, code, isbind),
 * each forwarding the caller's whole map as form fields. A fourth, token-gated GET fetches user
 * info with a cache fallback. Each call parses into its own type: PhoneBindStatusEntity, User,
 * LibraryResult, or the raw string. Every request is tagged with this instance.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.contract.PhoneBindUserContract;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.android.space.community.module.entity.user.User;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

public class PhoneBindApi implements PhoneBindUserContract.Model {
    @Override
    public void requestPhoneBindStatus(Map<String, String> map, DialogJsonCallback<PhoneBindStatusEntity> callback, BasePresenter basePresenter) {
        // No token gate here; the map's entries, whatever they are, become the form body.
        OkGo.<PhoneBindStatusEntity>post("http://backend.example/index/binding")
                .tag(this)
                .params(map)
                .execute(callback);
    }

    @Override
    public void requestUser(Map<String, String> map, DialogJsonCallback<User> callback, BasePresenter basePresenter) {
        // Same pattern as the binding call but parsed into User; the map decides every parameter
        // sent.
        OkGo.<User>post("http://backend.example/index/code")
                .tag(this)
                .params(map)
                .execute(callback);
    }

    @Override
    public void requestUpdateUser(Map<String, String> map, DialogJsonCallback<LibraryResult> callback, BasePresenter basePresenter) {
        // Posts the map to index/isbind and parses the reply into LibraryResult.
        OkGo.<LibraryResult>post("http://backend.example/index/isbind")
                .tag(this)
                .params(map)
                .execute(callback);
    }

    @Override
    public void requestBindPhone(Map<String, String> map, StringDialogCallback callback, BasePresenter basePresenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            // Reads the network first and falls back on the cache entry keyed AccountModel plus
            // the token. That key is shared with PasswordApi and UserAccountApi, so a response
            // cached by any of them can be returned here.
            OkGo.<String>get("http://backend.example/user/getuserinfo?token=" + map.get("token"))
                    .tag(this)
                    .cacheKey("AccountModel" + map.get("token"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(callback);
        }
    }
}
