/*
 * Declares the MVP roles for fetching candidate data. CandidatePresenter is bound to CandidateView
 * and CandidateModel through BasePresenter's type parameters. The model receives the request as a
 * string map, with a DialogJsonCallback typed to CandidateBean, which is the type showCandidate
 * takes.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.module.entity.CandidateBean;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

/**
 * 候选契约
 */
public interface CandidateContract {

    interface CandidateModel extends BaseModel {
        void fetchCandidate(Map<String, String> params, DialogJsonCallback<CandidateBean> callback, BasePresenter presenter);
    }

    interface CandidateView extends BaseView {
        void showCandidate(CandidateBean data);
        void showError(String msg);
    }

    abstract class CandidatePresenter extends BasePresenter<CandidateView, CandidateModel> {
        public abstract void requestCandidate(Map<String, String> params);
    }
}
