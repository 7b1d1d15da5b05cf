/*
 * Lists the files in src/main/res/layout relative to the working directory and finds each one's
 * R.layout field by reflection. It inflates each into a throwaway FrameLayout without attaching,
 * collecting runtime failures so one report names every broken layout.
 */
package com.android.space.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates in the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        String[] layouts = new File("src/main/res/layout").list();
        // list() returns null when the folder is missing, so a wrong working directory fails here.
        assertTrue(layouts.length > 80);
        for (String file : layouts) {
            String name = file.replace(".xml", "");
            try {
                // A file with no matching R.layout field throws a checked exception that escapes
                // this catch and fails the test at once.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
