/*
 * Static Gson wrappers that parse JSON from Strings or Readers into a Class or Type and serialize
 * objects back to JSON. All of them share one Gson instance.
 */
package com.android.space.community.network;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class JsonUtil {

	private static Gson gson() {
		return JsonUtil.GsonHolder.gson;
	}

	public static <T> T fromJson(String json, Class<T> classOfT) {
		return gson().fromJson(json, classOfT);
	}

	public static <T> T fromJson(String json, Type typeOfT) {
		return gson().fromJson(json, typeOfT);
	}

	public static <T> T fromJson(JsonReader reader, Type typeOfT) {
		return gson().fromJson(reader, typeOfT);
	}

	public static <T> T fromJson(Reader reader, Class<T> classOfT) {
		return gson().fromJson(reader, classOfT);
	}

	public static <T> T fromJson(Reader reader, Type typeOfT) {
		return gson().fromJson(reader, typeOfT);
	}


	public static String toJson(Object src) {
		return gson().toJson(src);
	}

	public static String toJson(Object src, Type typeOfSrc) {
		return gson().toJson(src, typeOfSrc);
	}

	/**
	 * The shared Gson is created when gson() first touches GsonHolder, because the JVM initializes
	 * a nested class only on first use.
	 */
	private static class GsonHolder {

		private static Gson gson = new Gson();
	}
}
