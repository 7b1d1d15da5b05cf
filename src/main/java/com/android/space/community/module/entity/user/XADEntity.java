/*
 * Reward-rules response: DataBean's list holds one ListBean per rule, and each ListBean carries
 * only that rule's text.
 */
package com.android.space.community.module.entity.user;

import java.util.List;

/**
 * XAD reward rules.
 */
public class XADEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
