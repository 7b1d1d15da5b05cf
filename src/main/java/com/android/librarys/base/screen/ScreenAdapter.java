/*
 * Rewrites the density values of the application's display metrics and of every activity created
 * afterward. apply computes the values once and registers lifecycle callbacks, so it belongs early
 * in startup. Each call adds another callback. Of these callbacks, only onActivityCreated does
 * anything.
 */
package com.android.librarys.base.screen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Scales the density so that a screen shows the whole design as a design-sized screen would. The
 * design is drawn for an xhdpi screen (two pixels to a dp), so on such a screen nothing changes.
 */
public class ScreenAdapter {

    private final Application application;
    private final float designWidth;
    private final float designHeight;

    public ScreenAdapter(Application application, float designWidth, float designHeight) {
        this.application = application;
        this.designWidth = designWidth;
        this.designHeight = designHeight;
    }

    public void apply() {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // Taking the smaller ratio keeps the whole design on screen. A 750x1334 design on a
        // 1080x1920 screen gives ratios 1.44 and about 1.439, so the scale is about 1.439 and the
        // density about 2.878.
        float scale = Math.min(metrics.widthPixels / designWidth, metrics.heightPixels / designHeight);
        final float density = scale * DisplayMetrics.DENSITY_XHIGH / DisplayMetrics.DENSITY_DEFAULT;
        // The user's font scale is kept by preserving the ratio of scaledDensity to density.
        final float scaledDensity = density * metrics.scaledDensity / metrics.density;
        setDensity(metrics, density, scaledDensity);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each activity has its own metrics, which would otherwise keep the system
                // density.
                setDensity(activity.getResources().getDisplayMetrics(), density, scaledDensity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        // The dpi is truncated: a density of 2.878 gives 460.
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
