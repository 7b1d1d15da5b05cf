/*
 * Fetches brand activity data with one tagged GET whose token comes from the caller's map and is
 * placed in the query string. The reply is parsed into TriggerNewEntity and delivered to the
 * callback.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.TriggerNewContract;
import com.android.space.community.module.entity.activities.TriggerNewEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class BrandActivityApi implements TriggerNewContract.Model {
    @Override
    public void requestTriggerNew(Map<String, String> map, DialogJsonCallback<TriggerNewEntity> callback, BasePresenter basePresenter) {
        OkGo.<TriggerNewEntity>get("http://backend.example/activity/brand?token=" + map.get("token"))
                .tag(this)
                .execute(callback);
    }
}
