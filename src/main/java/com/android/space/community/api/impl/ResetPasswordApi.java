/*
 * Implements the user model with two form POSTs through OkGo. fetchUser sends phone, code and
 * new_password to the reset endpoint, and sendUserUpdate posts a number with type 4 to the code
 * endpoint. Both pass the parsed User to the given callback.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.UserContract;
import com.android.space.community.module.entity.user.User;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class ResetPasswordApi implements UserContract.UserModel{
    @Override
    public void fetchUser(Map<String, String> map, DialogJsonCallback<User> callback, BasePresenter presenter) {
        // Tagging with this lets every request of this instance be cancelled together through
        // OkGo's tag cancellation. Map values are sent as read, and a missing key gives null from
        // map.get.
        OkGo.<User>post("http://api.community.example/index/resetpasswd")
                .tag(this)
                .params("phone",map.get("phone"))
                .params("code",map.get("code"))
                .params("new_password",map.get("new_password"))
                .execute(callback);
    }

    @Override
    public void sendUserUpdate(Map<String, String> map, DialogJsonCallback<User> callback, BasePresenter presenter) {
        // The number is read from the "mumber" key, and type is always the fixed text 4.
        OkGo.<User>post("http://api.community.example/index/code")
                .tag(this)
                .params("mumber",map.get("mumber"))
                .params("type","4")
                .execute(callback);
    }
}
