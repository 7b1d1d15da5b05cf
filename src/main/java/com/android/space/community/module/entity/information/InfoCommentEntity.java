/*
 * Holds the replies response: data.reg lists replies. Each has id, content, a like count as text,
 * an int laudstatus, a date and a nested mes with name and img.
 */
package com.android.space.community.module.entity.information;

import java.util.List;

/**
 * Replies to an article comment.
 */
public class InfoCommentEntity {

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

        private List<RegBean> reg;

        public List<RegBean> getReg() {
            return reg;
        }

        /**
         * Unlike the RegBean in InfomationDetailsTextListEntity, this one has no zid and does not
         * implement Serializable, so it cannot be written with Java serialization.
         */
        public static class RegBean {

            private String id;
            private String content;
            private String like;
            private int laudstatus;
            private String create_date;
            private MesBean mes;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getLike() {
                return like;
            }

            /**
             * like and laudstatus have setters, so a shown reply can be changed in place. Update
             * both together so the count and the state agree; for example, move like from "3" to
             * "4" while setting laudstatus.
             */
            public void setLike(String like) {
                this.like = like;
            }

            public int getLaudstatus() {
                return laudstatus;
            }

            public void setLaudstatus(int laudstatus) {
                this.laudstatus = laudstatus;
            }

            public String getCreate_date() {
                return create_date;
            }

            public MesBean getMes() {
                return mes;
            }

            public static class MesBean {

                private String name;
                private String img;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
