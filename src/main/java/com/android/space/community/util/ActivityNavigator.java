/*
 * Starts Activities through one shared static Intent. getInstance returns the lazily created
 * singleton and also replaces that Intent with a new empty one, so each navigation should be
 * chained as getInstance().startXxx(...). Each start method sets the target class, optionally
 * flags and an extra under EXTRA_OPEN_ACTIVITY, then launches, and the AndFinish variants also
 * finish the caller. Two start calls after one getInstance share the same Intent, so flags and
 * extras from the first carry into the second.
 */
package com.android.space.community.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public class ActivityNavigator {

    /**
     * Key under which every start method stores its Parcelable or Serializable payload, and from
     * which getExtra reads.
     */
    public static final String EXTRA_OPEN_ACTIVITY = "open_activity";

    private static ActivityNavigator instance;
    private static Intent intent;

    private ActivityNavigator() {
    }

    public static ActivityNavigator getInstance() {
        if (instance == null) {
            synchronized (ActivityNavigator.class) {
                if (instance == null)
                    instance = new ActivityNavigator();
            }
        }

        // Runs on every call, outside the null check, so state left by an earlier navigation is
        // dropped before the next one.
        intent = new Intent();
        return instance;
    }


    /**
     * Returns the Parcelable stored by the startWith...Parcelable methods, typed by the caller's
     * assignment; a value of another type fails with ClassCastException at that assignment, and an
     * absent extra gives null.
     */
    public <T> T getExtra(Activity activity) {
        return activity.getIntent().getParcelableExtra(EXTRA_OPEN_ACTIVITY);
    }

    public void start(Context context, Class<? extends Activity> clazz) {
        intent.setClass(context, clazz);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, since it is cast in order to finish it; any other Context
     * throws ClassCastException after the new screen has already been started.
     */
    public void startAndFinish(Context context, Class<? extends Activity> clazz) {
        intent.setClass(context, clazz);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public void startForResult(Activity activity, Class<? extends Activity> clazz, int requestCode) {
        intent.setClass(activity, clazz);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startForResultAndFinish(Activity activity, Class<? extends Activity> clazz, int requestCode) {
        intent.setClass(activity, clazz);
        activity.startActivityForResult(intent, requestCode);
        activity.finish();
    }

    public void startWithParcelable(Context context, Class<? extends Activity> clazz, Parcelable parcelable) {
        intent.setClass(context, clazz);
        putParcelableExtra(parcelable);
        context.startActivity(intent);
    }

    public void startWithSerializable(Context context, Class<? extends Activity> clazz, Serializable serializable) {
        intent.setClass(context, clazz);
        putSerializableExtra(serializable);
        context.startActivity(intent);
    }

    public void startWithFlagsAndParcelable(Context context, Class<? extends Activity> clazz, int flags, Parcelable parcelable) {
        intent.setClass(context, clazz);
        setFlags(flags);
        putParcelableExtra(parcelable);
        context.startActivity(intent);
    }

    public void startWithParcelableAndFinish(Context context, Class<? extends Activity> clazz, Parcelable parcelable) {
        intent.setClass(context, clazz);
        putParcelableExtra(parcelable);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public void startWithFlagsAndParcelableAndFinish(Context context, Class<? extends Activity> clazz, int flags, Parcelable parcelable) {
        intent.setClass(context, clazz);
        setFlags(flags);
        putParcelableExtra(parcelable);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public void startForResultWithParcelable(Activity activity, Class<? extends Activity> clazz, Parcelable parcelable, int requestCode) {
        intent.setClass(activity, clazz);
        putParcelableExtra(parcelable);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startForResultWithFlagsAndParcelable(Activity activity, Class<? extends Activity> clazz, int flags, Parcelable parcelable, int requestCode) {
        intent.setClass(activity, clazz);
        putParcelableExtra(parcelable);
        setFlags(flags);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startForResultWithParcelableAndFinish(Activity activity, Class<? extends Activity> clazz, Parcelable parcelable, int requestCode) {
        intent.setClass(activity, clazz);
        putParcelableExtra(parcelable);
        activity.startActivityForResult(intent, requestCode);
        activity.finish();
    }

    public void startForResultWithFlagsAndParcelableAndFinish(Activity activity, Class<? extends Activity> clazz, int flags, Parcelable parcelable, int requestCode) {
        intent.setClass(activity, clazz);
        putParcelableExtra(parcelable);
        setFlags(flags);
        activity.startActivityForResult(intent, requestCode);
        activity.finish();
    }

    private void setFlags(int flags) {
        // A negative value such as -1 leaves the flags untouched, so callers can pass it to skip
        // setting flags, while 0 clears any flags already set.
        if (flags >= 0) {
            intent.setFlags(flags);
        }
    }

    private void putParcelableExtra(Parcelable parcelable) {
        // A null payload adds no extra, so the started Activity finds nothing under
        // EXTRA_OPEN_ACTIVITY.
        if (parcelable != null) {
            intent.putExtra(EXTRA_OPEN_ACTIVITY, parcelable);
        }
    }

    private void putSerializableExtra(Serializable ser) {
        if (ser != null) {
            intent.putExtra(EXTRA_OPEN_ACTIVITY, ser);
        }
    }

}
