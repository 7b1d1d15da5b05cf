/*
 * Holds one ledger page: data.count holds the total, and data.list holds entries with name, time
 * text, an int type_class and a credit amount as text.
 */
package com.android.space.community.module.entity;

import java.util.List;

/**
 * Credit ledger page; count is the total row count as digit text, type_class 1 is income.
 */
public class PurseEntity {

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

        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String time;
            /**
             * This is an int, so it reads 0 when absent, which is not the income value 1.
             */
            private int type_class;
            /**
             * The amount is text, so summing or comparing amounts needs parsing first.
             */
            private String credit;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public int getType_class() {
                return type_class;
            }

            public String getCredit() {
                return credit;
            }
        }
    }
}
