/*
 * Fetches exchange data through ExchangeApi when online and passes the ExchangeEntity body to
 * showExchange, while offline calls get the connection-check message.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.ExchangeApi;
import com.android.space.community.contract.ExchangeContract2;
import com.android.space.community.module.entity.user.ExchangeEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class ExchangePresenter2 extends ExchangeContract2.ExchangePresenter{

    private Activity activity ;

    public ExchangePresenter2(ExchangeContract2.ExchangeView view, Activity activity) {
        this.view = view;
        this.model = new ExchangeApi();
        this.activity = activity;
    }

    @Override
    public void requestExchange(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            // The callback overrides only onSuccess, so a failed request gets only
            // DialogJsonCallback's own error handling and no showError from this presenter.
            model.fetchExchange(map, new DialogJsonCallback<ExchangeEntity>(activity,true) {
                @Override
                public void onSuccess(Response<ExchangeEntity> response) {
                    view.showExchange(response.body());
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }
    }
}
