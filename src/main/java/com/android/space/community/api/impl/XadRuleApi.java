/*
 * Fetches the rules for the xad value with a tagged GET carrying the token in the query string.
 * The reply is parsed into XADEntity.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.XADContract;
import com.android.space.community.module.entity.user.XADEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class XadRuleApi implements XADContract.Model {
    @Override
    public void requestXAD(Map<String, String> map, DialogJsonCallback<XADEntity> callback, BasePresenter basePresenter) {
        // With an empty or missing token the call does nothing and the callback is never invoked.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<XADEntity>get("http://backend.example/user/getxadrule?token=" + map.get("token"))
                    .tag(this)
                    .execute(callback);
        }
    }
}
