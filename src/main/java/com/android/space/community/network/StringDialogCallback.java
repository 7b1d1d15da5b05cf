package com.android.space.community.network;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.maning.mndialoglibrary.MProgressDialog;

/**
 * StringCallback that calls into MProgressDialog around the request when showDialog is true and an activity
 * was given.
 */
public abstract class StringDialogCallback extends StringCallback {
	private boolean showDialog = true;
	private Activity activity;

	public StringDialogCallback(Activity activity, boolean showDialog){
		super();
		this.activity = activity;
		this.showDialog = showDialog;
	}

	@Override
	public void onStart(Request<String, ? extends Request> request) {
		// The super call comes first here, before the MProgressDialog call.
		super.onStart(request);
		if(showDialog){
			// Exceptions from MProgressDialog are swallowed, so they never reach the request flow.
			try {
				if(null != activity){
					MProgressDialog.showProgress(activity,"");
				}
			} catch (Exception e) {
			}
		}
	}


	@Override
	public void onFinish() {
		if(showDialog){
			try {
				if(MProgressDialog.isShowing()){
					MProgressDialog.dismissProgress();
				}
			} catch (Exception e) {
			}
		}
	}


	@Override
	public void onError(Response<String> response) {
		super.onError(response);
		try {
			// Runs even when showDialog is false, guarded only by isShowing().
			if(MProgressDialog.isShowing()){
				MProgressDialog.dismissProgress();
			}
		} catch (Exception e) {
		}
	}
}
