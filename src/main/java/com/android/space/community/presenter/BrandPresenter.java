/*
 * Loads the brand list for a BrandListContract view through a MoreBrandApi model. A connectivity
 * check comes first, and when offline the view gets the fixed offline message with no request
 * made. When online, a non-null body is passed to showBrands, and a failure produces showError
 * with an empty string after the base callback's own handling.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.MoreBrandApi;
import com.android.space.community.contract.BrandListContract;
import com.android.space.community.module.entity.activities.MoreBrandEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class BrandPresenter extends BrandListContract.Presenter {
    private Activity activity;

    public BrandPresenter(BrandListContract.View view, Activity activity) {
        this.view = view;
        this.model = new MoreBrandApi();
        this.activity = activity;
    }


    @Override
    public void loadBrands(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            model.requestBrands(parames, new DialogJsonCallback<MoreBrandEntity>(activity,true) {
                @Override
                public void onSuccess(Response<MoreBrandEntity> response) {
                    // Returning early on a null response or body means showBrands is never called
                    // with null.
                    if (response == null || response.body() == null) {
                        return;
                    }
                    view.showBrands(response.body());
                }

                @Override
                public void onError(Response<MoreBrandEntity> response) {
                    // The base onError must run before the view is told, so its handling is kept.
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        }else {
            view.showError("请查看当前网络连接");
        }
    }
}
