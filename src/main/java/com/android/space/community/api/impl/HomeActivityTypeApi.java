/*
 * Fetches the home-screen activity types filtered by acttype and type, and keeps a cached copy for
 * each filter pair.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.contract.HomeActContract;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

public class HomeActivityTypeApi implements HomeActContract.HomeActModel {
    @Override
    public void fetchHomeAct(Map<String,String> map, StringDialogCallback stringCallback, BasePresenter presenter) {
        // Each filter pair gets its own cache key, e.g. acttype 1 and type 2 give
        // HomeActivityModel_1_2, and a missing entry appears as null in the key. The cached copy
        // is used only when the network request fails.
        OkGo.<String>get("http://api.community.example/index/indextype")
                .cacheKey("HomeActivityModel_" + map.get("acttype") + "_" + map.get("type"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("acttype",map.get("acttype"))
                .params("type",map.get("type"))
                .tag(this)
                .execute(stringCallback);
    }
}
