/*
 * Loads brand details through BrandDetailApi when online and passes the typed body to
 * showBrandDetails. Offline calls and request errors both go to showError, the latter with an
 * empty message.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.BrandDetailApi;
import com.android.space.community.contract.BrandDetailsContract;
import com.android.space.community.module.entity.user.BrandDetailsEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class BrandDetailsPresenter extends BrandDetailsContract.Presenter{

    private Activity activity;

    public BrandDetailsPresenter(BrandDetailsContract.View view, Activity activity) {
        this.view = view;
        this.model = new BrandDetailApi();
        this.activity = activity;
    }

    @Override
    public void loadBrandDetails(Map<String, String> map) {
        // Connectivity is checked before any callback is built, so when offline the model is never
        // touched.
        if(NetworkUtils.isNetworkConnected(activity)){
            model.requestBrandDetails(map, new DialogJsonCallback<BrandDetailsEntity>(activity,true) {
                @Override
                public void onSuccess(Response<BrandDetailsEntity> response) {
                    // A null response or body ends silently, with neither showBrandDetails nor
                    // showError called.
                    if(response !=null){
                        if(response.body() != null){
                            view.showBrandDetails(response.body());
                        }
                    }
                }

                @Override
                public void onError(Response<BrandDetailsEntity> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }
}
