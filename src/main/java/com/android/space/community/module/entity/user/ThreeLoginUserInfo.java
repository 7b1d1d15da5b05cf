/*
 * Carries a third-party sign-in's type, union id, name, sex and image between screens as a
 * Parcelable. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * move the five fields in the same order and with the same types. CREATOR rebuilds each object
 * through that constructor.
 */
package com.android.space.community.module.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A third-party sign-in (login_type 1 WeChat, 2 Weibo), handed between the binding screens.
 */
public class ThreeLoginUserInfo implements Parcelable {

    private int login_type;
    private String unionid;
    private String username;
    private int sex;
    private String img;

    public ThreeLoginUserInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: int, string, string, int, string. A new field has
     * to be added to both methods at the same position.
     */
    protected ThreeLoginUserInfo(Parcel in) {
        login_type = in.readInt();
        unionid = in.readString();
        username = in.readString();
        sex = in.readInt();
        img = in.readString();
    }

    /**
     * Android looks up CREATOR by this exact name when it unparcels the object, for example from
     * an Intent extra.
     */
    public static final Creator<ThreeLoginUserInfo> CREATOR = new Creator<ThreeLoginUserInfo>() {
        @Override
        public ThreeLoginUserInfo createFromParcel(Parcel in) {
            return new ThreeLoginUserInfo(in);
        }

        @Override
        public ThreeLoginUserInfo[] newArray(int size) {
            return new ThreeLoginUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Parcelable that the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(login_type);
        dest.writeString(unionid);
        dest.writeString(username);
        dest.writeInt(sex);
        dest.writeString(img);
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
