/*
 * Drives ActivitiesDetailsActivity, ApplyStatusActivity and MyActivitiesActivity against
 * BackendServer under Robolectric. Each test signs in a fresh phone or leaves the user signed out,
 * seeds state through Fixtures, taps as a user would and lets requests settle, then checks texts,
 * toasts and the next started intent. The flag extra picks the mode the tests cover: 0 voting, 1
 * entry, 2 the user's own application; id and status travel with it.
 */
package com.android.space.community.module.ui.acitivitys;

import static com.android.space.community.module.ui.acitivitys.Fixtures.tap;
import static com.android.space.community.module.ui.acitivitys.user.activity.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import cn.sharesdk.onekeyshare.OnekeyShare;
import com.android.librarys.base.utils.PreferenceUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.acitivitys.information.activity.ReportActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.AgreementActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.module.ui.mainactivity.SearchJobsTest;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Activity details and review progress; my activities. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsJobsTest {

    @Test
    public void voteModeShowsTheActivityAndCountsOneVote() {
        TestSupport.signIn(TestSupport.newPhone());
        JsonObject act = Fixtures.listed("/activity/act");
        // Read before any tap, so later checks can expect votes + 1, e.g. 7 becoming 8.
        int votes = act.get("votes").getAsInt();
        ActivitiesDetailsActivity details = details("0", act.get("id").getAsInt(), 3);
        assertEquals(act.get("name").getAsString(), text(details, R.id.tv_activities_title));
        assertEquals("票数 " + votes, text(details, R.id.tv_vote_popularity));
        assertEquals("我要投票", text(details, R.id.btn_entry));

        tap(details.findViewById(R.id.btn_entry));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertEquals("票数 " + (votes + 1), text(details, R.id.tv_vote_popularity));
        assertEquals("已投票", text(details, R.id.btn_entry));

        // A fresh page for the same user must still know the vote was cast; the reset clears
        // earlier toasts so the next assertion sees only this tap.
        ActivitiesDetailsActivity again = details("0", act.get("id").getAsInt(), 3);
        ShadowToast.reset();
        tap(again.findViewById(R.id.btn_entry));
        assertEquals("已投票", ShadowToast.getTextOfLatestToast());
        assertEquals("票数 " + (votes + 1), text(again, R.id.tv_vote_popularity));
    }

    @Test
    public void entryModeEnrolsAndOpensTheActivityPage() {
        TestSupport.signIn(TestSupport.newPhone());
        // Flag 1 works on the started-activity list and shows popularity instead of votes.
        JsonObject act = Fixtures.listed("/activity/sact");
        // pra is the popularity figure that enrolment raises by one.
        int pra = act.get("pra").getAsInt();
        ActivitiesDetailsActivity details = details("1", act.get("id").getAsInt(), 5);
        assertEquals("人气 " + pra, text(details, R.id.tv_vote_popularity));
        assertEquals("我要报名", text(details, R.id.btn_entry));

        tap(details.findViewById(R.id.btn_entry));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("人气 " + (pra + 1), text(details, R.id.tv_vote_popularity));
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.community.example/h5/", page.getStringExtra("h5url"));
        assertEquals("3", page.getStringExtra("AboutFlag"));

        // A second tap after enrolling opens the page again but must not count a second enrolment.
        tap(details.findViewById(R.id.btn_entry));
        assertEquals(AgreementActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals("人气 " + (pra + 1), text(details, R.id.tv_vote_popularity));
    }

    @Test
    public void complaintAndShareFromTheDetails() {
        TestSupport.signIn(TestSupport.newPhone());
        int id = Fixtures.listed("/activity/act").get("id").getAsInt();
        ActivitiesDetailsActivity details = details("0", id, 3);
        // iv_right starts ReportActivity with ReportFlag 1 and the activity id as a string.
        tap(details.findViewById(R.id.iv_right));
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("ReportFlag"));
        assertEquals("" + id, report.getStringExtra("ReportFlagId"));

        tap(details.findViewById(R.id.btn_share));
        // The last entry of OnekeyShare.SHOWN is taken as the share this tap opened.
        OnekeyShare share = OnekeyShare.SHOWN.get(OnekeyShare.SHOWN.size() - 1);
        assertEquals("标题", share.title);
        assertEquals("我是分享文本", share.text);
        assertEquals("http://sharesdk.cn", share.url);
    }

    @Test
    public void detailsNeedALiveSessionAndAnExistingActivity() {
        BackendServer.start();
        // With no token stored, the details page sends the user to LoginActivity.
        PreferenceUtils.remove(RuntimeEnvironment.getApplication(), "pre_user_token");
        ActivitiesDetailsActivity signedOut = details("0", 1, 3);
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        // A token the backend does not know makes the page toast, finish itself and open login.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "pre_user_token", "stale");
        ActivitiesDetailsActivity stale = details("0", 1, 3);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(stale.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn(TestSupport.newPhone());
        // Built without id or status extras, so the page gets the not-found toast and the button
        // keeps its flag 0 label.
        ActivitiesDetailsActivity missing = Robolectric.buildActivity(ActivitiesDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailsActivity.class).putExtra("flag", "0")).setup().get();
        // settle is needed here because setup only starts the requests; details() does this for
        // the other cases.
        TestSupport.settle();
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("我要投票", text(missing, R.id.btn_entry));
    }

    @Test
    public void myApplicationShowsItsStateAndOpensTheReviewProgress() {
        String token = TestSupport.signIn(TestSupport.newPhone());
        // Creates an activity in review for this user; details then opens it in flag 2 with status
        // 1.
        int id = Fixtures.myActivity(token, "城市夜跑");
        ActivitiesDetailsActivity details = details("2", id, 1);
        assertEquals("审核中", text(details, R.id.tv_activities_status));
        assertEquals("申请状态", text(details, R.id.btn_entry));
        assertEquals("城市夜跑", text(details, R.id.tv_activities_title));
        tap(details.findViewById(R.id.btn_entry));
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ApplyStatusActivity.class.getName(), next.getComponent().getClassName());

        ApplyStatusActivity progress = Robolectric.buildActivity(ApplyStatusActivity.class, next).setup().get();
        TestSupport.settle();
        // Before approval the first step shows iv_status_ok; each check rebuilds the progress page
        // because it loads its state once.
        assertEquals(R.mipmap.iv_status_ok, resource(progress, R.id.iv1));
        // Moves the pending review forward on the backend, so the rebuilt page shows iv_status on
        // the second step.
        BackendServer.approve();
        progress = Robolectric.buildActivity(ApplyStatusActivity.class, next).setup().get();
        TestSupport.settle();
        assertEquals(R.mipmap.iv_status, resource(progress, R.id.iv2));
        assertEquals("已提交申请", text(progress, R.id.tv1));

        // Without an activity_id extra the progress page reports the not-found toast.
        Robolectric.buildActivity(ApplyStatusActivity.class).setup();
        TestSupport.settle();
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myActivitiesListFromTheActivityTabAndOpenEach() {
        String token = TestSupport.signIn(TestSupport.newPhone());
        int id = Fixtures.myActivity(token, "新品路演");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(3).select();
        TestSupport.settle();
        SearchJobsTest.click(SearchJobsTest.activityTab(main).findViewById(R.id.iv));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivitiesActivity.class.getName(), next.getComponent().getClassName());

        MyActivitiesActivity mine = Robolectric.buildActivity(MyActivitiesActivity.class, next).setup().get();
        TestSupport.settle();
        RecyclerView rows = ((SuperRecyclerView) mine.findViewById(R.id.superRecyclerview)).getRecyclerView();
        // One row, because each newPhone account starts with no activities besides the one just
        // created.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("新品路演", ((TextView) rows.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        // The row shows descr behind its label prefix, and a new activity has no votes yet.
        assertEquals("简介: 简介新品路演", ((TextView) rows.getChildAt(0).findViewById(R.id.item_content)).getText().toString());
        assertEquals("票数 0", ((TextView) rows.getChildAt(0).findViewById(R.id.item_popularity)).getText().toString());

        // A row tap opens details in flag 2 with the row's id and status 1; the tv_status child
        // opens the review progress instead.
        tap(rows.getChildAt(0));
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(ActivitiesDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("flag"));
        assertEquals(id, open.getIntExtra("id", 0));
        assertEquals(1, open.getIntExtra("status", 0));

        tap(rows.getChildAt(0).findViewById(R.id.tv_status));
        open = shadowOf(mine).getNextStartedActivity();
        assertEquals(ApplyStatusActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("activity_id", 0));
    }

    @Test
    public void myActivitiesAddTheSecondPageOnce() {
        String token = TestSupport.signIn(TestSupport.newPhone());
        // Eleven activities are more than the first page holds, so reaching position 9 must load
        // the rest; 11 rows prove the second page arrived once with nothing duplicated.
        for (int i = 0; i < 11; i++) Fixtures.myActivity(token, "路演" + i);
        MyActivitiesActivity mine = Robolectric.buildActivity(MyActivitiesActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView rows = ((SuperRecyclerView) mine.findViewById(R.id.superRecyclerview)).getRecyclerView();
        // Scrolling near the end triggers the load-more request that settle then answers.
        rows.scrollToPosition(9);
        TestSupport.settle();
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void myActivitiesAndNewActivityAskForLoginFirst() {
        // Without signing in, the my-activities icon and the iv_right button each open login
        // exactly once; the null checks prove no other activity was started with it.
        BackendServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View tab = SearchJobsTest.activityTab(main);
        SearchJobsTest.click(tab.findViewById(R.id.iv));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        SearchJobsTest.click(tab.findViewById(R.id.iv_right));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Builds the details page with the three extras and settles its requests before returning, so
     * callers see loaded content.
     */
    static ActivitiesDetailsActivity details(String flag, int id, int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailsActivity.class)
                .putExtra("flag", flag).putExtra("id", id).putExtra("status", status);
        ActivitiesDetailsActivity details = Robolectric.buildActivity(ActivitiesDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        return details;
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, read through the
     * Robolectric shadow, so icons compare as R.mipmap ids.
     */
    private static int resource(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
