/*
 * Fetches user info as a parsed UserInfoEntity with one tagged GET, sent only when the map's token
 * is non-empty.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.UserInfoDetailContract;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class UserInfoApi implements UserInfoDetailContract.Model {
    @Override
    public void requestUserInfo(Map<String, String> map, DialogJsonCallback<UserInfoEntity> callback, BasePresenter basePresenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            // Same endpoint as the cached string calls elsewhere, but this one sets no cacheKey or
            // cacheMode, so it neither reads nor writes the AccountModel entry.
            OkGo.<UserInfoEntity>get("http://backend.example/user/getuserinfo?token=" + map.get("token"))
                    .tag(this)
                    .execute(callback);
        }
    }
}
