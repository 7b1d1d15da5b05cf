/*
 * Extends BaseBean with one string exposed through getNumber and setNumber, while the backing
 * field is named mumber.
 */
package com.android.space.community.module.entity.user;

import com.android.librarys.base.bean.BaseBean;

public class CodeBean extends BaseBean {

    private String mumber;

    public String getNumber() {
        return mumber;
    }

    public void setNumber(String mumber) {
        this.mumber = mumber;
    }
}
