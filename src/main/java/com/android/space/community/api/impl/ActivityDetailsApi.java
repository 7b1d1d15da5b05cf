/*
 * Network model for an activity's details screen: each method turns the caller's string map into
 * one OkGo request and hands the parsed reply to the given DialogJsonCallback. The token goes in
 * the query string and the other fields go as request parameters. Every request is tagged with
 * this instance, so OkGo can cancel them together by that tag.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.ActivityDetailsContract;
import com.android.space.community.module.entity.activities.ActivityesDetailsEntity;
import com.android.space.community.module.entity.activities.EntryBean;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class ActivityDetailsApi implements ActivityDetailsContract.Model {
    @Override
    public void requestActivityDetails(Map<String, String> map, DialogJsonCallback<ActivityesDetailsEntity> callback, BasePresenter basePresenter) {
        // GET with activity_id as a parameter; if the map has no token, Java string concatenation
        // appends the text null to the URL.
        OkGo.<ActivityesDetailsEntity>get("http://backend.example/activity/getdetails?token=" + map.get("token"))
                .tag(this)
                .params("activity_id", map.get("activity_id"))
                .execute(callback);
    }

    @Override
    public void requestEntry(Map<String, String> map, DialogJsonCallback<EntryBean> callback, BasePresenter basePresenter) {
        // POST enrollment sending activity_id and type from the map; unlike the details call,
        // these two fields go as form fields.
        OkGo.<EntryBean>post("http://backend.example/activity/activityenroll?token=" + map.get("token"))
                .tag(this)
                .params("activity_id", map.get("activity_id"))
                .params("type", map.get("type"))
                .execute(callback);
    }
}
