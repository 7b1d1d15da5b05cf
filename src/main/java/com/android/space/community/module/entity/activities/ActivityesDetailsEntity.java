/*
 * Holds one activity's response. data carries texts, a picture, h5url, vote and pra counts as
 * strings, start and end times as longs, and a nested other object with two int flags.
 */
package com.android.space.community.module.entity.activities;

/**
 * Activity details; other tells whether the user has voted or enrolled.
 */
public class ActivityesDetailsEntity {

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

        private String name;
        private String descr;
        private String text;
        private String user;
        private String pic_tmp;
        private String h5url;
        /**
         * These counts are text, so parse them before changing them; for example "12" becomes 12
         * and then 13.
         */
        private String votes;
        private String pra;
        /**
         * The unit is not stated here. If these are seconds like VoteStartActivityBean's
         * activity_end, multiply by 1000 before comparing with System.currentTimeMillis(), so 60 s
         * becomes 60000 ms.
         */
        private long start_time;
        private long end_time;
        private OtherBean other;

        public String getName() {
            return name;
        }

        public String getDescr() {
            return descr;
        }

        public String getText() {
            return text;
        }

        public String getUser() {
            return user;
        }

        public String getPic_tmp() {
            return pic_tmp;
        }

        public String getH5url() {
            return h5url;
        }

        public String getVotes() {
            return votes;
        }

        public String getPra() {
            return pra;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public OtherBean getOther() {
            return other;
        }

        public static class OtherBean {

            /**
             * These flags are ints, so a flag missing from the response reads 0.
             */
            private int vote;
            private int enroll;

            public int getVote() {
                return vote;
            }

            public int getEnroll() {
                return enroll;
            }
        }
    }
}
