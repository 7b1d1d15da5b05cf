/*
 * Fetches the user's invitations from InvitationApi after checking the connection; when offline,
 * the view gets the fixed message via showError. The body reaches showMyInvitation only when the
 * response and body are non-null. Failures run the base handler and then showError with an empty
 * string.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.InvitationApi;
import com.android.space.community.contract.MyInvitationContract;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.user.MyInvitationEntity;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class MyInvitationPresenterImpl extends MyInvitationContract.MyInvitationPresenter {
    private Activity activity;

    /**
     * The model is created once here as InvitationApi.
     */
    public MyInvitationPresenterImpl(MyInvitationContract.MyInvitationView view, Activity activity) {
        this.view = view;
        model = new InvitationApi();
        this.activity = activity;
    }

    @Override
    public void requestMyInvitation(Map<String, String> params) {
        if (com.android.librarys.base.utils.NetworkUtils.isNetworkConnected(activity)) {
            model.fetchMyInvitation(params, new DialogJsonCallback<MyInvitationEntity>(activity, true) {
                @Override
                public void onSuccess(Response<MyInvitationEntity> response) {
                    // A null response or body leaves the view with neither data nor an error.
                    if (response != null && response.body() != null) {
                        view.showMyInvitation(response.body());
                    }
                }

                @Override
                public void onError(Response<MyInvitationEntity> response) {
                    // The base handler runs first; the empty string only tells the view that the
                    // request failed.
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
