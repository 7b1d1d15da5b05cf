/*
 * Holds the user's comments: data.count holds the total, and data.content lists comments. Each
 * comment carries its author mes and the act article it belongs to. ContentBean, MesBean and
 * ActBean all implement Serializable, so a comment travels whole with its article when serialized.
 */
package com.android.space.community.module.entity.information;

import java.io.Serializable;
import java.util.List;

/**
 * The user's comments with their articles; count is the total row count as digit text.
 */
public class MyInfomationCommentEntity {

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
         * Parse this before comparing it with the rows loaded; "12" with 10 loaded leaves 2.
         */
        private String count;
        private List<ContentBean> content;

        public String getCount() {
            return count;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean implements Serializable {

            private String id;
            /**
             * zid and uid are ids kept as text, like id.
             */
            private String zid;
            private String uid;
            private String content;
            private String create_date;
            /**
             * Either of these can be null when absent, so check before reading a name or a title.
             */
            private MesBean mes;
            private ActBean act;

            public String getId() {
                return id;
            }

            public String getZid() {
                return zid;
            }

            public String getUid() {
                return uid;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_date() {
                return create_date;
            }

            public MesBean getMes() {
                return mes;
            }

            public ActBean getAct() {
                return act;
            }

            public static class MesBean implements Serializable {

                private String name;
                private String img;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }

            /**
             * Holds the article's counts views, like and nolike as text. Only like and nolike have
             * setters, so views stays as received.
             */
            public static class ActBean implements Serializable {

                private String title;
                private String content;
                private String img;
                private String views;
                private String like;
                private String nolike;
                private String source;
                private String author;
                private String create_date;
                /**
                 * Resolves to ContentBean.MesBean from the enclosing class, so the article's mes
                 * has the same name and img shape as the commenter's.
                 */
                private MesBean mes;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getImg() {
                    return img;
                }

                public String getViews() {
                    return views;
                }

                public String getLike() {
                    return like;
                }

                /**
                 * This is a text count, so to change it, parse it, add one ("5" becomes 6) and set
                 * the new text.
                 */
                public void setLike(String like) {
                    this.like = like;
                }

                public String getNolike() {
                    return nolike;
                }

                public void setNolike(String nolike) {
                    this.nolike = nolike;
                }

                public String getSource() {
                    return source;
                }

                public String getAuthor() {
                    return author;
                }

                public String getCreate_date() {
                    return create_date;
                }

                public MesBean getMes() {
                    return mes;
                }
            }
        }
    }
}
