/*
 * Uploads a picture and loads an upload result through ActivityApi, each guarded by a connectivity
 * check on the stored activity. uploadPicture builds its DialogJsonCallback with false and shows a
 * LibraryResult through showLibraryResult. loadUploadResult builds it with true and shows an
 * UploadPicTureEntity through showUploadPicture. In both, a null response or body produces no view
 * call, while a request error gives showError(""). The two calls share no state, so the presenter
 * enforces no order between them.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.librarys.base.entity.LibraryResult;
import com.android.librarys.base.utils.NetworkUtils;
import com.android.space.community.api.impl.ActivityApi;
import com.android.space.community.contract.UploadPictureContract;
import com.android.space.community.module.entity.activities.UploadPicTureEntity;
import com.android.space.community.network.DialogJsonCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class UploadPicturePresenter extends UploadPictureContract.Presenter{

    private Activity activity;

    public UploadPicturePresenter(UploadPictureContract.View view, Activity activity) {
        this.view = view;
        this.model = new ActivityApi();
        this.activity = activity;
    }

    @Override
    public void uploadPicture(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            // Everything sent travels inside the string map, and this method adds nothing to it.
            model.requestUpload(map, new DialogJsonCallback<LibraryResult>(activity,false) {
                @Override
                public void onSuccess(Response<LibraryResult> response) {
                    if(response !=null){
                        if(response.body() != null){
                            view.showLibraryResult(response.body());
                        }
                    }
                }

                @Override
                public void onError(Response<LibraryResult> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }

    @Override
    public void loadUploadResult(Map<String, String> map) {
        if(NetworkUtils.isNetworkConnected(activity)){
            // This follows the same guard-and-forward shape as uploadPicture, but with true as the
            // second argument and a typed result entity.
            model.requestUploadResult(map, new DialogJsonCallback<UploadPicTureEntity>(activity,true) {
                @Override
                public void onSuccess(Response<UploadPicTureEntity> response) {
                    if(response !=null){
                        if(response.body() != null){
                            view.showUploadPicture(response.body());
                        }
                    }
                }

                @Override
                public void onError(Response<UploadPicTureEntity> response) {
                    super.onError(response);
                    view.showError("");
                }
            },this);
        }else{
            view.showError("请查看当前网络连接");
        }

    }
}
