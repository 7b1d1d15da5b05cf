package com.android.space.community.module.ui.acitivitys;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Backend state the activity job tests start from, made through the backend's own requests. */
public final class Fixtures {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Fixtures() {}

    public static JsonObject post(String path, String token, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        Request request = new Request.Builder().url("http://backend.example" + path + "?token=" + token).post(form.build()).build();
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates an activity of the free template for the user; returns its id (status 1, in review). */
    static int myActivity(String token, String name) {
        post("/activity/addact", token, "type", "0", "name", name, "descr", "简介" + name, "text", "规则", "activity_type", "" + freeTemplate(token));
        return post("/activity/myactivity", token).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The id of the activity template that costs nothing. */
    static int freeTemplate(String token) {
        for (JsonElement t : post("/activity/select", token).getAsJsonObject("data").getAsJsonArray("list")) {
            if (t.getAsJsonObject().get("price").getAsInt() == 0) return t.getAsJsonObject().get("id").getAsInt();
        }
        throw new AssertionError("no free template");
    }

    /** The newest activity of a list: /activity/act (voting) or /activity/sact (started). */
    public static JsonObject listed(String path) {
        return post(path, "").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** A tap as a user makes it (Ui.tap), then the requests it sends are answered. */
    public static void tap(android.view.View view) {
        com.android.space.community.module.ui.acitivitys.user.activity.Ui.tap(view);
        com.android.space.community.TestSupport.settle();
    }

    /** Registers the user's brand (1 independent, 2 community) and lets staff approve it; returns its id. */
    static int myBrand(String token, int type, String name) {
        post("/user/brands", token, "brandsname", name, "brandstatus", "" + type, "descr", "品牌简介");
        backend.BackendServer.approve();
        return post("/activity/brand", token).getAsJsonObject("data").get("brand_id").getAsInt();
    }
}
