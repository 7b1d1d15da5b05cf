/*
 * Serializable holder for one search keyword. It is the row type that Kongdb writes to and reads
 * from its searchKey column.
 */
package com.android.space.community.module.db;

import java.io.Serializable;

/**
 * 功能: 用户搜索缓存数据
 */

public class UserSearchCache implements Serializable{
    private String searchKey;

    @Override
    public String toString() {
        return "UserSearchCache{"
                + "searchKey='" + searchKey + '\'' +
                '}';
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }





}
