package com.android.space.community.module.entity.information;

/**
 * Article state for the user: type 2 is not following, like 1 liked and 2 disliked, views 1 already counted.
 */
public class InfomationDetailsAttenEntity {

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

        private int type;
        private int like;
        private int views;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLike() {
            return like;
        }

        public int getViews() {
            return views;
        }
    }
}
