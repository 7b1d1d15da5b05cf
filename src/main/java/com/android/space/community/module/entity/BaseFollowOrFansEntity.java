/*
 * Holds a follow or fan list response: msg and zh at the top, then data with a total and one page
 * of users. Each user has a name, an img and a nested time object.
 */
package com.android.space.community.module.entity;

import java.util.List;

/**
 * Followed users or fans: pagenum is the total row count as digit text.
 */
public class BaseFollowOrFansEntity {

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
         * Parse this before arithmetic; Integer.parseInt throws on a null or non-numeric value.
         */
        private String pagenum;
        private List<UserBean> user;

        public String getPagenum() {
            return pagenum;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class UserBean {

            private String name;
            private String img;
            /**
             * The date sits one level down, as getTime().getCreate_date(), and either step can
             * return null.
             */
            private TimeBean time;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public TimeBean getTime() {
                return time;
            }

            public static class TimeBean {

                private String create_date;

                public String getCreate_date() {
                    return create_date;
                }
            }
        }
    }
}
