/*
 * Loads a brand list and chooses the endpoint by whether a token is present.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.MoreBrandContract;
import com.android.space.community.module.entity.activities.MoreBrandEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class BrandApi implements MoreBrandContract.MoreBrandModel {
    @Override
    public void fetchMoreBrand(Map<String, String> map, DialogJsonCallback<MoreBrandEntity> callback, BasePresenter presenter) {
        if(ObjectUtils.isNotEmpty(map.get("token"))){
            OkGo.<MoreBrandEntity>get("http://api.community.example/"+map.get("url")+"?token="+map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }else{
            // Without a token, the map is posted as form fields to the fixed list endpoint.
            OkGo.<MoreBrandEntity>post("http://api.community.example/user/getbrandlist")
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }
}
