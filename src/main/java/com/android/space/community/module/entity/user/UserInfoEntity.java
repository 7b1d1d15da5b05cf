/*
 * Profile response: msg and zh with a DataBean of account fields. DataBean has setters only for
 * username, phone, img, sex, money and assets, so these six are the only fields that can be
 * changed on a built object before it is written back as JSON. The counts, links and status flags
 * are read-only.
 */
package com.android.space.community.module.entity.user;

/**
 * The user's profile; data is also kept in the preferences as JSON.
 */
public class UserInfoEntity {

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

        private int id;
        private String username;
        private String phone;
        private String img;
        private int sex;
        /**
         * money and assets are Strings, like ExchangeEntity's new balances, so those values can be
         * passed straight to setMoney and setAssets without conversion. fans, attention and
         * invite_number are ints.
         */
        private String money;
        private String assets;
        private int fans;
        private int attention;
        private int invite_number;
        private String mycode;
        private String url;
        private String url_img;
        /**
         * brandstatus, audit, weixin, weibo and qq are int flags with no setters. An int field
         * that is never assigned keeps Java's default of 0.
         */
        private int brandstatus;
        private int audit;
        private int weixin;
        private int weibo;
        private int qq;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getSex() {
            return sex;
        }

        /**
         * sex is an int here, but UserUpdateEntity's UserBean keeps sex as a String, so copying an
         * updated value in needs a parse.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAssets() {
            return assets;
        }

        public void setAssets(String assets) {
            this.assets = assets;
        }

        public int getFans() {
            return fans;
        }

        public int getAttention() {
            return attention;
        }

        public int getInvite_number() {
            return invite_number;
        }

        public String getMycode() {
            return mycode;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_img() {
            return url_img;
        }

        public int getBrandstatus() {
            return brandstatus;
        }

        public int getAudit() {
            return audit;
        }

        public int getWeixin() {
            return weixin;
        }

        public int getWeibo() {
            return weibo;
        }

        public int getQq() {
            return qq;
        }
    }
}
