/*
 * Inflates the same layout as ConvertConfirmDialog in the bottom-sheet style and keeps a reference
 * to its linear content group. It registers no click handlers and exposes no setters.
 */
package com.android.space.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import com.android.space.community.R;

public class ShareMenuDialog extends Dialog {

	private LinearLayout container;
	
	public ShareMenuDialog(@NonNull Context context) {
		super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_refill_convert);
        initViews();
	}
	
	private void initViews(){
		container = (LinearLayout) findViewById(R.id.viewgroup_ll);
	}

}
