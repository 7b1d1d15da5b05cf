/*
 * Loads trigger data for a TriggerNewContract view through a BrandActivityApi model. A
 * connectivity check comes first, and the fixed offline message goes to showError when offline.
 * When online, a non-null body is passed to showTriggerNew, and a failure becomes an empty-string
 * showError after the base callback's handling.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.BrandActivityApi;
import com.android.space.community.contract.TriggerNewContract;
import com.android.space.community.module.entity.activities.TriggerNewEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class TriggerPresenter extends TriggerNewContract.Presenter {
    private Activity activity;

    public TriggerPresenter(TriggerNewContract.View view, Activity activity) {
        this.view = view;
        this.model = new BrandActivityApi();
        this.activity = activity;
    }


    @Override
    public void loadTriggerNew(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            model.requestTriggerNew(parames, new DialogJsonCallback<TriggerNewEntity>(activity,true) {
                @Override
                public void onSuccess(Response<TriggerNewEntity> response) {
                    // A missing response or body stops here, so showTriggerNew never receives
                    // null.
                    if (response == null || response.body() == null) {
                        return;
                    }
                    view.showTriggerNew(response.body());
                }

                @Override
                public void onError(Response<TriggerNewEntity> response) {
                    super.onError(response);
                    // The base error handling runs before the empty-string error is sent to the
                    // view.
                    view.showError("");
                }
            }, this);
        }else {
            view.showError("请查看当前网络连接");
        }
    }
}
