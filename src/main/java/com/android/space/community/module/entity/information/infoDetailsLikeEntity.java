/*
 * Models a like reply with a numeric msg code, a zh text and a DataBean holding userlike as an
 * int, so an unset value reads as 0. Both the outer class and DataBean implement Serializable, and
 * the outer toString nests DataBean's text.
 */
package com.android.space.community.module.entity.information;

import java.io.Serializable;

public class infoDetailsLikeEntity implements Serializable{

    private int msg;
    private String zh;
    private DataBean data;

    @Override
    public String toString() {
        return "infoDetailsLikeEntity{" +
                "msg=" + msg +
                ", zh='" + zh + '\'' +
                ", data=" + data +
                '}';
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int userlike;

        public int getUserlike() {
            return userlike;
        }

        public void setUserlike(int userlike) {
            this.userlike = userlike;
        }

        @Override
        public String toString() {
            // Prints userlike unquoted because it is an int, e.g. DataBean{userlike=1}.
            return "DataBean{" +
                    "userlike=" + userlike +
                    '}';
        }
    }
}
