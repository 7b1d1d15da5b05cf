/*
 * Sends a map through BrandSubmitApi.requestResult and shows a non-null LibraryResult body on a
 * LibraryResultContract view, calling showError("") on request errors.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.entity.LibraryResult;
import com.android.space.community.api.impl.BrandSubmitApi;
import com.android.space.community.contract.LibraryResultContract;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class CommonResultPresenter extends LibraryResultContract.Presenter{
    /**
     * This is the context handed to the dialog callback, and this presenter uses it for nothing
     * else.
     */
    Activity activity ;
    public CommonResultPresenter(LibraryResultContract.View view, Activity activity) {
        this.view = view;
        this.model = new BrandSubmitApi();
        this.activity = activity;
    }
    @Override
    public void loadResult(Map<String, String> map) {
        // No connectivity check comes before the request, so offline handling is whatever the
        // model and callback do on failure.
        model.requestResult(map, new DialogJsonCallback<LibraryResult>(activity,true) {
            @Override
            public void onSuccess(Response<LibraryResult> response) {
                if(response !=null){
                    if(response.body() != null){
                        view.showResult(response.body());
                    }
                }
            }

            @Override
            public void onError(Response<LibraryResult> response) {
                super.onError(response);
                view.showError("");
            }
        },this);
    }
}
