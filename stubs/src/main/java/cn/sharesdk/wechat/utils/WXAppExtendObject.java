package cn.sharesdk.wechat.utils;

// Stand-in for ShareSDK's WXAppExtendObject, the app-extend content of a WeChat message.
public class WXAppExtendObject {

    public String extInfo;
}
