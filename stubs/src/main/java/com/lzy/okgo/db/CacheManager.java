// Stand-in for OkGo's answer cache (com.lzy.okgo.db.CacheManager): raw bodies kept by cacheKey.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.OkGo;

public class CacheManager {

    private static SQLiteDatabase db() {
        return DBHelper.get(OkGo.getInstance().getContext()).getWritableDatabase();
    }

    public static void put(String key, byte[] body) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("body", body);
        values.put("time", System.currentTimeMillis());
        db().insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The body stored under key, or null when there is none or it is older than the cache time. */
    public static byte[] get(String key) {
        try (Cursor cursor = db().rawQuery("SELECT body, time FROM cache WHERE key = ?", new String[]{key})) {
            if (!cursor.moveToFirst()) return null;
            long cacheTime = OkGo.getInstance().getCacheTime();
            if (cacheTime >= 0 && System.currentTimeMillis() - cursor.getLong(1) > cacheTime) return null;
            return cursor.getBlob(0);
        }
    }
}
