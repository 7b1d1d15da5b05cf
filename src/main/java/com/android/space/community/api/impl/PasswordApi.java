/*
 * Pairs a password-setting POST with a user-info GET that can fall back on a cached response. The
 * POST forwards the caller's whole map as form fields. The GET is sent only when the map's token
 * is non-empty.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.contract.PhoneBindContract;
import com.android.space.community.module.entity.user.PhoneBindStatusEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

public class PasswordApi implements PhoneBindContract.Model {
    @Override
    public void requestPhoneBindStatus(Map<String, String> map, DialogJsonCallback<PhoneBindStatusEntity> callback, BasePresenter basePresenter) {
        // No token check and no query token; whatever keys the map holds, token included if
        // present, are posted as form fields.
        OkGo.<PhoneBindStatusEntity>post("http://backend.example/index/setpassword")
                .tag(this)
                .params(map)
                .execute(callback);
    }

    @Override
    public void requestBindPhone(Map<String, String> map, StringDialogCallback callback, BasePresenter basePresenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            // Network first; if the request fails, OkGo returns the response cached under
            // AccountModel plus the token. PhoneBindApi and UserAccountApi use the same key, so
            // they all share one cached user-info copy.
            OkGo.<String>get("http://backend.example/user/getuserinfo?token=" + map.get("token"))
                    .tag(this)
                    .cacheKey("AccountModel" + map.get("token"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(callback);
        }
    }
}
