/*
 * Requests a brand list with one tagged GET whose token comes from the map and is placed in the
 * query string. The reply is parsed into MoreBrandEntity.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.BrandListContract;
import com.android.space.community.module.entity.activities.MoreBrandEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class MoreBrandApi implements BrandListContract.Model {
    @Override
    public void requestBrands(Map<String, String> map, DialogJsonCallback<MoreBrandEntity> callback, BasePresenter basePresenter) {
        OkGo.<MoreBrandEntity>get("http://backend.example/activity/select?token=" + map.get("token"))
                .tag(this)
                .execute(callback);
    }
}
