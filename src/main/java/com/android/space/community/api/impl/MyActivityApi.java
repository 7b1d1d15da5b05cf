/*
 * Fetches the signed-in user's activities by posting the whole map, token included, with the token
 * also in the query string.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.MyActivityContract;
import com.android.space.community.module.entity.activities.MyActivityEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class MyActivityApi implements MyActivityContract.MyActivityModel {
    @Override
    public void fetchMyActivity(Map<String, String> map, DialogJsonCallback<MyActivityEntity> callback, BasePresenter presenter) {
        // A null or empty token means no request is sent and no callback fires.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<MyActivityEntity>post("http://api.community.example/activity/myactivity?token=" + map.get("token"))
                    .tag(this)
                    .params(map)
                    .execute(callback);
        }
    }
}
