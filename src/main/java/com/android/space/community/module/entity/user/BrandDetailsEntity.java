/*
 * Brand-details response: msg and zh sit beside a DataBean that holds the brand's logo, name,
 * description, type and xad value, all read-only.
 */
package com.android.space.community.module.entity.user;

/**
 * Brand details; type 1 is independent, else community.
 */
public class BrandDetailsEntity {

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

        private String logo;
        private String name;
        private String descr;
        /**
         * type is compared as an int, so under the class rule 0 and any unknown code count as
         * community.
         */
        private int type;
        private String xad;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getDescr() {
            return descr;
        }

        public int getType() {
            return type;
        }

        public String getXad() {
            return xad;
        }
    }
}
