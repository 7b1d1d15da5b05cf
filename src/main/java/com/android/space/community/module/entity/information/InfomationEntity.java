/*
 * Models a paged reply: a numeric msg code, a zh text and a DataBean that pairs a page number with
 * a list of RegBean entries. The getter returns the stored list reference itself, and toString
 * nests the data's text inside the outer text.
 */
package com.android.space.community.module.entity.information;

import java.util.List;

public class InfomationEntity {

    private int msg;
    private String zh;
    private DataBean data;

    @Override
    public String toString() {
        return "InfomationEntity{" +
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

    public static class DataBean {

        private int pagenum;
        private List<RegBean> reg;

        public int getPagenum() {
            return pagenum;
        }

        public void setPagenum(int pagenum) {
            this.pagenum = pagenum;
        }

        public List<RegBean> getReg() {
            return reg;
        }

        public void setReg(List<RegBean> reg) {
            this.reg = reg;
        }

        @Override
        public String toString() {
            // reg is rendered through List.toString, which prints each RegBean with its own
            // toString, or null when no list was set; pagenum prints 0 until it is set.
            return "DataBean{" +
                    "pagenum=" + pagenum +
                    ", reg=" + reg +
                    '}';
        }
    }
}
