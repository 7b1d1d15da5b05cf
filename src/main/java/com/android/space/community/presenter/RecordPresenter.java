/*
 * Handles three text-based requests for a TextRequestContract view through an OrderPayApi model,
 * all using string callbacks. Each checks connectivity first and reports the fixed offline message
 * through showCode rather than showError. On success: fetchCode calls requestSubmit and passes the
 * body to showForm; submitCode calls requestCode and passes it to showSubmit; submitForm calls
 * requestForm and passes it to showError. Every failure calls showCode with an empty string.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.OrderPayApi;
import com.android.space.community.contract.TextRequestContract;
import com.android.space.community.network.StringDialogCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class RecordPresenter extends TextRequestContract.Presenter {
    private Activity activity;

    public RecordPresenter(TextRequestContract.View view, Activity activity) {
        this.view = view;
        this.model = new OrderPayApi();
        this.activity = activity;
    }

    @Override
    public void fetchCode(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            // This method routes to the model's requestSubmit method, and its result is shown with
            // showForm.
            model.requestSubmit(parames, new StringDialogCallback(activity, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    // The body is shown only when both the response and its body are non-null;
                    // otherwise nothing reaches the view.
                    if (response != null && response.body() != null) {
                        view.showForm(response.body());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures here share showCode with the offline path; the empty string
                    // distinguishes a failure from the offline message.
                    view.showCode("");
                }
            }, this);
        }else {
            view.showCode("请查看当前网络连接");
        }
    }

    @Override
    public void submitCode(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity) ){

            // This method routes to the model's requestCode method, and its successful text is
            // shown with showSubmit.
            model.requestCode(parames, new StringDialogCallback(activity, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null && response.body() != null) {
                        view.showSubmit(response.body());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    view.showCode("");
                }
            }, this);
        }else {
            view.showCode("请查看当前网络连接");
        }
    }

    @Override
    public void submitForm(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            model.requestForm(parames, new StringDialogCallback(activity, true) {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null && response.body() != null) {
                        // The successful response text of the form submission is passed to the
                        // view through showError.
                        view.showError(response.body());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    view.showCode("");
                }
            }, this);
        }else {
            // When offline, the form is never sent and the view receives the offline message
            // through showCode.
            view.showCode("请查看当前网络连接");
        }
    }
}
