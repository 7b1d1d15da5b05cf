/*
 * Serializable reply for a version check. It has the same msg, zh and data shape as BaseResponse,
 * but data holds a version string, a status string and an int update field. toString on both
 * levels prints every field for logging.
 */
package com.android.space.community.module.entity;

import java.io.Serializable;

/**
 * 功能: 版本更新实体类
 */

public class VersionEneity implements Serializable {


    private int msg;
    private String zh;
    private DataBean data;

    @Override
    public String toString() {
        return "VersionEneity{"
                + "msg=" + msg
                + ", zh='" + zh + '\'' +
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

    /**
     * Holds the version details. Unlike BaseResponse.DataBean it has fields, and each is read and
     * set only through its plain getter and setter.
     */
    public static class DataBean {

        private String version_num;
        private String status;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int update;

        public String getVersion_num() {
            return version_num;
        }

        public void setVersion_num(String version_num) {
            this.version_num = version_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getUpdate() {
            return update;
        }

        public void setUpdate(int update) {
            this.update = update;
        }

        /**
         * Nested inside VersionEneity.toString, so a full reply prints as "VersionEneity{msg=...,
         * zh='...', data=DataBean{...}}".
         */
        @Override
        public String toString() {
            return "DataBean{"
                    + "version_num='" + version_num + '\'' +
                    ", status='" + status + '\'' +
                    ", update=" + update +
                    '}';
        }
    }
}
