/*
 * Declares a general MVP contract for any request whose reply parses into BaseResponse. The
 * Presenter's loadData takes a String parameter map, the Model's requestData adds a
 * DialogJsonCallback and the calling presenter, and the View gets either showResult or showError.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.BaseResponse;

import java.util.Map;

public interface BaseResponseContract {
	interface View extends BaseView {
		void showResult(BaseResponse baseResponse);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestData(Map<String,String> map, DialogJsonCallback<BaseResponse> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadData(Map<String,String> map);
	}
}
