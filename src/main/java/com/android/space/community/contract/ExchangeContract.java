/*
 * Declares the MVP contract for an exchange request. loadExchange on the Presenter takes a String
 * parameter map. requestExchange on the Model adds a DialogJsonCallback parsing ExchangeEntity and
 * the presenter. The View shows the entity or an error message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.user.ExchangeEntity;

import java.util.Map;

public interface ExchangeContract {
	interface View extends BaseView {
		void showExchange(ExchangeEntity exchangeEntity);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestExchange(Map<String,String> map, DialogJsonCallback<ExchangeEntity> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadExchange(Map<String,String> map);
	}
}
