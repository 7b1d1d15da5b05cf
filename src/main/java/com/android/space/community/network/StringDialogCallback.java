package com.android.space.community.network;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.maning.mndialoglibrary.c_2;

/**
 * StringCallback that calls into c_2 around the request when showDialog is true and an activity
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
		// The super call comes first here, before the c_2 call.
		super.onStart(request);
		if(showDialog){
			// Exceptions from c_2 are swallowed, so they never reach the request flow.
			try {
				if(null != activity){
					c_2.a().a(activity,"");
				}
			} catch (Exception e) {
			}
		}
	}


	@Override
	public void onFinish() {
		if(showDialog){
			try {
				if(c_2.a().c()){
					c_2.a().b();
				}
			} catch (Exception e) {
			}
		}
	}


	@Override
	public void onError(Response<String> response) {
		super.onError(response);
		try {
			// Runs even when showDialog is false, guarded only by c().
			if(c_2.a().c()){
				c_2.a().b();
			}
		} catch (Exception e) {
		}
	}
}
