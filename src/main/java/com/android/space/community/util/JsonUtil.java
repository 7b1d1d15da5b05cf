/*
 * Wraps one shared Gson instance for converting objects to and from JSON, reads single top-level
 * fields from JSON object text with org.json, and loads asset files as text. Caught failures print
 * a stack trace and return null, 0 or the text read so far instead of throwing.
 */
package com.android.space.community.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Gson工具类
 */
public class JsonUtil {
    private static Gson gson = new Gson();

    private JsonUtil() {
        super();
    }

    /**
     * 将对象转化为json字符串
     */
    public static String toJson(Object object) {
        String json = null;
        try {
            if (object == null) {
                // Serializing JsonNull makes a null object come out as the text "null" rather than
                // as a null return.
                json = gson.toJson(JsonNull.INSTANCE);
            } else {
                json = gson.toJson(object);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns an Object that the caller must cast; it is null when json is null or the text is
     * malformed for classOfT.
     */
    public static <T> Object fromJson(String json, Class<T> classOfT) {
        Object object = null;
        try {
            object = gson.fromJson(json, (Type) classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Like fromJson but takes a Type, so generic targets such as a list of some element class can
     * be parsed.
     */
    public static Object fromJsonWithType(String result, Type type) {
        Object object = null;
        try {
            object = gson.fromJson(result, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Returns the top-level value under key as text, or null when json is not a JSON object or
     * the key is missing.
     */
    public static String getString(String json, String key) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as getString with the key "list"; an array comes back as its JSON text.
     */
    public static String getList(String json) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when json is not an object, the key is missing or the value is not numeric; a
     * numeric string such as "2.5" is converted.
     */
    public static Double getDouble(String json, String key) {
        Double result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getInt(String json, String key) {
        // 0 is the fallback on any failure, so a missing key cannot be told apart from a real 0
        // value.
        int result = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 使用StringBuilder来读取assets文件夹中的文件
     * @param context 上下文
     * @param fileName 文件名
     * @return 返回字符串
     */
    public static String readAssetText(Context context, String fileName){
        StringBuilder result = new StringBuilder();
        BufferedReader br = null;
        try {
            AssetManager assetManager = context.getAssets();
            br = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line = null;
            while ((line = br.readLine()) != null) {
                // readLine strips line breaks and none are added back, so a file holding "a" and
                // "b" on two lines returns "ab".
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failed open or read returns whatever text was appended before the failure, which may
        // be an empty string.
        return result.toString();
    }
}
