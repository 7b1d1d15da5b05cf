/*
 * Bottom-sheet dialog that offers share targets. bindView scales the layout and wires six views to
 * onClick. onClick posts a MessageHolder to the default EventBus for three of those views, then
 * dismisses the dialog on every click.
 */
package com.android.space.community.share;

import android.view.View;
import android.view.ViewGroup;

import com.android.librarys.base.message.MessageHolder;
import com.android.space.community.R;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends me.shaohui.bottomdialog.BaseBottomDialog implements View.OnClickListener {

	@Override
	public int getLayoutRes() {
		return R.layout.layout_bottom_share;
	}

	@Override
	public void bindView(View view) {
		com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) view.findViewById(R.id.viewgroup_ll));
		view.findViewById(R.id.mRlQQ).setOnClickListener(this);
		view.findViewById(R.id.mRlQzone).setOnClickListener(this);
		view.findViewById(R.id.mRlWeibo).setOnClickListener(this);
		view.findViewById(R.id.mRlWechat).setOnClickListener(this);
		view.findViewById(R.id.mRlWeixinCircle).setOnClickListener(this);
		view.findViewById(R.id.tv_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// mRlWechat posts 10, mRlWeixinCircle posts 11 and mRlWeibo posts 12. mRlQQ, mRlQzone and
		// tv_cancel post nothing and only dismiss the dialog.
		switch (id) {
			case R.id.mRlWechat:
				EventBus.getDefault().post(new MessageHolder(10));
				break;
			case R.id.mRlWeixinCircle:
				EventBus.getDefault().post(new MessageHolder(11));
				break;
			case R.id.mRlWeibo:
				EventBus.getDefault().post(new MessageHolder(12));
				break;
		}
		dismiss();
	}
}
