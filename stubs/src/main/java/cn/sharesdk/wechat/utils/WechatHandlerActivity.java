package cn.sharesdk.wechat.utils;

import android.app.Activity;

// Stand-in for ShareSDK's WechatHandlerActivity, the base of the app's wxapi.WXEntryActivity.
public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
