/*
 * Satisfies SimpleActionContract.Model with an action that sends no request and never calls the
 * callback.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.SimpleActionContract;
import com.android.space.community.module.entity.BaseResponse;

import java.util.Map;

public class NoOpComplainApi implements SimpleActionContract.Model {

    /**
     * Empty body: the params, callback and presenter are all ignored, so a caller waiting on the
     * callback gets nothing.
     */
    @Override
    public void requestAction(Map<String, String> params, DialogJsonCallback<BaseResponse> callback, BasePresenter presenter) {

    }
}
