/*
 * Holds five text fields of a news item, each set by its own setter. The class offers no getters.
 */
package com.android.space.community.module.entity.information;

/**
 * A news item of the sample list.
 */
public class HomeInformBean {

    private String time;
    private String start;
    private String ivUrl;
    private String name;
    private String title;

    public void setTime(String time) {
        this.time = time;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setIvUrl(String ivUrl) {
        this.ivUrl = ivUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
