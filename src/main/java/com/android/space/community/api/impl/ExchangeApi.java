/*
 * Posts an exchange request for the signed-in user, with the token in the query string and the
 * whole map, token included, as form fields.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.ExchangeContract2;
import com.android.space.community.module.entity.user.ExchangeEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class ExchangeApi implements ExchangeContract2.ExchangeModel {
    @Override
    public void fetchExchange(Map<String, String> map, DialogJsonCallback<ExchangeEntity> callback, BasePresenter presenter) {
        // A null or empty token sends nothing, so the callback is never called.
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<ExchangeEntity>post("http://api.community.example/user/xadexchange?token="+map.get("token"))
                    .params(map)
                    .tag(this)
                    .execute(callback);
        }
    }
}
