/*
 * Loads XAD data for an XADContract view through an XadRuleApi model. It checks connectivity first
 * and sends the fixed offline message to showError when offline. When online, a non-null body goes
 * to showXAD, and a failure produces an empty-string showError after the base callback's handling.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.XadRuleApi;
import com.android.space.community.contract.XADContract;
import com.android.space.community.module.entity.user.XADEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class XadPresenter extends XADContract.Presenter {
    private Activity activity;

    public XadPresenter(XADContract.View view, Activity activity) {
        this.view = view;
        this.model = new XadRuleApi();
        this.activity = activity;
    }


    @Override
    public void loadXAD(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            // The callback here gets false as its second argument, unlike the brand and trigger
            // presenters.
            model.requestXAD(parames, new DialogJsonCallback<XADEntity>(activity,false) {
                @Override
                public void onSuccess(Response<XADEntity> response) {
                    // A null response or body returns early, so showXAD is never called with null.
                    if (response == null || response.body() == null) {
                        return;
                    }
                    view.showXAD(response.body());
                }

                @Override
                public void onError(Response<XADEntity> response) {
                    super.onError(response);
                    // The empty string tells the view the request failed, separate from the
                    // offline message.
                    view.showError("");
                }
            }, this);
        }else {
            view.showError("请查看当前网络连接");
        }
    }
}
