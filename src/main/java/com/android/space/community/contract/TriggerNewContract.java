/*
 * Declares the MVP contract for a TriggerNewEntity request. loadTriggerNew on the Presenter takes
 * a String parameter map. requestTriggerNew on the Model adds a parsing DialogJsonCallback and the
 * presenter. The View shows the entity or an error message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.activities.TriggerNewEntity;

import java.util.Map;

public interface TriggerNewContract {
	interface View extends BaseView {
		void showTriggerNew(TriggerNewEntity triggerNewEntity);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestTriggerNew(Map<String,String> map, DialogJsonCallback<TriggerNewEntity> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadTriggerNew(Map<String,String> map);
	}
}
