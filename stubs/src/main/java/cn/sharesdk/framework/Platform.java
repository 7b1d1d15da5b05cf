package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Stand-in for ShareSDK's Platform (WeChat, Moments, Weibo): no client here. showUser answers
// onError unless a test has called setAccount; share keeps the params in SHARED and answers onComplete.
public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    public static final List<ShareParams> SHARED = new ArrayList<>();
    private static PlatformDb account;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public static void setAccount(String userId, String userName, String userIcon, String userGender, String unionid) {
        account = userId == null ? null : new PlatformDb(userId, userName, userIcon, userGender, unionid);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    /**
     * Always false here; the library checks whether the platform's client app is installed.
     */
    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    /**
     * Empty here; the library clears the stored login.
     */
    public void removeAccount(boolean removeCookie) {
    }

    /**
     * Gives one static account shared by all platforms, null until setAccount; the library keeps
     * one record per platform.
     */
    public PlatformDb getDb() {
        return account;
    }

    public void showUser(String user) {
        if (account == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no account on " + name));
        } else {
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
        }
    }

    public void share(ShareParams params) {
        params.platform = name;
        SHARED.add(params);
        listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    public static class ShareParams {
        public String platform, title, text, titleUrl, url, imageUrl;
        public Bitmap imageData;
        public int shareType;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
