/*
 * Checks, under Robolectric, the order in which BaseFragmentNoLazy calls its subclass hooks: the
 * Page subclass appends one word to calls at each hook, and the test adds, hides, shows and
 * removes it in one host activity before comparing the whole trail.
 */
package com.android.librarys.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import com.android.librarys.base.application.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The fragment hooks every tab and list page rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BaseClassesTest {

    public static class Page extends BaseFragmentNoLazy {
        String calls = "";

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected BasePresenter createPresenter() {
            calls += "presenter ";
            return null;
        }

        @Override
        protected void initView(View view) {
            calls += "view ";
        }

        @Override
        protected void loadData() {
            calls += "load ";
        }

        @Override
        protected void onInvisible() {
            calls += "hidden ";
        }

        @Override
        protected void onViewDestroy() {
            calls += "destroyed";
        }
    }

    @Test
    public void fragmentLoadsWhenShownAndHearsWhenHidden() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // By the time the synchronous add commits, the base class has already set its hostActivity
        // field.
        assertNotNull(page.hostActivity);
        host.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // Expected trail: presenter, view and load when added, hidden when hidden, load again when
        // shown, and destroyed when removed; createPresenter returning null must not stop the
        // later hooks.
        assertEquals("presenter view load hidden load destroyed", page.calls);
    }
}
