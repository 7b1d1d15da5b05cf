package com.android.space.community.module.ui.acitivitys.information.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.information.InfomationDetailsTextListEntity;
import com.android.space.community.module.entity.information.InfomationEntity;
import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.network.JsonUtil;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import java.io.IOException;
import java.lang.reflect.Field;
import okhttp3.FormBody;
import okhttp3.Request;
import org.robolectric.RuntimeEnvironment;

/** What the information job tests share: backend calls for setup and reading rows of a list. */
final class InfoTests {
    private InfoTests() {}

    /** Signs a new user in and keeps the profile where the account tab keeps it. */
    static String signIn() {
        String token = TestSupport.signIn(TestSupport.newPhone());
        String info = new JsonParser().parse(call("http://backend.example/user/getuserinfo?token=" + token, null))
                .getAsJsonObject().get("data").toString();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "pre_user_info", info);
        return token;
    }

    /** A post of the feed as the information tab hands it on. */
    static RegBean post(String title) {
        for (RegBean bean : JsonUtil.fromJson(call("http://api.community.example/information/index?page=1&pagesize=10", null),
                InfomationEntity.class).getData().getReg()) {
            if (bean.getTitle().equals(title)) return bean;
        }
        throw new AssertionError(title);
    }

    /** A comment row of a post, as the post's comment list hands it on. */
    static InfomationDetailsTextListEntity.DataBean.RegBean comment(String zid, String content) {
        for (InfomationDetailsTextListEntity.DataBean.RegBean bean : JsonUtil.fromJson(call("http://api.community.example/information/content?zid=" + zid,
                null), InfomationDetailsTextListEntity.class).getData().getReg()) {
            if (bean.getContent().equals(content)) return bean;
        }
        throw new AssertionError(content);
    }

    /** Posts a comment on a post straight to the backend. */
    static void comment(String token, String zid, String content) {
        call("http://api.community.example/information/messmore?token=" + token, "zid", zid, "text", content);
    }

    /** GET, or POST of name/value pairs, straight to the backend. */
    static String call(String url, String... form) {
        Request.Builder request = new Request.Builder().url(url);
        if (form != null) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try {
            return OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An intent as the started screen gets it on a device: its extras go through a Parcel (copies, not the sender's objects). */
    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** A click on a view, after the one before it has been handled and before its requests end. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        TestSupport.settle();
    }

    /** A click on a row's view; RapidCallGuard drops a second tap on the same id within a second. */
    static void clickRow(View view) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(view);
    }

    /** The laid-out row at a position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether a view of the window shows the text (the cookie bar is added to the decor view). */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The URL Glide was asked to load into an image view. */
    static Object image(ImageView view) throws ReflectiveOperationException {
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
