/*
 * get answers only "unionid" here; ShareSDK's PlatformDb.get reads any stored field.
 */
package cn.sharesdk.framework;

// Stand-in for ShareSDK's PlatformDb: the signed-in account a platform returns.
public class PlatformDb {

    private final String userId, userName, userIcon, userGender, unionid;

    PlatformDb(String userId, String userName, String userIcon, String userGender, String unionid) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
        this.unionid = unionid;
    }

    public String get(String key) {
        return "unionid".equals(key) ? unionid : null;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
