/*
 * Loads one brand's details by posting brand_id, with no token attached. The reply is parsed into
 * BrandDetailsEntity and goes to the supplied callback.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.BrandDetailsContract;
import com.android.space.community.module.entity.user.BrandDetailsEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class BrandDetailApi implements BrandDetailsContract.Model {
    @Override
    public void requestBrandDetails(Map<String, String> map, DialogJsonCallback<BrandDetailsEntity> callback, BasePresenter basePresenter) {
        // Unlike most models here, this POST carries no token at all, only the brand_id parameter
        // taken from the map.
        OkGo.<BrandDetailsEntity>post("http://backend.example/user/branddetail")
                .tag(this)
                .params("brand_id", map.get("brand_id"))
                .execute(callback);
    }
}
