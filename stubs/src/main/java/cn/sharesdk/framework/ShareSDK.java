package cn.sharesdk.framework;

// Stand-in for ShareSDK's platform lookup: every name gets a Platform stand-in.
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
