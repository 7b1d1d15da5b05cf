/*
 * Holds one article's fields for Java serialization, read through getters. like and nolike are the
 * only fields with setters, so their counts are the only values code can change on an existing
 * object.
 */
package com.android.space.community.module.entity.information;

import java.io.Serializable;

/**
 * An article, passed whole to the details screen.
 */
public class RegBean implements Serializable {

    private String id;
    private String uid;
    private String title;
    private String content;
    private String showtime;
    private String img;
    /**
     * The like and dislike counts are kept as text, so adjusting one means parsing the string and
     * writing text back.
     */
    private String like;
    private String nolike;
    private String create_date;
    private int author;
    private String source;
    private String is_recommend;
    private MesBean mes;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShowtime() {
        return showtime;
    }

    public String getImg() {
        return img;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getNolike() {
        return nolike;
    }

    public void setNolike(String nolike) {
        this.nolike = nolike;
    }

    public String getCreate_date() {
        return create_date;
    }

    public int getAuthor() {
        return author;
    }

    public String getSource() {
        return source;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public MesBean getMes() {
        return mes;
    }

    /**
     * MesBean has to stay Serializable, because serializing a RegBean whose mes is non-null would
     * otherwise throw NotSerializableException.
     */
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
}
