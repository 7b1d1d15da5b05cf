/*
 * Builds OkHttp request bodies whose text is a Gson-serialized map of the given string fields, for
 * login, registration and phone number requests.
 */
package com.android.space.community.util;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyFactory {

  public static RequestBody createLoginBody(String username, String passWord) {
    Gson gson = new Gson();
    HashMap<String, String> map = new HashMap<>();
    // A HashMap gives no fixed key order in the JSON text.
    map.put("username", username);
    map.put("password", passWord);
   // A null MediaType creates the body with no content type.
   return RequestBody.create(null, gson.toJson(map));
  }

  public static RequestBody createRegisterBody(String username, String passWord,
      String mumber, String code) {
    Gson gson = new Gson();
    HashMap<String, String> map = new HashMap<>();
    map.put("username", username);
    map.put("password", passWord);
    map.put("mumber", mumber);
    map.put("code", code);
    String body = gson.toJson(map);
    // Declares the form-urlencoded UTF-8 content type for the JSON text built above.
    return  RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), body);
  }

  public static RequestBody createPhoneBody(String mobile) {
    Gson gson = new Gson();
    HashMap<String, String> map = new HashMap<>();
    map.put("mumber", mobile);
    return RequestBody.create(null, gson.toJson(map));
  }
}
