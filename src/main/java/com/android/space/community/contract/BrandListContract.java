/*
 * Declares the MVP contract for a list of brands. loadBrands on the Presenter takes a String
 * parameter map. requestBrands on the Model takes that map, a DialogJsonCallback parsing
 * MoreBrandEntity, and the presenter. The View shows the entity or an error message.
 */
package com.android.space.community.contract;

import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.activities.MoreBrandEntity;

import java.util.Map;

public interface BrandListContract {
	interface View extends BaseView {
		void showBrands(MoreBrandEntity moreBrandEntity);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		void requestBrands(Map<String,String> map, DialogJsonCallback<MoreBrandEntity> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void loadBrands(Map<String,String> map);
	}
}
