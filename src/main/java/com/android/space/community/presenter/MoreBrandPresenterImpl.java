/*
 * Fetches more brands from BrandApi after checking the activity's connection; when offline, the
 * view gets the fixed message via showError. A response reaches showMoreBrand only when it and its
 * body are non-null. Failures run the base handler and then showError with an empty string.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.BrandApi;
import com.android.space.community.contract.MoreBrandContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.activities.MoreBrandEntity;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class MoreBrandPresenterImpl extends MoreBrandContract.Presenter {
    private Activity activity;

    /**
     * The model is created once here as BrandApi.
     */
    public MoreBrandPresenterImpl(MoreBrandContract.MoreBrandView view, Activity activity) {
        this.view = view;
        model = new BrandApi();
        this.activity = activity;
    }

    @Override
    public void requestMoreBrand(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchMoreBrand(params, new DialogJsonCallback<MoreBrandEntity>(activity, true) {
                @Override
                public void onSuccess(Response<MoreBrandEntity> response) {
                    // If the response or body is null, the view gets neither data nor an error.
                    if (response != null && response.body() != null) {
                        view.showMoreBrand(response.body());
                    }
                }

                @Override
                public void onError(Response<MoreBrandEntity> response) {
                    // The base handler runs before the view is told, so its own failure handling
                    // is kept.
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
