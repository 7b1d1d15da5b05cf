package com.android.space.community.module.ui.acitivitys.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.space.community.TestSupport;
import com.android.space.community.util.RapidCallGuard;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Steps the wallet, brand and people job tests share. */
final class AccountSteps {
    private AccountSteps() {}

    /** Posts a form straight to the backend stand-in (set-up by another user) and returns its data. */
    static JSONObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url("http://api.community.example" + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            if (body.getInt("msg") != 1) throw new IOException(body.toString());
            return body.optJSONObject("data");
        }
    }

    /** A user registered with the given invitation code (the inviter earns XAD); returns the new user's token. */
    static String invited(String code, String name) throws Exception {
        return post("/index/setpassword", "mumber", TestSupport.newPhone(), "password", "abc123", "username", name,
                "login_type", "1", "unionid", "u" + System.nanoTime(), "inviter", code).getString("token");
    }

    /** Caches the signed-in user's profile in pre_user_info the way the app does (InvitationFriendsActiviity). */
    static void refreshProfile() {
        Robolectric.buildActivity(InvitationFriendsActiviity.class).setup().get();
        TestSupport.settle();
    }

    /** A tap a moment after the last one: the main loop has run and the tap guard (1 s) has let go of earlier taps. */
    static void press(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20; i++) RapidCallGuard.isRapidCall("pause" + System.nanoTime());
        view.performClick();
    }

    /** press, then the main loop runs (so ButterKnife takes taps again). */
    static void tap(View view) {
        press(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text on the screen, joined by "|". */
    static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Opens the screen the given one started, with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
