/*
 * Declares the MVP contract for brand details. loadBrandDetails on the Presenter takes a String
 * parameter map. requestBrandDetails on the Model takes that map, a DialogJsonCallback parsing
 * BrandDetailsEntity, and the presenter. The View shows the entity or an error message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.user.BrandDetailsEntity;

import java.util.Map;

public interface BrandDetailsContract {
	interface View extends BaseView {
		void showBrandDetails(BrandDetailsEntity brandDetailsEntity);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestBrandDetails(Map<String,String> map, DialogJsonCallback<BrandDetailsEntity> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadBrandDetails(Map<String,String> map);
	}
}
