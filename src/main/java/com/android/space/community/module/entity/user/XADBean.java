/*
 * Holds two int values, xadNum and scale; the no-argument constructor leaves both at 0, and the
 * two-argument constructor sets them in that order.
 */
package com.android.space.community.module.entity.user;

public class XADBean {
    private int xadNum;
    private int scale;

    public XADBean() {
    }

    public XADBean(int xadNum, int scale) {
        this.xadNum = xadNum;
        this.scale = scale;
    }

    public int getXadNum() {
        return xadNum;
    }

    public void setXadNum(int xadNum) {
        this.xadNum = xadNum;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
