/*
 * Holds a ranking response: an int msg and a data object with a list of entries, each with a name
 * and an assets value.
 */
package com.android.space.community.module.entity;

import java.util.List;

/**
 * XAD ranking: data.assets lists each user's name and assets, in rank order.
 */
public class AssetsBean {

    /**
     * This is an int, so it reads 0 when it was never set.
     */
    private int msg;
    private DataBean data;

    public int getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AssetsBeans> assets;

        public List<AssetsBeans> getAssets() {
            return assets;
        }

        public static class AssetsBeans {

            private String name;
            /**
             * The value is held as text, so it must be parsed before any comparison or sum.
             */
            private String assets;

            public String getName() {
                return name;
            }

            public String getAssets() {
                return assets;
            }
        }
    }
}
