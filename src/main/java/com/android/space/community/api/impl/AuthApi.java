/*
 * Drives a three-step identity verification plus a status query. Each method reads the token from
 * shared preferences under pre_user_token, defaulting to an empty string, rather than from the
 * map. The map therefore carries only form fields. Step 1 posts name and id_card, step 2 uploads
 * three files, step 3 uploads one file, and the status call posts only the token.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.BaseApplication;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.AuthStatusContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.AuthStatusBean;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.Map;

public class AuthApi implements AuthStatusContract.Model {
    @Override
    public void requestAuthStep1(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter basePresenter) {
        // The stored token is not checked for emptiness; with no saved token, the request still
        // goes out with an empty token value.
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        OkGo.<BaseResponse>post("http://backend.example/user/card?token=" + token)
                .tag(this)
                .params("name", map.get("name"))
                .params("id_card", map.get("id_card"))
                .execute(callback);
    }

    @Override
    public void requestAuthStep2(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter basePresenter) {
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        // Each map value is a local path wrapped in a File for multipart upload. new File throws
        // NullPointerException on a null path, so heads, tails and hold must all be in the map.
        OkGo.<BaseResponse>post("http://backend.example/user/tcard?token=" + token)
                .tag(this)
                .params("heads", new File(map.get("heads")))
                .params("tails", new File(map.get("tails")))
                .params("hold", new File(map.get("hold")))
                .execute(callback);
    }

    @Override
    public void requestAuthStep3(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter basePresenter) {
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        // Single file upload under the key vedio; its path must be present in the map for the same
        // reason as in step 2.
        OkGo.<BaseResponse>post("http://backend.example/user/thcard?token=" + token)
                .tag(this)
                .params("vedio", new File(map.get("vedio")))
                .execute(callback);
    }

    @Override
    public void requestAuthStatus(Map<String, String> map, DialogJsonCallback<AuthStatusBean> callback, BasePresenter basePresenter) {
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        // Sends no form fields; the server identifies the user only by the query-string token.
        OkGo.<AuthStatusBean>post("http://backend.example/user/idcard?token=" + token)
                .tag(this)
                .execute(callback);
    }
}
