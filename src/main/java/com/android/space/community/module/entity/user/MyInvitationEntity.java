/*
 * Invited-users response: DataBean pairs the total count with a list of ListBean rows, each giving
 * one invitee's name, image, creation time and XAD value.
 */
package com.android.space.community.module.entity.user;

import java.util.List;

/**
 * Users the user invited; count is the total row count as digit text.
 */
public class MyInvitationEntity {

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
         * count stays a String, so using it as a number needs a parse, which fails on null or
         * non-digit text.
         */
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
            private String img;
            /**
             * create_date is an int here, while RegBean keeps its create_date as a String.
             */
            private int create_date;
            private String XAD;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getCreate_date() {
                return create_date;
            }

            public String getXAD() {
                return XAD;
            }
        }
    }
}
