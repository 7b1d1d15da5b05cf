/*
 * Hosts ActivityVoteFragment in a bare FragmentActivity with a "type" argument and compares its
 * first grid cell with the first entry Fixtures.listed returns. Type "0" is paired with the
 * /activity/act list and shows vote counts, while type "1" is paired with /activity/sact and shows
 * popularity. The vote test opens details from that cell and votes there. It then expects the
 * still-attached grid to show the count one higher.
 */
package com.android.space.community.module.ui.acitivitys.fragment;

import static com.android.space.community.module.ui.acitivitys.Fixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.android.space.community.R;
import com.android.space.community.TestSupport;
import com.android.space.community.module.ui.acitivitys.ActivitiesDetailsActivity;
import com.android.space.community.module.ui.acitivitys.Fixtures;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ActivityVoteFragment, which nothing in the app hosts: given its "type" it lists, opens details and reloads after a vote. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVoteFragmentTest {
    /**
     * Kept so tests can read the Intents the host started.
     */
    private FragmentActivity host;

    @Test
    public void voteGridListsOpensAnActivityAndReloadsAfterAVote() {
        TestSupport.signIn(TestSupport.newPhone());
        JsonObject first = Fixtures.listed("/activity/act");
        // The vote count before voting; the last assertion expects exactly one more.
        int votes = first.get("votes").getAsInt();
        ActivityVoteFragment grid = host("0");
        assertEquals(first.get("name").getAsString(), text(grid, R.id.item_name));
        assertEquals("票数 " + votes, text(grid, R.id.item_popularity));

        tap(rows(grid).getChildAt(0));
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivitiesDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("0", open.getStringExtra("flag"));
        assertEquals(first.get("id").getAsInt(), open.getIntExtra("id", 0));
        // A vote-type cell opens details with flag "0", the activity's id and status 3.
        assertEquals(3, open.getIntExtra("status", 0));

        ActivitiesDetailsActivity details = Robolectric.buildActivity(ActivitiesDetailsActivity.class, open).setup().get();
        TestSupport.settle();
        // Voting happens in a separate details screen. The grid shows votes + 1 afterwards without
        // being rebuilt, so it reloads on its own.
        tap(details.findViewById(R.id.btn_entry));
        assertEquals("票数 " + (votes + 1), text(grid, R.id.item_popularity));
    }

    @Test
    public void startedGridShowsPopularity() {
        TestSupport.signIn(TestSupport.newPhone());
        JsonObject first = Fixtures.listed("/activity/sact");
        ActivityVoteFragment grid = host("1");
        assertEquals(first.get("name").getAsString(), text(grid, R.id.item_name));
        assertEquals("人气 " + first.get("pra").getAsInt(), text(grid, R.id.item_popularity));
    }

    private ActivityVoteFragment host(String type) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityVoteFragment grid = new ActivityVoteFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        grid.setArguments(args);
        // commitNow attaches the fragment synchronously under android.R.id.content. settle then
        // waits for its list request.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        TestSupport.settle();
        return grid;
    }

    private static RecyclerView rows(ActivityVoteFragment grid) {
        return ((SuperRecyclerView) grid.getView().findViewById(R.id.superRecyclerview)).getRecyclerView();
    }

    private static String text(ActivityVoteFragment grid, int id) {
        // Reads only the first attached row, the one that should match the first listed entry.
        return ((TextView) rows(grid).getChildAt(0).findViewById(id)).getText().toString();
    }
}
