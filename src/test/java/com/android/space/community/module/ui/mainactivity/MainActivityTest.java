/*
 * Robolectric tests that start MainActivity against the test backend and check which tab fragment
 * is visible. start() starts the backend, runs the activity through setup() and settles queued
 * work before anything is asserted. shown() finds the single visible tab fragment. The tab test
 * signs in first so the account profile is already cached. The recreation test checks that
 * restoring the activity keeps one set of tabs, and the guide test taps the tip button of
 * CompulsoryGuiActivity twice.
 */
package com.android.space.community.module.ui.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.Button;
import backend.BackendServer;
import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.mainactivity.guide.GuideContinueFragment;
import com.android.space.community.module.ui.mainfragment.AccountFragment;
import com.android.space.community.module.ui.mainfragment.ActivityFragment;
import com.android.space.community.module.ui.mainfragment.HomeFragment;
import com.android.space.community.module.ui.mainfragment.InformationFragment;
import com.android.space.community.util.UserManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: MainActivity's tabs and the guide after registration (HomeJobsTest follows the home links). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The backend is started before setup() so any request the lifecycle sends has a server.
     * settle() then runs the queued work, so callers see the screen after loading.
     */
    private MainActivity start() {
        BackendServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Returns the one non-hidden BaseFragmentNoLazy, or null if none is visible; other fragment
     * types are ignored. The assertion fails as soon as a second visible tab fragment turns up, so
     * every call also checks that the tabs hide each other.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragmentNoLazy && !fragment.isHidden()) {
                assertEquals("one tab shows at a time", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void tabsShowTheirFragmentAndHideTheOthers() {
        TestSupport.signIn(TestSupport.newPhone());
        MainActivity activity = start();
        // 账户 loads at start too, so the profile that posting a comment reads is cached at once.
        assertNotNull(UserManager.getInstance().getUserInfo(activity));
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        assertTrue(shown(activity) instanceof HomeFragment);
        Class<?>[] expected = {HomeFragment.class, ActivityFragment.class, InformationFragment.class, AccountFragment.class};
        // The order 3, 1, 2, 0 visits every tab, leaves home and ends back on it. expected[i] maps
        // tab index to fragment class, so selecting index 3 must show AccountFragment and index 0
        // HomeFragment.
        for (int i : new int[] {3, 1, 2, 0}) {
            tabs.getTabAt(i).select();
            TestSupport.settle();
            assertEquals(expected[i], shown(activity).getClass());
        }
    }

    @Test
    public void aRecreatedScreenKeepsOneSetOfTabs() {
        BackendServer.start();
        // The controller is kept so that recreate() can rebuild this activity, which hands its
        // saved state to the new instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        MainActivity activity = controller.recreate().get();
        TestSupport.settle();
        // Exactly 4 tab fragments means the restored tabs were not joined by a freshly created
        // second set.
        int tabs = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragmentNoLazy) tabs++;
        }
        assertEquals(4, tabs);
        assertTrue(shown(activity) instanceof HomeFragment);
        // The home tab's own child fragment manager must also hold a single fragment after
        // restore.
        assertEquals(1, shown(activity).getChildFragmentManager().getFragments().size());
    }

    @Test
    public void guideShowsTwoStepsThenCloses() {
        CompulsoryGuiActivity activity = Robolectric.buildActivity(CompulsoryGuiActivity.class).setup().get();
        clickTips(activity);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // After the first tap the most recently added fragment is the continue step and the
        // activity stays open; the second tap finishes it.
        assertTrue(fragments.get(fragments.size() - 1) instanceof GuideContinueFragment);
        assertFalse(activity.isFinishing());
        clickTips(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Idling before the click runs any posted setup, and idling after it lets the click's posted
     * work, such as a fragment change or finish, complete before the caller asserts.
     */
    private static void clickTips(CompulsoryGuiActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) activity.findViewById(R.id.compulsory_tv_tips)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
