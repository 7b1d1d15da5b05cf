/*
 * Declares nested beans only: the outer classes have no fields. The activity card has name and
 * pic_tmp, and the banner has one picture.
 */
package com.android.space.community.module.entity;

/**
 * Beans of the home page: activity cards and banner pictures.
 */
public class HomeEntity {


    public static class DataBean {


        public static class ActivityBean {

            private String name;
            private String pic_tmp;

            public String getName() {
                return name;
            }

            public String getPic_tmp() {
                return pic_tmp;
            }
        }

        public static class BannerBean {

            /**
             * Unlike the banner in HomeTextEntity, this banner has no url or bjpicture.
             */
            private String picture;

            public String getPicture() {
                return picture;
            }
        }
    }
}
