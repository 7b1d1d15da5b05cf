/*
 * Shows a two-button confirmation in the bottom-sheet dialog style. The constructor inflates the
 * layout, finds the views and registers this dialog as the click handler for the background, OK
 * and cancel views. Callers may change the three texts and set a ConfirmListener. onClick forwards
 * OK or cancel to that listener and then dismisses the dialog on every click, so a background tap
 * closes it without any callback.
 */
package com.android.space.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.space.community.R;

public class ConvertConfirmDialog extends Dialog implements View.OnClickListener {

	private RelativeLayout container;
	private LinearLayout contentContainer;
	private TextView titleText, okText, cancelText;
	private ConfirmListener listener;
	
	public ConvertConfirmDialog(@NonNull Context context) {
		super(context, R.style.ActionSheetDialogStyle);
		setContentView(R.layout.dialog_refill_convert);
        initViews();
        initListeners();
	}
	
	private void initViews(){
		container = (RelativeLayout) findViewById(R.id.viewgroup_rl);
		com.chad.library.adapter.base.util.FitViewUtil.scaleContentView(container);
		titleText = (TextView) findViewById(R.id.title);
		okText = (TextView) findViewById(R.id.tv_ok);
		cancelText = (TextView) findViewById(R.id.tv_cancel);
		contentContainer = (LinearLayout) findViewById(R.id.viewgroup_ll);
		// The content group is made visible on every construction, whatever its layout default is.
		contentContainer.setVisibility(View.VISIBLE);
	}
	
	private void initListeners(){
		container.setOnClickListener(this);
		okText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
	}
	
	public void setTitleText(String title){
		titleText.setText(title);
	}

	public void setOkText(String text){
		okText.setText(text);
	}
	
	public void setCancelText(String text){
		cancelText.setText(text);
	}
	
	@Override
	public void onClick(View v) {
		// Background taps match neither case and fall straight through to dismiss. A missing
		// listener only skips the callback, not the dismissal.
		switch (v.getId()) {
		case R.id.tv_ok:
			if (listener != null) {
				listener.onOk(v);
            }
			break;
		case R.id.tv_cancel:
			if (listener != null) {
                listener.onCancel(v);
            }
			break;
		}
		dismiss();
	}
	
	public void setOnConfirmListener(ConfirmListener listener){
		this.listener = listener;
	}
	
	public interface ConfirmListener{
		void onOk(View v);
		
		void onCancel(View v);
	}

}
