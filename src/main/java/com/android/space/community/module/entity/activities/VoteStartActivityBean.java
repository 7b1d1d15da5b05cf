/*
 * Holds one page of activities: an int page_count and a list of items with id, texts, counts,
 * pictures and an end time.
 */
package com.android.space.community.module.entity.activities;

import java.util.List;

/**
 * Activity list page; page_count is the total row count, activity_end is in seconds.
 */
public class VoteStartActivityBean {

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
         * With pages of 10, a value of 45 gives (45 + 9) / 10 = 5 pages.
         */
        private int page_count;
        private List<ListBean> list;

        public int getPage_count() {
            return page_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String type;
            private String descr;
            /**
             * These counts are text, so parse them before arithmetic.
             */
            private String votes;
            private String pra;
            private String user;
            private String pic;
            /**
             * pic and pic_tmp are separate paths, and either can be null.
             */
            private String pic_tmp;
            /**
             * Multiply by 1000 before comparing with System.currentTimeMillis(); an end 100 s
             * ahead is 100000 ms ahead.
             */
            private long activity_end;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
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

            public String getUser() {
                return user;
            }

            public String getPic() {
                return pic;
            }

            public String getPic_tmp() {
                return pic_tmp;
            }

            public long getActivity_end() {
                return activity_end;
            }
        }
    }
}
