/*
 * Presents three menu entries in a dialog using the mydialog style and routes taps on them to an
 * InformationListener. The constructor inflates the layout, looks up the background and entry
 * views, and registers this dialog as the click handler for all four. onClick then branches on the
 * tapped view's id.
 */
package com.android.space.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.space.community.R;

public class InformationDialog extends Dialog implements View.OnClickListener {

	private RelativeLayout container;
	private TextView myInformationText, messageNotificationText, pushInformationText;
	private InformationListener listener;
	
	public InformationDialog(@NonNull Context context) {
		super(context, R.style.mydialog);
		setContentView(R.layout.information_popupwindow);
		initViews();
		initListeners();
	}
	
	private void initViews(){
		container = (RelativeLayout)findViewById(R.id.viewgroup_rl);
		com.chad.library.adapter.base.util.FitViewUtil.scaleContentView(container);
		myInformationText = (TextView) findViewById(R.id.tv_my_information);
		messageNotificationText = (TextView) findViewById(R.id.tv_message_notification);
		pushInformationText = (TextView) findViewById(R.id.push_information);
	}
	
	private void initListeners(){
		pushInformationText.setOnClickListener(this);
		container.setOnClickListener(this);
		myInformationText.setOnClickListener(this);
		messageNotificationText.setOnClickListener(this);
	}

	/**
	 * Dismissal happens per case. The background always closes the dialog, but an entry closes it
	 * only after its listener callback runs. With no listener set, entry taps leave the dialog
	 * open and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.viewgroup_rl:
			dismiss();
			break;
		case R.id.tv_my_information:
			if (listener != null) {
				listener.onMyInformation(v);
                dismiss();
            }
			break;
		case R.id.tv_message_notification:
			if (listener != null) {
				listener.onMessageNotification(v);
				dismiss();
			}
			break;
		case R.id.push_information:
			if (listener != null) {
				listener.onPushInformation(v);
                dismiss();
            }
			break;
		}
	}
	
	/**
	 * May be called at any time before a tap. A null value turns entry taps into no-ops.
	 */
	public void setOnInformationListener(InformationListener listener){
		this.listener = listener;
	}
	
	public interface InformationListener{
		/**我的信息*/
		void onMyInformation(View v);
		
		/**消息推送*/
		void onPushInformation(View v);
		
		/**消息通知*/
		void onMessageNotification(View v);
	}
}
