/*
 * Keeps four tab fragments in one frame and switches between them by hiding and showing, never
 * replacing. showTab creates or recovers the fragments on first use. onMessageEvent turns EventBus
 * messages into tab selections, a simulated click and status-bar changes.
 */
package com.android.space.community.module.ui.mainactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.message.MessageHolder;
import com.android.space.community.R;
import com.android.space.community.module.ui.mainfragment.AccountFragment;
import com.android.space.community.module.ui.mainfragment.ActivityFragment;
import com.android.space.community.module.ui.mainfragment.HomeFragment;
import com.android.space.community.module.ui.mainfragment.InformationFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面: 首页, 活动, 资讯, 账户 under a bottom tab bar. All four fragments are added at start (so
 * 账户 caches the profile the other screens read), then shown and hidden, so BaseFragmentNoLazy runs
 * loadData and onInvisible.
 */
public class MainActivity extends MyBaseActivity {

    private TabLayout tabs;
    /**
     * Index i matches tab position i and the tag "main_"+i. onMessageEvent relies on index 1 being
     * ActivityFragment.
     */
    private final Fragment[] fragments = new Fragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = (TabLayout) findViewById(R.id.main_tabs);
        EventBus.getDefault().register(this);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After re-creation the fragment manager may still hold the fragments, so they are looked
        // up by tag first. This prevents a second copy of each from being added.
        if (fragments[0] == null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("main_" + i);
            }
        }
        // If fragments[0] is still null, nothing was restored, so all four fragments are created
        // and added in one transaction.
        if (fragments[0] == null) {
            fragments[0] = new HomeFragment();
            fragments[1] = new ActivityFragment();
            fragments[2] = new InformationFragment();
            fragments[3] = new AccountFragment();
            for (int i = 0; i < fragments.length; i++) {
                transaction.add(R.id.main_frame, fragments[i], "main_" + i);
            }
        }
        // Every fragment except the target is hidden. For index 2, fragments 0, 1 and 3 are hidden
        // and fragment 2 is shown.
        for (Fragment fragment : fragments) {
            if (fragment != fragments[index]) transaction.hide(fragment);
        }
        // commitNow applies the transaction before returning, so the visible fragment has changed
        // by the time showTab ends.
        transaction.show(fragments[index]).commitNow();
    }

    /**
     * HomeFragment's links: code 1 "-1" opens 资讯; code 2 opens 活动 on its activity list ("1") or
     * its vote list ("0"); -12 and -13 follow the home header's alpha.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageHolder message) {
        switch (message.getCode()) {
            case 1:
                // Selecting the tab, rather than calling showTab directly, keeps the tab bar's
                // highlight in step with the visible fragment.
                tabs.getTabAt(2).select();
                break;
            case 2:
                // The selection runs showTab(1) through the listener, and then a click is
                // simulated on ActivityFragment. This needs its view to exist already.
                tabs.getTabAt(1).select();
                ((ActivityFragment) fragments[1]).onClick(fragments[1].getView().findViewById(
                        "1".equals(message.getMessage()) ? R.id.home_activitys_one : R.id.home_activitys_two));
                break;
            case -12:
                setStatusBarDark(true);
                break;
            case -13:
                setStatusBarDark(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
