/*
 * Covers the main screen's Activities tab: its participation and vote lists, their category pages,
 * paging, offline recovery, and opening an entry. openTab starts the backend, selects tab index 1
 * and keeps the ActivityFragment it finds. page() then reaches a list two fragment managers
 * deeper: first the VoteTabFragment whose "acttype" equals the tab number, then, inside its
 * ViewPager, the Activity_VoteFragment whose "type" is the page position plus one. Rows are
 * compared with the data the backend seeds or the test posts.
 */
package com.android.space.community.module.ui.acitivitys.fragment;

import static com.android.space.community.module.ui.acitivitys.Fixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.acitivitys.ActivitiesDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.module.ui.mainfragment.ActivityFragment;
import com.android.space.community.module.ui.mainfragment.VoteTabFragment;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Activities tab: the participation and vote lists by category, their pages and opening one. */
@RunWith(RobolectricTestRunner.class)
public class ActivityListJobsTest {
    /**
     * Both fields are set by openTab, which every test calls before page().
     */
    private MainActivity main;
    private ActivityFragment activities;

    private void openTab() {
        // The backend is started before MainActivity is built, so the tab's first load reaches it.
        BackendServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        TestSupport.settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityFragment) activities = (ActivityFragment) fragment;
        }
    }

    /** The list page at position of the tab's pager (the current page and its neighbours exist). */
    private Activity_VoteFragment page(int tab, int position) {
        // Tab 2 is brought up by clicking home_activitys_two before its list fragment is searched
        // for.
        if (tab == 2) {
            activities.getView().findViewById(R.id.home_activitys_two).performClick();
            TestSupport.settle();
        }
        for (Fragment list : activities.getChildFragmentManager().getFragments()) {
            if (!(list instanceof VoteTabFragment) || list.getArguments().getInt("acttype") != tab) continue;
            ((ViewPager) list.getView().findViewById(R.id.vp)).setCurrentItem(position);
            TestSupport.settle();
            for (Fragment fragment : list.getChildFragmentManager().getFragments()) {
                // "type" is 1-based: pager position 0 is type 1, and position 6 is type 7.
                if (fragment instanceof Activity_VoteFragment && fragment.getArguments().getInt("type") == position + 1) {
                    return (Activity_VoteFragment) fragment;
                }
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static RecyclerView rows(Activity_VoteFragment page) {
        // Reads the fragment's fields directly, which this same-package test can do.
        return page.mSuperRcyclerview.getRecyclerView();
    }

    private static String name(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.item_home_activities_name)).getText().toString();
    }

    @Test
    public void listsByKindAndCategory() {
        openTab();
        Activity_VoteFragment all = page(1, 0);
        // With the seeded data, "all" lists 3 activities, position 6 narrows them to one, and
        // position 1 has none, so it shows the empty view and text.
        assertEquals(3, rows(all).getAdapter().getItemCount());
        assertEquals("城市跑团报名", name(rows(all), 0));
        Activity_VoteFragment region = page(1, 6);
        assertEquals(1, rows(region).getAdapter().getItemCount());
        assertEquals("城市跑团报名", name(rows(region), 0));
        Activity_VoteFragment finance = page(1, 1);
        assertEquals(View.VISIBLE, finance.view_empty.getVisibility());
        assertEquals("暂无活动", finance.tv_empty.getText().toString());

        Activity_VoteFragment votes = page(2, 1);
        assertEquals(1, rows(votes).getAdapter().getItemCount());
        assertEquals("理财知识大挑战", name(rows(votes), 0));
    }

    @Test
    public void votePagesLoadMoreWhileTheServerHasMore() throws Exception {
        String token = TestSupport.signIn(TestSupport.newPhone());
        OkHttpClient client = new OkHttpClient();
        String templates = client.newCall(new Request.Builder().url("http://backend.example/activity/select?token=" + token).build())
                .execute().body().string();
        // Pulls the basic template's id out of the raw JSON. This needs "id" written immediately
        // before "name" in that object.
        Matcher basic = Pattern.compile("\"id\":(\\d+),\"name\":\"基础活动\"").matcher(templates);
        assertTrue(templates, basic.find());
        // Posts 11 activities, one more than the 10 the first page shows. BackendServer.approve
        // runs before the tab loads them.
        for (int i = 0; i < 11; i++) {
            client.newCall(new Request.Builder().url("http://api.community.example/activity/addact?token=" + token)
                    .post(new FormBody.Builder().add("activity_type", basic.group(1)).add("name", "分页活动" + i).build()).build())
                    .execute().close();
        }
        BackendServer.approve();
        openTab();
        Activity_VoteFragment all = page(2, 0);
        // The last one posted comes first. The first page holds exactly 10, and scrolling to its
        // last row, index 9, must load more.
        assertEquals("分页活动10", name(rows(all), 0));
        assertEquals(10, rows(all).getAdapter().getItemCount());
        rows(all).scrollToPosition(9);
        TestSupport.settle();
        assertTrue(rows(all).getAdapter().getItemCount() > 10);
    }

    @Test
    public void offlineShowsTheEmptyViewWhoseTapRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored before the retry.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openTab();
        Activity_VoteFragment all = page(1, 0);
        assertEquals("请查看当前网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, all.view_empty.getVisibility());
        assertEquals(View.GONE, all.mSuperRcyclerview.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, tapping the empty view reloads. The list reappears with the 3
        // seeded activities.
        all.view_empty.performClick();
        TestSupport.settle();
        assertEquals(View.VISIBLE, all.mSuperRcyclerview.getVisibility());
        assertEquals(3, rows(all).getAdapter().getItemCount());
    }

    @Test
    public void openingOneNeedsLoginThenShowsItsDetailsByKind() throws Exception {
        openTab();
        Activity_VoteFragment started = page(1, 0);
        // Without a session, tapping a row opens login instead of details.
        tap(rows(started).getChildAt(0));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        String token = TestSupport.signIn(TestSupport.newPhone());
        tap(rows(started).getChildAt(0));
        // A participation row opens details with flag "1" and status 5. A vote row opens them with
        // flag "0" and status 3.
        assertDetails(started, "1", 5, token);
        Activity_VoteFragment votes = page(2, 0);
        tap(rows(votes).getChildAt(0));
        assertDetails(votes, "0", 3, token);
    }

    private void assertDetails(Activity_VoteFragment page, String flag, int status, String token) throws Exception {
        // Checks the details Intent, then asks the backend for that id's details. The response
        // must name the page's first row.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitiesDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(flag, intent.getStringExtra("flag"));
        assertEquals(status, intent.getIntExtra("status", -1));
        String details = new OkHttpClient().newCall(new Request.Builder().url("http://backend.example/activity/getdetails?token=" + token
                + "&activity_id=" + intent.getIntExtra("id", -1)).build()).execute().body().string();
        assertTrue(details, details.contains("\"name\":\"" + name(rows(page), 0) + "\""));
    }
}
