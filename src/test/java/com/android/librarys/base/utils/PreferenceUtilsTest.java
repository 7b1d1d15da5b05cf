package com.android.librarys.base.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import com.android.librarys.base.application.MyApplication;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A token saved by a screen is read app-wide, as the API classes and UserManager do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PreferenceUtilsTest {

    @Test
    public void oneStoreWhicheverContextWritesOrReads() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(screen, "pre_user_token", "t1");
        assertEquals("t1", PreferenceUtils.getString2(app, "pre_user_token", ""));
        PreferenceUtils.remove(app, "pre_user_token");
        assertEquals("", PreferenceUtils.getString2(screen, "pre_user_token", ""));
    }

    @Test
    public void searchHistoryKeepsOrderAndDropsItems() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(0, SharedPrefsStrListUtils.getStringList(app, "HistorySP").size());
        SharedPrefsStrListUtils.putStringList(app, "HistorySP", Arrays.asList("b", "a", "c"));
        SharedPrefsStrListUtils.removeItem(app, "HistorySP", "a");
        List<String> history = SharedPrefsStrListUtils.getStringList(app, "HistorySP");
        assertEquals(Arrays.asList("b", "c"), history);
        history.add("d");
        SharedPrefsStrListUtils.removeList(app, "HistorySP");
        assertEquals(0, SharedPrefsStrListUtils.getStringList(app, "HistorySP").size());
    }
}
