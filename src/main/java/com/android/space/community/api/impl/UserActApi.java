/*
 * Fetches candidate data for the signed-in user from the useract endpoint.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.BaseApplication;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.CandidateContract;
import com.android.space.community.module.entity.CandidateBean;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class UserActApi implements CandidateContract.CandidateModel{
    @Override
    public void fetchCandidate(Map<String, String> map, DialogJsonCallback<CandidateBean> callback, BasePresenter presenter) {
        // The token is read from stored preferences under pre_user_token rather than from the map,
        // and it defaults to an empty string when none is stored. The post carries no form fields.
        OkGo.<CandidateBean>post("http://api.community.example/user/useract?token="+PreferenceUtils.getString(BaseApplication.getInstance(),"pre_user_token",""))
                .tag(this)
                .execute(callback);
    }
}
