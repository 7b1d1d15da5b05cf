/*
 * Submits a brand application as one multipart POST. The token is taken from shared preferences
 * under pre_user_token, not from the map. The text fields and two file paths come from the map,
 * and the server's reply is parsed into LibraryResult.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.entity.LibraryResult;
import com.android.space.community.BaseApplication;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.LibraryResultContract;
import com.lzy.okgo.OkGo;
import com.android.librarys.base.utils.PreferenceUtils;

import java.io.File;
import java.util.Map;

public class BrandSubmitApi implements LibraryResultContract.Model {
    @Override
    public void requestResult(Map<String, String> map, DialogJsonCallback<LibraryResult> callback, BasePresenter presenter) {
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        // pic and logo are wrapped in File objects; a missing path for either makes new File throw
        // NullPointerException before the request is built.
        OkGo.<LibraryResult>post("http://backend.example/user/brands?token=" + token)
                .tag(this)
                .params("brandsname", map.get("brandsname"))
                .params("brandstatus", map.get("brandstatus"))
                .params("name", map.get("name"))
                .params("phone", map.get("phone"))
                .params("number", map.get("number"))
                .params("pic", new File(map.get("pic")))
                .params("logo", new File(map.get("logo")))
                .params("descr", map.get("descr"))
                .execute(callback);
    }
}
