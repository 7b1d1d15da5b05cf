/*
 * Holds the user's own activities: data gives an int count and one page of items. Each item has
 * int id, uid and status, texts, vote and pra counts as strings, and a logo path.
 */
package com.android.space.community.module.entity.activities;

import java.util.List;

/**
 * Activities the user created; count is the total row count.
 */
public class MyActivityEntity {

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

        /**
         * To see whether more rows remain, compare this with the rows loaded so far; a count of 23
         * with 20 loaded leaves 3.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String descr;
            /**
             * These counts are text, as in the other activity beans, so parse them before
             * arithmetic.
             */
            private String votes;
            private String pra;
            /**
             * The status values are not defined here, and the field reads 0 when absent.
             */
            private int status;
            private int uid;
            private String logo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescr() {
                return descr;
            }

            public String getVotes() {
                return votes;
            }

            public String getPra() {
                return pra;
            }

            public int getStatus() {
                return status;
            }

            public int getUid() {
                return uid;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
