/*
 * Holds a response of activity cards: data.data_act lists cards with an int id, a name and a pic
 * path. Each getter returns null when its part was absent.
 */
package com.android.space.community.module.entity;

import java.util.List;

/**
 * Home activity cards of one activity type.
 */
public class HomeActEntity {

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

        private List<DataActBean> data_act;

        public List<DataActBean> getData_act() {
            return data_act;
        }

        public static class DataActBean {

            /**
             * The id is a number, unlike the text counts in other responses, and it reads 0 when
             * absent.
             */
            private int id;
            private String name;
            private String pic;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
