/*
 * Models a reply carrying a numeric msg code, a zh text and a nested DataBean whose userlike and
 * nolike values are both held as strings. The outer class implements Serializable, and its
 * toString nests DataBean's own toString, printing null when data is unset.
 */
package com.android.space.community.module.entity.information;

import java.io.Serializable;

public class InfomationDetailsLikeEntity implements Serializable{

    private int msg;
    private String zh;
    private DataBean data;

    @Override
    public String toString() {
        // Concatenation prints a null zh as null inside the quotes and calls DataBean.toString for
        // a non-null data, e.g. InfomationDetailsLikeEntity{msg=1, zh='ok',
        // data=DataBean{userlike='1', nolike='0'}}.
        return "InfomationDetailsLikeEntity{" +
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

    public static class DataBean {

        private String userlike;
        private String nolike;

        public String getNolike() {
            return nolike;
        }

        public void setNolike(String nolike) {
            this.nolike = nolike;
        }

        public String getUserlike() {
            return userlike;
        }

        public void setUserlike(String userlike) {
            this.userlike = userlike;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "userlike='" + userlike + '\'' +
                    ", nolike='" + nolike + '\'' +
                    '}';
        }
    }
}
