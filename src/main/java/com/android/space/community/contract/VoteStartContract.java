/*
 * Declares the MVP contract for a vote. startVote, loadVoteDetail and submitVote on the Presenter
 * pair with requestStartVote, requestVoteDetail and requestSubmitVote on the Model. Each takes the
 * same kind of String parameter map.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.activities.VoteStartActivityBean;

import java.util.Map;

public interface VoteStartContract {
	interface View extends BaseView {
		void showResult(BaseResponse baseResponse);
		void showVote(VoteStartActivityBean voteStartActivityBean);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		/**
		 * Starting a vote and loading its details both parse into VoteStartActivityBean, so either
		 * reply fits showVote. Only the submit parses into BaseResponse, which fits showResult.
		 */
		void requestStartVote(Map<String,String> map, DialogJsonCallback<VoteStartActivityBean> dialogJsonCallback, BasePresenter basePresenter);
		void requestVoteDetail(Map<String,String> map, DialogJsonCallback<VoteStartActivityBean> dialogJsonCallback, BasePresenter basePresenter);
		void requestSubmitVote(Map<String,String> map, DialogJsonCallback<BaseResponse> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void startVote(Map<String,String> map);
		public abstract void loadVoteDetail(Map<String,String> map);
		public abstract void submitVote(Map<String,String> map);
	}
}
