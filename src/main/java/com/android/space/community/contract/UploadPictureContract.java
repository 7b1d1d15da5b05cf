/*
 * Declares the MVP contract for a picture upload and a follow-up result request. uploadPicture and
 * loadUploadResult on the Presenter pair with requestUpload and requestUploadResult on the Model.
 */
package com.android.space.community.contract;

import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.base.BaseModel;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.base.BaseView;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.module.entity.activities.UploadPicTureEntity;

import java.util.Map;

public interface UploadPictureContract {
	interface View extends BaseView {
		void showUploadPicture(UploadPicTureEntity uploadPicTureEntity);
		void showLibraryResult(LibraryResult libraryResult);
		void showError(String msg);
	}
	interface Model extends BaseModel {
		/**
		 * The upload reply parses into LibraryResult, which fits showLibraryResult. The result
		 * request parses into UploadPicTureEntity, which fits showUploadPicture. Both requests
		 * take only a String-to-String map as input.
		 */
		void requestUpload(Map<String,String> map, DialogJsonCallback<LibraryResult> dialogJsonCallback, BasePresenter basePresenter);
		void requestUploadResult(Map<String,String> map, DialogJsonCallback<UploadPicTureEntity> dialogJsonCallback, BasePresenter basePresenter);
	}
	abstract class Presenter extends BasePresenter<View,Model>{
		public abstract void uploadPicture(Map<String,String> map);
		public abstract void loadUploadResult(Map<String,String> map);
	}
}
