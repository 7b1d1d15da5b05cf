/*
 * Inflates the menu into a dialog themed by mydialog and listens for taps on the backdrop and on
 * its three items; onClick picks the MenuItemClickListener callback by view id and then dismisses.
 */
package com.android.space.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.android.space.community.R;

/**
 * Top-right menu of the information tab: publish, my comments, cancel. A tap on the backdrop
 * only closes it.
 */
public class MenuDialog extends Dialog implements View.OnClickListener {

    private MenuItemClickListener listener;

    public MenuDialog(@NonNull Context context) {
        super(context, R.style.mydialog);
        setContentView(R.layout.dialog_menu);
        findViewById(R.id.viewgroup_rl).setOnClickListener(this);
        findViewById(R.id.tv_publish).setOnClickListener(this);
        findViewById(R.id.tv_comments).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.tv_publish:
                    listener.onPublishClick(v);
                    break;
                case R.id.tv_comments:
                    listener.onCommentsClick(v);
                    break;
                case R.id.tv_cancel:
                    listener.onCancelClick(v);
                    break;
            }
        }
        // Reached on every tap, backdrop included, and even when no listener is set, so each
        // choice closes the menu after its callback has run.
        dismiss();
    }

    /**
     * Replaces any earlier listener; passing null leaves taps only closing the dialog.
     */
    public void setMenuItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    public interface MenuItemClickListener {
        void onPublishClick(View view);

        void onCancelClick(View view);

        void onCommentsClick(View view);
    }
}
