/*
 * Holds brand-selection data: three ints about the user's own brand and two separate BrandBean
 * lists, alone and community.
 */
package com.android.space.community.module.entity.activities;

import com.android.space.community.module.entity.user.BrandBean;
import java.util.List;

/**
 * The user's brand (type, brand_id, status) and the independent and community brands.
 */
public class TriggerNewEntity {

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
         * These ints read 0 when absent, so a brand_id of 0 cannot be told apart from a missing
         * one.
         */
        private int type;
        private int brand_id;
        private int status;
        /**
         * Either list is null when the response leaves it out, so check before iterating.
         */
        private List<BrandBean> alone;
        private List<BrandBean> community;

        public int getType() {
            return type;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public int getStatus() {
            return status;
        }

        public List<BrandBean> getAlone() {
            return alone;
        }

        public List<BrandBean> getCommunity() {
            return community;
        }
    }
}
