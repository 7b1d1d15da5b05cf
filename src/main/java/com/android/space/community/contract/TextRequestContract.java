/*
 * Declares an MVP contract for three requests whose replies stay raw text. fetchCode, submitCode
 * and submitForm on the Presenter pair with requestCode, requestSubmit and requestForm on the
 * Model, and with showCode, showSubmit and showForm on the View.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.StringDialogCallback;

import java.util.Map;

public interface TextRequestContract {
	interface View extends BaseView {
		void showCode(String code);
		void showSubmit(String code);
		void showForm(String code);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		/**
		 * Each request uses StringDialogCallback, so no Gson parsing happens and the View methods
		 * receive plain Strings.
		 */
		void requestCode(Map<String, String> map, StringDialogCallback stringDialogCallback, BasePresenter basePresenter);
		void requestSubmit(Map<String, String> map, StringDialogCallback stringDialogCallback, BasePresenter basePresenter);
		void requestForm(Map<String, String> map, StringDialogCallback stringDialogCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void fetchCode(Map<String,String> map);
		public abstract void submitCode(Map<String,String> map);
		public abstract void submitForm(Map<String,String> map);
	}
}
