/*
 * Supplies two token-gated account calls: a user-info GET returned as a raw string with a cache
 * fallback, and a POST to user/getloginxad parsed into BaseResponse. Each sends nothing and leaves
 * its callback uncalled when the map's token is empty.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.contract.UserInfoContract;
import com.android.space.community.module.entity.BaseResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

public class UserAccountApi implements UserInfoContract.Model {
    @Override
    public void requestPhoneBind(Map<String, String> map, StringDialogCallback callback, BasePresenter basePresenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            // On network failure OkGo serves the copy cached under AccountModel plus the token.
            // That cache entry is shared with the identical calls in PasswordApi and PhoneBindApi.
            OkGo.<String>get("http://backend.example/user/getuserinfo?token=" + map.get("token"))
                    .tag(this)
                    .cacheKey("AccountModel" + map.get("token"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(callback);
        }
    }

    @Override
    public void requestUserInfo(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter basePresenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            // Sends only the query-string token, with no form fields.
            OkGo.<BaseResponse>post("http://backend.example/user/getloginxad?token=" + map.get("token"))
                    .tag(this)
                    .execute(callback);
        }
    }
}
