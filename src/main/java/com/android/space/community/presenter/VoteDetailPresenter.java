/*
 * Starts, loads and submits votes for a VoteStartContract view through an ActivityTextApi model.
 * Each call checks connectivity with the held Activity and sends the fixed offline message to
 * showError when offline. Starting and loading both pass the body to showVote. They send showError
 * with -1 when the response itself is null, and with an empty string on failure. Submitting passes
 * its BaseResponse body to showResult. Every callback here gets false as its second argument.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.ActivityTextApi;
import com.android.space.community.contract.VoteStartContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.activities.VoteStartActivityBean;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class VoteDetailPresenter extends VoteStartContract.Presenter{
    private Activity activity;

    public VoteDetailPresenter(VoteStartContract.View view, Activity activity) {
        this.view = view;
        this.model = new ActivityTextApi();
        this.activity = activity;
    }

    @Override
    public void startVote(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            model.requestStartVote(parames, new DialogJsonCallback<VoteStartActivityBean>(activity, false) {
                @Override
                public void onSuccess(Response<VoteStartActivityBean> response) {
                    // Only the response is checked, so a non-null response with a null body still
                    // calls showVote with null.
                    if (response != null) {
                        view.showVote(response.body());
                    } else {
                        // The -1 error marks a null response, separate from the empty-string error
                        // used for failed requests.
                        view.showError("-1");
                    }

                }

                @Override
                public void onError(Response<VoteStartActivityBean> response) {
                    super.onError(response);
                    // Base error handling runs before the view is told, as in the other
                    // presenters.
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void loadVoteDetail(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            model.requestVoteDetail(parames, new DialogJsonCallback<VoteStartActivityBean>(activity, false) {
                @Override
                public void onSuccess(Response<VoteStartActivityBean> response) {
                    // The same rule applies as in startVote: only a null response becomes the -1
                    // error.
                    if (response != null) {
                        view.showVote(response.body());
                    } else {
                        view.showError("-1");
                    }
                }

                @Override
                public void onError(Response<VoteStartActivityBean> response) {
                    super.onError(response);
                    view.showError("");
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }

    @Override
    public void submitVote(Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Vote submission passes its body straight to showResult without a null check, and it
            // has no onError override.
            model.requestSubmitVote(parames, new DialogJsonCallback<BaseResponse>(activity,false) {
                @Override
                public void onSuccess(Response<BaseResponse> response) {
                    view.showResult(response.body());
                }
            }, this);
        } else {
            view.showError("请查看当前网络连接");
        }
    }
}
