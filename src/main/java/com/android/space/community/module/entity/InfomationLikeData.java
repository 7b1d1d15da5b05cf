/*
 * Holds a like status together with two texts, like and noLike. The constructor sets all three,
 * and each can be changed later through its setter.
 */
package com.android.space.community.module.entity;

/**
 * 功能: 点赞数据
 */

public class InfomationLikeData {
    /**
     * 状态
     */
    private int status;
    private String like;

    /**
     * Arguments are stored as given, with no checks, so any of the strings may be null.
     */
    public InfomationLikeData(int status, String like, String noLike) {
        this.status = status;
        this.like = like;
        this.noLike = noLike;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getNoLike() {
        return noLike;
    }

    public void setNoLike(String noLike) {
        this.noLike = noLike;
    }

    private String noLike;

    /**
     * Prints like and noLike only; status is left out of the text.
     */
    @Override
    public String toString() {
        return "InfomationLikeData{"
                + "like='" + like + '\'' +
                ", noLike='" + noLike + '\'' +
                '}';
    }
}
