/*
 * Declares an MVP contract for any request whose reply parses into LibraryResult. loadResult on
 * the Presenter takes a String parameter map, requestResult on the Model adds the callback and the
 * presenter, and the View gets showResult or showError.
 */
package com.android.space.community.contract;

import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;

import java.util.Map;

public interface LibraryResultContract {
	interface View extends BaseView {
		void showResult(LibraryResult libraryResult);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestResult(Map<String,String> map, DialogJsonCallback<LibraryResult> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadResult(Map<String,String> map);
	}
}
