/*
 * Declares the MVP contract for three submission steps plus a status lookup. The Presenter has
 * submitAuthStep1 through submitAuthStep3 and loadAuthStatus, the Model has a matching request for
 * each, and the View has a show method for each result plus showError.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.user.AuthStatusBean;

import java.util.Map;

public interface AuthStatusContract {
	interface View extends BaseView {
		void showAuthStatus(AuthStatusBean authStatusBean);
		/**
		 * All three step results arrive as the generic BaseResponse. Only the status lookup gets
		 * its own type, AuthStatusBean.
		 */
		void showStep1Result(BaseResponse baseResponse);
		void showStep2Result(BaseResponse baseResponse);
		void showError(String msg);
		void showStep3Result(BaseResponse baseResponse);
	}
	interface Model extends BaseModel {
		/**
		 * Every Model method takes the parameter map, then a callback whose type argument names
		 * what Gson parses the reply into, then the presenter.
		 */
		void requestAuthStep1(Map<String,String> map, DialogJsonCallback<BaseResponse> dialogJsonCallback, BasePresenter basePresenter);
		void requestAuthStep2(Map<String,String> map, DialogJsonCallback<BaseResponse> dialogJsonCallback, BasePresenter basePresenter);
		void requestAuthStep3(Map<String,String> map, DialogJsonCallback<BaseResponse> dialogJsonCallback, BasePresenter basePresenter);
		void requestAuthStatus(Map<String,String> map, DialogJsonCallback<AuthStatusBean> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void submitAuthStep1(Map<String,String> map);
		public abstract void submitAuthStep2(Map<String,String> map);
		public abstract void submitAuthStep3(Map<String,String> map);
		public abstract void loadAuthStatus(Map<String,String> map);
	}
}
