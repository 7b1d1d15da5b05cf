/*
 * Declares the MVP contract for an XADEntity request. loadXAD on the Presenter takes a String
 * parameter map. requestXAD on the Model adds a DialogJsonCallback and the presenter. The View
 * shows the entity or an error message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.user.XADEntity;

import java.util.Map;

public interface XADContract {
	interface View extends BaseView {
		void showXAD(XADEntity xadEntity);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestXAD(Map<String,String> map, DialogJsonCallback<XADEntity> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadXAD(Map<String,String> map);
	}
}
