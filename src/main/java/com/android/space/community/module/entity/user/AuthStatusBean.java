/*
 * Models a status reply: a numeric msg code, a zh text and a DataBean with three int card status
 * values, tcardstatus, cardstatus and thcardstatus, each 0 until set. toString nests DataBean's
 * text; zh and data are declared below the accessors, which Java allows because field order inside
 * a class does not affect member access.
 */
package com.android.space.community.module.entity.user;

public class AuthStatusBean {
    private int msg;

    @Override
    public String toString() {
        return "AuthStatusBean{" +
                "msg=" + msg +
                ", zh='" + zh + '\'' +
                ", data=" + data +
                '}';
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    private String zh;
    private DataBean data;

    public static class DataBean {

        private int tcardstatus;
        private int cardstatus;
        private int thcardstatus;

        public int getTcardstatus() {
            return tcardstatus;
        }

        public void setTcardstatus(int tcardstatus) {
            this.tcardstatus = tcardstatus;
        }

        public int getCardstatus() {
            return cardstatus;
        }

        public void setCardstatus(int cardstatus) {
            this.cardstatus = cardstatus;
        }

        public int getThcardstatus() {
            return thcardstatus;
        }

        public void setThcardstatus(int thcardstatus) {
            this.thcardstatus = thcardstatus;
        }

        @Override
        public String toString() {
            // Lists cardstatus first although it is declared second, e.g. DataBean{cardstatus=1,
            // tcardstatus=0, thcardstatus=2}.
            return "DataBean{" +
                    "cardstatus=" + cardstatus +
                    ", tcardstatus=" + tcardstatus +
                    ", thcardstatus=" + thcardstatus +
                    '}';
        }
    }
}
