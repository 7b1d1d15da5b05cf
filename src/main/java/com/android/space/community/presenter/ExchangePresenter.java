/*
 * Loads exchange data for an ExchangeContract view through an XadExchangeApi model, checking
 * connectivity first. When offline, the view receives the fixed offline message and nothing is
 * sent. When online, the response body goes straight to showExchange.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.XadExchangeApi;
import com.android.space.community.contract.ExchangeContract;
import com.android.space.community.module.entity.user.ExchangeEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class ExchangePresenter extends ExchangeContract.Presenter {
    private Activity activity;

    public ExchangePresenter(ExchangeContract.View view, Activity activity) {
        this.view = view;
        this.model = new XadExchangeApi();
        this.activity = activity;
    }


    @Override
    public void loadExchange(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            model.requestExchange(parames, new DialogJsonCallback<ExchangeEntity>(activity,true) {
                @Override
                public void onSuccess(Response<ExchangeEntity> response) {
                    // There is no null check and no onError override here, so showExchange may
                    // receive a null body, and any failure is left to the base callback.
                    view.showExchange(response.body());
                }

            }, this);
        }else {
            view.showError("请查看当前网络连接");
        }
    }
}
