/*
 * Posts a complaint with four form fields taken from the map. The token is read from shared
 * preferences, and the request is sent only when that stored token is non-empty.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.BaseApplication;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.BaseResponseContract;
import com.android.space.community.module.entity.BaseResponse;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class ComplainApi implements BaseResponseContract.Model {
    @Override
    public void requestData(Map<String, String> map, DialogJsonCallback<BaseResponse> callback, BasePresenter basePresenter) {
        String token = PreferenceUtils.getString(BaseApplication.getInstance(), "pre_user_token", "");
        // The check is on the saved token, not the map. If the user has no stored token, nothing
        // is sent and the callback is never invoked.
        if (ObjectUtils.isNotEmpty(token)) {
            OkGo.<BaseResponse>post("http://backend.example/user/submitcomplain?token=" + token)
                    .tag(this)
                    .params("type", map.get("type"))
                    .params("type2id", map.get("type2id"))
                    .params("complain_id", map.get("complain_id"))
                    .params("text", map.get("text"))
                    .execute(callback);
        }
    }
}
