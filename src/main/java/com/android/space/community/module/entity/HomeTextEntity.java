/*
 * Holds the home feed response as four lists in data. express and information share the RegBean
 * type, so code written for one list accepts the other, and brand_list uses the shared BrandBean.
 */
package com.android.space.community.module.entity;

import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.module.entity.user.BrandBean;
import java.util.List;

/**
 * Home feed: banners, news flashes, latest news and brands.
 */
public class HomeTextEntity {

    private int msg;
    private DataBean data;

    public int getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private List<RegBean> express;
        private List<RegBean> information;
        /**
         * Uses the same user.BrandBean type as MoreBrandEntity and TriggerNewEntity.
         */
        private List<BrandBean> brand_list;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<RegBean> getExpress() {
            return express;
        }

        public List<RegBean> getInformation() {
            return information;
        }

        public List<BrandBean> getBrand_list() {
            return brand_list;
        }

        /**
         * Each banner has picture, bjpicture and url, and any of them is null when absent.
         */
        public static class BannerBean {

            private String picture;
            private String bjpicture;
            private String url;

            public String getPicture() {
                return picture;
            }

            public String getBjpicture() {
                return bjpicture;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
