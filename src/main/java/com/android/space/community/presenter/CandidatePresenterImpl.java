/*
 * Requests candidate data from UserActApi with the caller's parameters once the activity reports a
 * network connection. When offline, nothing is sent and the view gets the fixed offline message
 * through showError.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.UserActApi;
import com.android.space.community.contract.CandidateContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.CandidateBean;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class CandidatePresenterImpl extends CandidateContract.CandidatePresenter {
    private Activity activity;

    /**
     * The view and model come from the contract's base presenter; they are set here before any
     * request can run.
     */
    public CandidatePresenterImpl(CandidateContract.CandidateView view, Activity activity) {
        this.view = view;
        model = new UserActApi();
        this.activity = activity;
    }

    @Override
    public void requestCandidate(Map<String, String> params) {
        // The connectivity check comes before the callback is built, so no callback is created
        // when offline.
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchCandidate(params, new DialogJsonCallback<CandidateBean>(activity, true) {
                @Override
                public void onSuccess(Response<CandidateBean> candidateBeanResponse) {

                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
