/*
 * Posts a paged credit-list request for the PurseModel contract. The caller's map supplies the
 * token, page and type, and the passed callback receives the parsed PurseEntity.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.contract.PurseContract;
import com.android.space.community.module.entity.PurseEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class CreditListRequest implements PurseContract.PurseModel {

    @Override
    public void fetchPurse(Map<String, String> map, DialogJsonCallback<PurseEntity> jsonCallback, BasePresenter basePresenter) {

        // The token goes in the query string, while page and type go as form params. Page size is
        // always 10, whatever the map holds. If the map has no token key, string concatenation
        // puts the text null into the URL.
        OkGo.<PurseEntity>post("http://api.community.example/user/getcreditlist?token=" + map.get("token"))
                .tag(this)
                .params("page", map.get("page"))
                .params("pagesize", "10")
                .params("type", map.get("type"))
                .execute(jsonCallback);
    }
}
