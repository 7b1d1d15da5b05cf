/*
 * Handles incoming WeChat requests through ShareSDK's WechatHandlerActivity base. A request to
 * open the app starts this package's launch intent. A show-message request displays the extInfo
 * string of an app-extend payload as a short toast.
 */
package com.android.space.community.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity  {

    /**
     * 处理微信发出的向第三方应用请求app message，打开本应用
     */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg){
    	if (msg != null) {
    		Intent iLaunchMyself = this.getPackageManager().getLaunchIntentForPackage(getPackageName());
    		startActivity(iLaunchMyself);
    	}
	}

    /**
     * 处理微信向第三方应用发起的消息，将其中的自定义信息以Toast展示
     */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg){
    	// A null message or any other media type produces no toast.
    	if (msg != null && msg.mediaObject != null
    			&& (msg.mediaObject instanceof WXAppExtendObject)) {
    		WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
    		
    		Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
    	}
	}

}
