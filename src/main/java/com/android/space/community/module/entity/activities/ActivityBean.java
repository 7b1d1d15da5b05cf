/*
 * Holds nine text fields of an activity, each filled by its own setter. The class offers no
 * getters.
 */
package com.android.space.community.module.entity.activities;

/**
 * An activity of the offline sample data.
 */
public class ActivityBean {

    private String title;
    private String content;
    private String rule;
    private String sponsor;
    /**
     * Popularity is kept as text rather than as a number.
     */
    private String popularity;
    private String time;
    private String ivUrl;
    /**
     * type and activityType are separate fields, so setting one leaves the other unchanged.
     */
    private String type;
    private String activityType;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIvUrl(String ivUrl) {
        this.ivUrl = ivUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
