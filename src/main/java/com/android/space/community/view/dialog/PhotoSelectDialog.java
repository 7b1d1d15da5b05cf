/*
 * Offers a bottom-sheet choice between a top option and a bottom option, plus cancel. The
 * constructor inflates the layout and wires the background, top, bottom and cancel views to
 * onClick. The setters adjust texts before the dialog is shown, and setVideoMode reshapes the same
 * dialog into a single-option prompt. Choices reach the caller only through a PhotoSelectListener
 * set with setListener.
 */
package com.android.space.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.space.community.R;

public class PhotoSelectDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout container;
    private TextView topText, bottomText, cancelText;
    private View divider;
    private TextView messageText;
    
    private PhotoSelectListener listener;

    public PhotoSelectDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.view_dialog);
        initViews();
        initListeners();
    }

    private void initViews() {
        container = (RelativeLayout) findViewById(R.id.viewgroup_rl);
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView(container);
        topText = (TextView) findViewById(R.id.tv_top);
        bottomText = (TextView) findViewById(R.id.tv_bottom);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        // Separates the two options; it is hidden together with the bottom option in video mode.
        divider = findViewById(R.id.tv_line);
        messageText = (TextView) findViewById(R.id.tv);
    }

    private void initListeners() {
        cancelText.setOnClickListener(this);
        container.setOnClickListener(this);
        topText.setOnClickListener(this);
        bottomText.setOnClickListener(this);
    }
    
    public void setTitleText(String msg){
    	messageText.setText(msg);
    }
    
    public void setTakePictureText(String text){
    	// Null or empty text is ignored, so the layout's default label stays in place.
    	// setPicturesText behaves the same way.
    	if(!TextUtils.isEmpty(text)){
    		topText.setText(text);
    	}
    }
    
    public void setPicturesText(String text){
    	if(!TextUtils.isEmpty(text)){
    		bottomText.setText(text);
    	}
    }
    
	public void setVideoMode(boolean flag){
    	// Only true has an effect. Passing false later does not restore the bottom option, the
    	// divider or the title. Calling setTitleText afterwards replaces the fixed prompt.
    	if(flag){
    		messageText.setText("请选择视频");
    		bottomText.setVisibility(View.GONE);
    		divider.setVisibility(View.GONE);
    	}
    }

    @Override
    public void onClick(View v) {
        // Background and cancel close the dialog directly. The two options dismiss it only when a
        // listener exists; otherwise the tap is ignored.
        switch (v.getId()) {
            case R.id.viewgroup_rl:
                dismiss();
                break;
            case R.id.tv_top:
                if (listener != null) {
                    listener.onTakePicture(v);
                    dismiss();
                }
                break;
            case R.id.tv_bottom:
                if (listener != null) {
                    listener.onPictures(v);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    public interface PhotoSelectListener {
        void onTakePicture(View v);

        void onPictures(View v);
    }
}
