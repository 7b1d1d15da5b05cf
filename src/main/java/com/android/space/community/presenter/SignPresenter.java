/*
 * Sends one request for a BaseResponseContract view through a ComplainApi model. It checks
 * connectivity first and reports the fixed offline message through showError when offline. When
 * online, the parsed BaseResponse body goes to showResult.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.ComplainApi;
import com.android.space.community.contract.BaseResponseContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class SignPresenter extends BaseResponseContract.Presenter {
    private Activity activity;

    public SignPresenter(BaseResponseContract.View view, Activity activity) {
        this.view = view;
        this.model = new ComplainApi();
        this.activity = activity;
    }

    @Override
    public void loadData(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            model.requestData(parames, new DialogJsonCallback<BaseResponse>(activity,true) {
                @Override
                public void onSuccess(Response<BaseResponse> response) {
                    // Neither the response nor its body is null-checked, and there is no onError
                    // override, so failures are left entirely to the base callback.
                    view.showResult(response.body());
                }
            }, this);
        }else {
            view.showError("请查看当前网络连接");
        }

    }
}
