// Stand-in for OkGo's database (com.lzy.okgo.db.DBHelper): one SQLite file holding the answer
// cache and the cookies.
package com.lzy.okgo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context.getApplicationContext(), "okgo.db", null, 1);
    }

    public static synchronized DBHelper get(Context context) {
        if (instance == null) instance = new DBHelper(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the cache and cookie tables are made in this stub, whereas OkGo's own helper also
        // creates the download and upload tables in okgo.db.
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, body BLOB, time INTEGER)");
        db.execSQL("CREATE TABLE cookie (name TEXT, domain TEXT, path TEXT, cookie TEXT, PRIMARY KEY (name, domain, path))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
