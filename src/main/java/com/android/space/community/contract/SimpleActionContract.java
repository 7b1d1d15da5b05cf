/*
 * Declares the MVP contract for a single action. The Presenter's runAction takes a String
 * parameter map, and the Model's requestAction parses the reply into BaseResponse. The View gets
 * showResult, or showMessage with text instead of the usual showError.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.BaseResponse;

import java.util.Map;

public interface SimpleActionContract {
	interface View extends BaseView {
		void showResult(BaseResponse baseResponse);
		void showMessage(String msg);
	}
	interface Model extends BaseModel {
		void requestAction(Map<String,String> map, DialogJsonCallback<BaseResponse> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void runAction(Map<String,String> map);
	}
}
