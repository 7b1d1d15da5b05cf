/*
 * Declares the MVP contract for an apply status. The Presenter's loadApplyStatus takes a
 * String-to-String parameter map. The Model's requestApplyStatus takes that map, a
 * DialogJsonCallback parsing ApplyStatusEntity, and the presenter. The View receives either the
 * entity or an error message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.activities.ApplyStatusEntity;

import java.util.Map;

public interface ApplyStatusContract {
	interface View extends BaseView {
		void showApplyStatus(ApplyStatusEntity applyStatusEntity);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestApplyStatus(Map<String,String> map, DialogJsonCallback<ApplyStatusEntity> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadApplyStatus(Map<String,String> map);
	}
}
