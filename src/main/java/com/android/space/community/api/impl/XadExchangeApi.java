/*
 * Posts an exchange request with every map entry as a form field, the token also in the query
 * string. The reply is parsed into ExchangeEntity, and nothing is sent when the token is empty.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.ExchangeContract;
import com.android.space.community.module.entity.user.ExchangeEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class XadExchangeApi implements ExchangeContract.Model {
    @Override
    public void requestExchange(Map<String, String> map, DialogJsonCallback<ExchangeEntity> callback, BasePresenter basePresenter) {
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            // params(map) puts the token into the form body as well, together with any other keys
            // the caller set.
            OkGo.<ExchangeEntity>post("http://backend.example/user/xadout?token=" + map.get("token"))
                    .params(map)
                    .tag(this)
                    .execute(callback);
        }
    }
}
