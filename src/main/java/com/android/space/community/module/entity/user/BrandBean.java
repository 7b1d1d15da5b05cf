package com.android.space.community.module.entity.user;

/**
 * A brand; price is only set for activity templates.
 */
public class BrandBean {

    private int id;
    private String name;
    private String logo;
    private int price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getPrice() {
        return price;
    }
}
