/*
 * Keeps the user's search history in a local SQLite table with a single text column, searchKey,
 * through one shared helper. getInstance builds the helper once. Each public data method calls
 * open(), which loads a writable database from that static helper into the shared db field, runs
 * its statement and closes the database again. The table is created in onCreate when the file is
 * first opened. Rows carry no id or time, so saving the same key twice stores two rows.
 */
package com.android.space.community.module.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理类
 */
public class Kongdb extends SQLiteOpenHelper {

    /**
     * Set by open() and closed at the end of each data method, so it only points at a usable
     * database during one call.
     */
    private SQLiteDatabase db;
    /**
     * open() goes through this static helper rather than this, so getInstance must have run before
     * any data method, even on an instance built with the public constructor.
     */
    private static Kongdb dbHelper = null;
    private static String TABLE_USER_CACHE = "UserSearchCache";
    private static String DATABASE_NAME = "Kongdb.db";

    public static Kongdb getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new Kongdb(context
                    , DATABASE_NAME, null, 1);
        }
        return dbHelper;
    }

    public Kongdb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statement is "create table if not exists UserSearchCache(searchKey text)"; there is
        // no key or unique constraint.
        String cmd = "create table if not exists "
                + TABLE_USER_CACHE
                + "("
                + "searchKey" + " text"
                + ")";
        db.execSQL(cmd);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 保存用户的历史搜索信息
     */
    public void saveUserSearchCache(UserSearchCache msgCache) {
        // Only getSearchKey() is stored; a null key inserts a row whose searchKey is NULL.
        open();
        ContentValues values = new ContentValues();
        values.put("searchKey", msgCache.getSearchKey());

        Log.e("searchKey：", msgCache.toString());
        db.insert(TABLE_USER_CACHE, null, values);
        Log.e("insert", "success");
        // Closes the database directly, with the same effect as closed().
        db.close();
    }


    /**
     * Reads every row in whatever order SQLite returns them, as no ORDER BY is given, and maps
     * each searchKey into a new UserSearchCache. An empty table gives an empty list, not null.
     */
    public List<UserSearchCache> getUserSearchMsgCacheList() {
        open();
        List<UserSearchCache> msgList = new ArrayList<>();
        Cursor cursor = db.query(TABLE_USER_CACHE, null, null, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                UserSearchCache msg = new UserSearchCache();
                msg.setSearchKey(cursor.getString(cursor.getColumnIndex("searchKey")));
                msgList.add(msg);
            }
            Log.e("数据库拿数据",msgList.toString()+ "");

        }
        if (cursor != null) {
            // The cursor is closed before the database, so the list is complete before closed()
            // runs.
            cursor.close();
        }
        closed();
        return msgList;
    }

    /**
     * 删除匹配的搜索记录
     */
    public void RemoveIndexSearch(String searchKey) {
        open();
        // LIKE with % on both sides deletes every row that contains the key anywhere. For example,
        // "cat" removes "cat", "cats" and "concat". An empty key becomes "%%" and removes every
        // non-null row. Any % or _ inside the key also acts as a wildcard.
        String sql1 = "DELETE FROM " + TABLE_USER_CACHE + " WHERE searchKey LIKE ?";
        db.execSQL(sql1, new Object[]{"%" + searchKey + "%"});
        closed();
    }

    //清除所有用户搜索
    public void ClearUserBye() {
        open();
        // Deletes every row but keeps the table.
        String sql = "DELETE FROM " + TABLE_USER_CACHE;
        db.execSQL(sql);
        closed();
    }


    private void open() {
        db = dbHelper.getWritableDatabase();
    }

    private void closed() {
        db.close();
    }


}
