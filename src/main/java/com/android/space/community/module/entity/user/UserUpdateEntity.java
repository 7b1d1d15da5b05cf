/*
 * Update response that nests the changed profile one level deeper than the other results, as data
 * then user. All four of the user's fields (img, name, phone and sex) are Strings.
 */
package com.android.space.community.module.entity.user;

/**
 * Profile fields after an update.
 */
public class UserUpdateEntity {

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

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String img;
            /**
             * This field is called name here, while UserInfoEntity.DataBean calls the matching
             * field username.
             */
            private String name;
            private String phone;
            private String sex;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
