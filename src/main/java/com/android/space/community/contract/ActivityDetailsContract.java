/*
 * Declares the MVP contract for activity details and an entry request. The Presenter exposes
 * loadActivityDetails and loadEntry, the Model has one request for each, and the View has a show
 * method for each parsed result plus showError.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.activities.ActivityesDetailsEntity;
import com.android.space.community.module.entity.activities.EntryBean;

import java.util.Map;

public interface ActivityDetailsContract {
	interface View extends BaseView {
		void showActivityDetails(ActivityesDetailsEntity activityesDetailsEntity);
		void showEntry(EntryBean entryBean);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		/**
		 * Each request takes the parameter map, a DialogJsonCallback whose type argument is what
		 * Gson parses the reply into, and the calling presenter.
		 */
		void requestActivityDetails(Map<String,String> map, DialogJsonCallback<ActivityesDetailsEntity> dialogJsonCallback, BasePresenter basePresenter);
		void requestEntry(Map<String,String> map, DialogJsonCallback<EntryBean> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadActivityDetails(Map<String,String> map);
		public abstract void loadEntry(Map<String,String> map);
	}
}
