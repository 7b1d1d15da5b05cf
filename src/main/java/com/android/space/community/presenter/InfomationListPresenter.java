/*
 * Loads information pages from InfoIndexApi. requestInfomationById fetches a numbered page as a
 * JSON string, parses it into InfomationEntity and shows it, from either the cache or the network
 * callback. requestInfomationList first checks connectivity, then sends a parameter map and passes
 * the BaseResponse to showResponse. The page fetch has no connectivity check and no onError
 * override.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.InfoIndexApi;
import com.android.space.community.contract.InformationContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.network.JsonUtil;
import com.android.space.community.network.StringDialogCallback;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.information.InfomationEntity;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class InfomationListPresenter extends InformationContract.InformationPresenter {

    /**
     * Overwritten on each page request from the page number and then used as the callback's second
     * argument, so it always holds the value from the most recent call.
     */
    private boolean loadMore = false;
    private Activity activity;

    public InfomationListPresenter(InformationContract.InformationView infomationView,Activity activity) {
        this.view = infomationView;
        this.model = new InfoIndexApi();
        this.activity = activity;
    }

    @Override
    public void requestInfomationById(int page) {
        // Example: page 1 gives false and page 2 gives true; any other number, including 0 or a
        // negative one, also gives true.
        if (page==1){
            loadMore = false;
        }else {
            loadMore = true;
        }
        model.fetchInfomationById(page, new StringDialogCallback(activity, loadMore) {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                view.showInfomation(JsonUtil.fromJson(stringResponse.body(), InfomationEntity.class));
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // The base handler runs first; the cached page is then parsed and shown exactly
                // like a network page.
                super.onCacheSuccess(response);
                view.showInfomation(JsonUtil.fromJson(response.body(), InfomationEntity.class));
            }

        },this);
    }

    @Override
    public void requestInfomationList(Map<String, String> likeList) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchInfomationList(likeList, new DialogJsonCallback<BaseResponse>(activity, false) {
                @Override
                public void onSuccess(Response<BaseResponse> baseResponseResponse) {
                    view.showResponse(baseResponseResponse.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

}
