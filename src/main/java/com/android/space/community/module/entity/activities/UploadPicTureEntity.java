/*
 * Holds an upload response: data.url holds the stored path. Read it as getData().getUrl() after
 * checking that data is not null.
 */
package com.android.space.community.module.entity.activities;

/**
 * Path of an uploaded activity picture.
 */
public class UploadPicTureEntity {

    private int msg;
    private String zh;
    private DataBean data;

    public int getMsg() {
        return msg;
    }

    public String getZh() {
        return zh;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
