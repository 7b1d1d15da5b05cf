/*
 * Resolves the launcher class from the package manager's launch intent and builds it through
 * setup. It then drains the main looper so posted work has run, walks the decor view depth-first
 * for text, and hands the window to Screenshots.
 */
package com.android.space.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -Prun): starts the backend stand-in, launches the manifest's LAUNCHER activity under Robolectric,
 * prints the text on screen and saves target/screenshots/launcher.png. Its name keeps it out of
 * the normal suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Null when the merged manifest has no activity in the LAUNCHER category, hence the
        // explicit assertion error.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new AssertionError("no LAUNCHER activity in the manifest");
        }
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs messages posted during create, start and resume, so the dump and the
        // screenshot see their results.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Launched " + cls.getName());
        dump(activity.getWindow().getDecorView(), "  ");
        File png = Screenshots.save(activity, "launcher");
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, even if some
        // children are visible themselves.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Same indent at every depth, so the output is a flat list in tree order.
                dump(g.getChildAt(i), indent);
            }
        }
    }
}
