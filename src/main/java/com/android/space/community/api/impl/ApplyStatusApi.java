/*
 * Asks the server for a user's status on one activity by posting activity_id, with the token in
 * the query string. The parsed ApplyStatusEntity goes to the supplied callback.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.ApplyStatusContract;
import com.android.space.community.module.entity.activities.ApplyStatusEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class ApplyStatusApi implements ApplyStatusContract.Model {
    @Override
    public void requestApplyStatus(Map<String, String> map, DialogJsonCallback<ApplyStatusEntity> callback, BasePresenter basePresenter) {
        // Skips the request entirely, leaving the callback uncalled, when the map's token is empty
        // or missing.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<ApplyStatusEntity>post("http://backend.example/activity/getline?token=" + map.get("token"))
                    .tag(this)
                    .params("activity_id", map.get("activity_id"))
                    .execute(callback);
        }
    }
}
