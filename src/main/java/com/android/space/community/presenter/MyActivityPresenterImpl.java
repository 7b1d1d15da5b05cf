/*
 * Fetches the user's activities from MyActivityApi after checking the connection; when offline,
 * the view gets the fixed message via showError. The body reaches showMyActivity only when the
 * response and body are non-null. Failures run the base handler and then showError with an empty
 * string.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.MyActivityApi;
import com.android.space.community.contract.MyActivityContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.activities.MyActivityEntity;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class MyActivityPresenterImpl extends MyActivityContract.MyActivityPresenter {
    private Activity activity;

    /**
     * The model is created once here as MyActivityApi.
     */
    public MyActivityPresenterImpl(MyActivityContract.MyActivityView myActivityView, Activity activity) {
        this.view = myActivityView;
        model = new MyActivityApi();
        this.activity = activity;
    }

    @Override
    public void requestMyActivity(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchMyActivity(params, new DialogJsonCallback<MyActivityEntity>(activity, true) {
                @Override
                public void onSuccess(Response<MyActivityEntity> response) {
                    // A null response or body leaves the view with neither data nor an error.
                    if (response != null && response.body() != null) {
                        view.showMyActivity(response.body());
                    }
                }

                @Override
                public void onError(Response<MyActivityEntity> response) {
                    // The base handler runs first; the empty string only tells the view that the
                    // request failed.
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

}
