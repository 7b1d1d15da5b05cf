package com.android.space.community.module.entity.user;

/**
 * New points (money) and XAD (assets) balances after an exchange or a transfer.
 */
public class ExchangeEntity {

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

        private String money;
        private String assets;

        public String getMoney() {
            return money;
        }

        public String getAssets() {
            return assets;
        }
    }
}
