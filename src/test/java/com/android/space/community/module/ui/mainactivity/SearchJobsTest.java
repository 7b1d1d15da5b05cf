/*
 * Tests the search screen reached from the 活动 tab: opening it, keeping and editing the local
 * history, and the hot tags and cancel button. activityTab() selects tab 1 and returns the
 * ActivityFragment's view; click() taps and then settles, and both are public for other tests. A
 * search sets the field's text, fires the field's own editor action and settles. History is
 * checked both in the shown list and in the "HistorySP" string list read through
 * SharedPrefsStrListUtils.
 */
package com.android.space.community.module.ui.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendServer;
import com.android.librarys.base.utils.SharedPrefsStrListUtils;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.mainfragment.ActivityFragment;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search opened from the 活动 tab, its local history and hot tags. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** The 活动 tab's view inside MainActivity, as the bottom tab bar shows it. */
    public static View activityTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(1).select();
        // Settling lets the tab switch commit and the fragment create its view before the lookup.
        TestSupport.settle();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityFragment) return f.getView();
        }
        // Fails here when no ActivityFragment is attached, instead of later on a null view.
        throw new AssertionError("no 活动 tab");
    }

    @Test
    public void searchOpensFromTheActivityTab() {
        BackendServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activityTab(main).findViewById(R.id.rl_search));
        // Robolectric does not launch the next activity; the intent is read off the shadow and
        // must name SearchActivity.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchesAreKeptReusedDeletedAndCleared() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View history = search.findViewById(R.id.search_history_layout);
        assertEquals(View.GONE, history.getVisibility());
        // A blank query is not stored, so the history section stays gone.
        search(search, "   ");
        assertEquals(View.GONE, history.getVisibility());
        // Surrounding spaces are trimmed, as the stored list shows: " 品牌DIY " is kept as "品牌DIY".
        search(search, " 品牌DIY ");
        search(search, "街拍");
        search(search, "火星基地");
        // Stored oldest first, shown newest first.
        assertEquals(Arrays.asList("品牌DIY", "街拍", "火星基地"), SharedPrefsStrListUtils.getStringList(RuntimeEnvironment.getApplication(), "HistorySP"));
        assertEquals(View.VISIBLE, history.getVisibility());
        RecyclerView list = (RecyclerView) search.findViewById(R.id.search_history_recyclerview);
        // Row 0 holds the newest search and row 2 the oldest, the reverse of the stored order.
        assertEquals("火星基地", text(list, 0, R.id.history_item_tv));
        assertEquals("品牌DIY", text(list, 2, R.id.history_item_tv));

        // Tapping the middle row toasts its position, "历史 = 1".
        list.getChildAt(1).findViewById(R.id.history_item_tv).performClick();
        assertEquals("历史 = 1", ShadowToast.getTextOfLatestToast());

        // Deleting row 0 removes the newest entry. The list is looked up again after settling, and
        // the 2 remaining items have "街拍" on top.
        list.getChildAt(0).findViewById(R.id.history_item_del).performClick();
        TestSupport.settle();
        list = (RecyclerView) search.findViewById(R.id.search_history_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("街拍", text(list, 0, R.id.history_item_tv));

        // Clearing both hides the section and empties the stored list.
        click(search.findViewById(R.id.search_tv_clear));
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(SharedPrefsStrListUtils.getStringList(search, "HistorySP").isEmpty());
    }

    @Test
    public void hotTagToastsAndCancelCloses() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup tags = (ViewGroup) search.findViewById(R.id.search_hot_recylcerview);
        // The hot area holds six tags; tapping index 3 toasts that tag's text after "hot = ".
        assertEquals(6, tags.getChildCount());
        tags.getChildAt(3).performClick();
        assertEquals("hot = 地区新品路演申请", ShadowToast.getTextOfLatestToast());
        click(search.findViewById(R.id.search_tv_cancel));
        assertTrue(search.isFinishing());
    }

    /** A tap, then the main looper runs (ButterKnife re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        TestSupport.settle();
    }

    private static void search(SearchActivity search, String text) {
        EditText edit = (EditText) search.findViewById(R.id.search_edit_content);
        edit.setText(text);
        // The keyboard sends the field's own action, as its layout sets it.
        edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        TestSupport.settle();
    }

    /**
     * getChildAt counts laid-out rows, which match adapter positions only while the list is not
     * scrolled.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
