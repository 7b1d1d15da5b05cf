/*
 * Holds a brand page: data holds the user's brand type and brand_id, count and total as ints, and
 * a list of shared BrandBean items.
 */
package com.android.space.community.module.entity.activities;

import com.android.space.community.module.entity.user.BrandBean;
import java.util.List;

/**
 * Brand list; type and brand_id describe the user's own brand, total the XAD budget.
 */
public class MoreBrandEntity {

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
        private int brand_id;
        /**
         * These values are ints, unlike the text counts in PurseEntity, so they need no parsing.
         * Any value that is absent reads 0.
         */
        private int count;
        private int total;
        private List<BrandBean> list;

        public int getType() {
            return type;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }

        public List<BrandBean> getList() {
            return list;
        }
    }
}
