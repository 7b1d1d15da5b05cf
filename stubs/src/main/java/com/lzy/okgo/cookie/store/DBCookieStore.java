// Stand-in for OkGo's persistent cookie store (com.lzy.okgo.cookie.store.DBCookieStore): cookies in
// an SQLite table, so they outlive the process.
package com.lzy.okgo.cookie.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore {
    private final DBHelper helper;

    public DBCookieStore(Context context) {
        helper = DBHelper.get(context);
    }

    public synchronized void saveCookie(List<Cookie> cookies) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                db.delete("cookie", "name = ? AND domain = ? AND path = ?", new String[]{cookie.name(), cookie.domain(), cookie.path()});
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("name", cookie.name());
            values.put("domain", cookie.domain());
            values.put("path", cookie.path());
            values.put("cookie", cookie.toString());
            db.insertWithOnConflict("cookie", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** The unexpired cookies that match url. */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT domain, cookie FROM cookie", null)) {
            while (cursor.moveToNext()) {
                Cookie cookie = Cookie.parse(new HttpUrl.Builder().scheme("http").host(cursor.getString(0)).build(), cursor.getString(1));
                // Expired rows are skipped yet left in the table; the library's store deletes
                // expired cookies while loading.
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) cookies.add(cookie);
            }
        }
        return cookies;
    }
}
