/*
 * Updates the user profile with the token read from shared preferences under pre_user_token. A
 * picture path takes priority; otherwise name and sex are posted as separate requests to the same
 * endpoint. It also checks bind state with a GET that passes the map as query parameters.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.BaseApplication;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.UserUpdateContract;
import com.android.space.community.module.entity.user.UserUpdateEntity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.Map;

public class UserUpdateApi implements UserUpdateContract.Model {
    @Override
    public void requestUserUpdate(Map<String, String> map, DialogJsonCallback<UserUpdateEntity> callback, BasePresenter basePresenter) {
        // Read once and reused by every branch below; an empty stored token is still sent.
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        // A picture upload is sent alone; otherwise name and sex each go in their own request.
        if (ObjectUtils.isNotEmpty(map.get("pic"))) {
            // When pic is present, only the file goes out; a name or sex in the same map is
            // dropped. For example, {pic, name} sends one request with just the file.
            OkGo.<UserUpdateEntity>post("http://backend.example/user/update?token=" + token)
                    .tag(this)
                    .params("pic", new File(map.get("pic")))
                    .execute(callback);
        } else {
            if (ObjectUtils.isNotEmpty(map.get("name"))) {
                OkGo.<UserUpdateEntity>post("http://backend.example/user/update?token=" + token)
                        .tag(this)
                        .params("name", map.get("name"))
                        .execute(callback);
            }
            // Independent of the name branch: {name, sex} sends two POSTs, and the callback fires
            // once per reply, in whatever order they finish.
            if (ObjectUtils.isNotEmpty(map.get("sex"))) {
                OkGo.<UserUpdateEntity>post("http://backend.example/user/update?token=" + token)
                        .tag(this)
                        .params("sex", map.get("sex"))
                        .execute(callback);
            }
        }
    }

    @Override
    public void requestUserInfo(Map<String, String> map, DialogJsonCallback<LibraryResult> callback, BasePresenter basePresenter) {
        // No token is added to the URL; every map entry becomes a query parameter.
        OkGo.<LibraryResult>get("http://backend.example/user/isuserbind")
                .tag(this)
                .params(map)
                .execute(callback);
    }
}
