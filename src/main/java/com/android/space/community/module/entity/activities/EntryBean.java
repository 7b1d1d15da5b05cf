/*
 * Holds the response after a vote or enrolment: data returns the updated votes and pra counts as
 * text. A view can show them in place of its old values.
 */
package com.android.space.community.module.entity.activities;

/**
 * New vote and enrolment counts after a vote or an enrolment.
 */
public class EntryBean {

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

        private String votes;
        private String pra;

        public String getVotes() {
            return votes;
        }

        public String getPra() {
            return pra;
        }
    }
}
