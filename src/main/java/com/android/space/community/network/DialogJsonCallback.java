package com.android.space.community.network;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.maning.mndialoglibrary.MProgressDialog;

/**
 * JsonCallback that calls into MProgressDialog around the request when showDialog is true and an activity was
 * given.
 */
public abstract class DialogJsonCallback<T> extends JsonCallback<T> {
	private boolean showDialog = true;
	private Activity activity;

	public DialogJsonCallback(Activity activity,boolean showDialog){
		super();
		this.activity = activity;
		this.showDialog = showDialog;
	}

	@Override
	public void onStart(Request<T, ? extends Request> request) {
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
	public void onError(Response<T> response) {
		super.onError(response);
		try {
			// Unlike onFinish, this runs even when showDialog is false. Only isShowing() guards it.
			if(MProgressDialog.isShowing()){
				MProgressDialog.dismissProgress();
			}
		} catch (Exception e) {
		}
	}
}
