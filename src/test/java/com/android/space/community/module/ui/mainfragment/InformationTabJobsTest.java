/*
 * Robolectric tests that build MainActivity, select the tab at index 2, find the attached
 * InformationFragment and then drive its views, checking which activity each tap starts. openTab
 * sets the shared main field that next() and the intent checks read, so every test calls it before
 * anything else. One test signs in first and expects the newest post to open in
 * InformationDetailsActivity. Another only starts the backend and expects a post tap to lead to
 * LoginActivity. The third works through the menu dialog's entries and then the search icon.
 */
package com.android.space.community.module.ui.mainfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.module.ui.acitivitys.information.activity.InformationDetailsActivity;
import com.android.space.community.module.ui.acitivitys.information.activity.MyInformationCommentActivity;
import com.android.space.community.module.ui.acitivitys.information.activity.ReleaseInfomationActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.mainactivity.MainActivity;
import com.android.space.community.module.ui.mainactivity.SearchActivity;
import com.android.space.community.view.dialog.MenuDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The information tab (InformationFragment) of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class InformationTabJobsTest {
    private MainActivity main;

    private InformationFragment openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        TestSupport.settle();
        // The fragment is looked up after the tab switch and settle(); if none is an
        // InformationFragment, the test fails with the bare AssertionError below.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InformationFragment) return (InformationFragment) fragment;
        }
        throw new AssertionError();
    }

    private View firstRow(InformationFragment tab) {
        RecyclerView list = tab.mSuperRecyclerView.getRecyclerView();
        // Nothing has laid the list out yet, so it has no attached children and
        // findViewHolderForAdapterPosition(0) would give null. This pass fixes the width at 1080
        // px and lets the height grow to at most 1920 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private String next() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // walk the started activities in order. When nothing was started it gives null, and
        // getComponent() then throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsPostsNewestFirstAndOpensOne() throws InterruptedException {
        // Signing in with a fresh phone first is what should make the tap below open the details
        // screen rather than the login screen.
        TestSupport.signIn(TestSupport.newPhone());
        InformationFragment tab = openTab();
        assertEquals("资讯", tab.tv_title.getText().toString());
        assertEquals(4, tab.adapter.getItemCount());
        View row = firstRow(tab);
        assertEquals("本周活动精选", ((TextView) row.findViewById(R.id.item_home_infom_name)).getText().toString());
        // Waits 1.1 s, just past the one-second window in which RapidCallGuardTest expects a
        // repeated name to count as rapid.
        Thread.sleep(1100);
        row.performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), post.getComponent().getClassName());
        // The post travels under the extra key "open_activity" as a RegBean, and its title must
        // match the title shown in the tapped row.
        assertEquals("本周活动精选", ((RegBean) post.getSerializableExtra("open_activity")).getTitle());
    }

    @Test
    public void postsNeedASignIn() throws InterruptedException {
        // No sign-in here, only a running backend, so the same tap as above is expected to start
        // LoginActivity instead.
        BackendServer.start();
        InformationFragment tab = openTab();
        Thread.sleep(1100);
        firstRow(tab).performClick();
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void menuOpensPublishAndMyCommentsAndSearchOpens() {
        BackendServer.start();
        InformationFragment tab = openTab();
        // Entry i is expected to start opens[i]. The cancel entry at index 2 is paired with null
        // because it should start nothing.
        int[] entries = {R.id.tv_publish, R.id.tv_comments, R.id.tv_cancel};
        String[] opens = {ReleaseInfomationActivity.class.getName(), MyInformationCommentActivity.class.getName(), null};
        for (int i = 0; i < entries.length; i++) {
            // The main looper is idled before and after the tap so that posted work such as
            // showing the dialog has run before it is checked. The menu is reopened on each pass
            // because each entry is expected to close it.
            shadowOf(Looper.getMainLooper()).idle();
            tab.iv_menu.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog menu = ShadowDialog.getLatestDialog();
            assertTrue(menu instanceof MenuDialog && menu.isShowing());
            menu.findViewById(entries[i]).performClick();
            assertFalse(menu.isShowing());
            // For i = 0 and 1, next() yields a class name. For i = 2, null is compared with the
            // raw intent instead, because next() would throw when no activity was started.
            assertEquals(opens[i], i < 2 ? next() : shadowOf(main).getNextStartedActivity());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The search icon is tapped only after the loop's last idle, and it is expected to start
        // SearchActivity.
        tab.iv_search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SearchActivity.class.getName(), next());
    }
}
