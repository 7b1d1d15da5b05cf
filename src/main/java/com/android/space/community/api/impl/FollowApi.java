/*
 * Fetches pages of the user's follow list and fans list. Both methods build the same request shape
 * against different endpoints, and neither keeps any state.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.FollowOrFansContract;
import com.android.space.community.module.entity.BaseFollowOrFansEntity;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class FollowApi implements FollowOrFansContract.FollowOrFansModel {
    @Override
    public void fetchFollowList(Map<String, String> map, DialogJsonCallback<BaseFollowOrFansEntity> callback, BasePresenter presenter) {
        // Only page is read from the map and the page size is fixed at 10, so other entries are
        // not sent. No request is made, and no callback fires, when the token is null or empty.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<BaseFollowOrFansEntity>post("http://api.community.example/user/attention?token=" + map.get("token"))
                    .params("page", map.get("page"))
                    .params("pagesize", "10")
                    .tag(this)
                    .execute(callback);
        }
    }

    @Override
    public void fetchFansList(Map<String, String> map, DialogJsonCallback<BaseFollowOrFansEntity> callback, BasePresenter presenter) {
        // Same shape as the follow list: the token goes in the query, page comes from the map and
        // the page size is 10.
        if (ObjectUtils.isNotEmpty(map.get("token"))) {
            OkGo.<BaseFollowOrFansEntity>post("http://api.community.example/user/fans?token=" + map.get("token"))
                    .params("page", map.get("page"))
                    .params("pagesize", "10")
                    .tag(this)
                    .execute(callback);
        }
    }
}
