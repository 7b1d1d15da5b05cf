/*
 * Submits a new activity and uploads one picture file. Both requests are posted with the token in
 * the query string and tagged with this instance. The two calls are independent here, so the order
 * is left to the caller.
 */
package com.android.space.community.api.impl;

import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.entity.LibraryResult;
import com.android.space.community.network.DialogJsonCallback;
import com.android.space.community.contract.UploadPictureContract;
import com.android.space.community.module.entity.activities.UploadPicTureEntity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.Map;

public class ActivityApi implements UploadPictureContract.Model {
    @Override
    public void requestUpload(Map<String,String> map,DialogJsonCallback<LibraryResult> callback,BasePresenter presenter) {
        // Copies sixteen named fields out of the map one by one, so other entries, the token
        // included, are not sent as form fields. A key the map lacks is looked up as null.
        OkGo.<LibraryResult>post("http://api.community.example/activity/addact?token="+map.get("token"))
                .tag(this)
                .params("type",map.get("type"))
                .params("name",map.get("name"))
                .params("line",map.get("line"))
                .params("start_date",map.get("start_date"))
                .params("end_date",map.get("end_date"))
                .params("text",map.get("text"))
                .params("actsave",map.get("actsave"))
                .params("actmore",map.get("actmore"))
                .params("actgive",map.get("actgive"))
                .params("activity_type",map.get("activity_type"))
                .params("online",map.get("online"))
                .params("pic_tmp",map.get("pic_tmp"))
                .params("pic",map.get("pic"))
                .params("descr",map.get("descr"))
                .params("vote_num",map.get("vote_num"))
                .params("h5url",map.get("h5url"))
                .execute(callback);
    }

    @Override
    public void requestUploadResult(Map<String,String> map,DialogJsonCallback<UploadPicTureEntity> callback, BasePresenter presenter) {
        // Wrapping the path in a File makes OkGo send a multipart upload under the field name
        // param. A map without a param entry makes the File constructor throw NullPointerException
        // before any request starts.
        OkGo.<UploadPicTureEntity>post("http://api.community.example/activity/upload?token="+map.get("token"))
                .tag(this)
                .params("param",new File(map.get("param")))
                .execute(callback);
    }
}
