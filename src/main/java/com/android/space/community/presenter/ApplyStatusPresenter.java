/*
 * Requests an application status through ApplyStatusApi when the device is online and shows the
 * typed ApplyStatusEntity on an ApplyStatusContract view, while offline calls get the
 * connection-check message instead.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.ApplyStatusApi;
import com.android.space.community.contract.ApplyStatusContract;
import com.android.space.community.module.entity.activities.ApplyStatusEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class ApplyStatusPresenter extends ApplyStatusContract.Presenter{

    private Activity activity;

    public ApplyStatusPresenter(ApplyStatusContract.View view, Activity activity) {
        this.view =view;
        this.model = new ApplyStatusApi();
        this.activity = activity;
    }

    @Override
    public void loadApplyStatus(Map<String, String> map) {
        // Connectivity is read from the stored activity at call time, so the check reflects the
        // moment of the request, not the moment of construction.
        if(NetworkUtils.isNetworkConnected(activity)){
            model.requestApplyStatus(map, new DialogJsonCallback<ApplyStatusEntity>(activity,true) {
                @Override
                public void onSuccess(Response<ApplyStatusEntity> response) {
                    // A null response or a null body is dropped with no view call at all, while
                    // onError always reports showError("").
                    if(response !=null){
                        if(response.body() != null){
                            view.showApplyStatus(response.body());
                        }
                    }
                }

                @Override
                public void onError(Response<ApplyStatusEntity> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }
}
