package com.android.librarys.base.application;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application instance, so code without a Context can reach it.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
