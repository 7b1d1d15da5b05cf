/*
 * Fetches purse data through a CreditListRequest model and shows it. requestPurse checks network
 * availability via the stored Activity, then calls fetchPurse with a DialogJsonCallback bound to
 * that Activity. The view receives the body only when the response and its body are both non-null.
 * When there is no network, the view gets an error text instead.
 */
package com.android.space.community.mvp.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.module.entity.PurseEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.PurseContract;
import com.android.space.community.api.impl.CreditListRequest;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class PursePresenter extends PurseContract.Presenter {

    private Activity activity;

    public PursePresenter(PurseContract.PurseView view, Activity activity) {
        this.view = view;
        this.model = new CreditListRequest();
        this.activity = activity;
    }

    @Override
    public void requestPurse(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            model.fetchPurse(params, new DialogJsonCallback<PurseEntity>(activity, true) {

                @Override
                public void onSuccess(Response<PurseEntity> response) {
                    if (response != null && response.body() != null) {
                        view.showPurse(response.body());
                    }
                }

            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
