package com.mob;

import android.content.Context;

// Stand-in for MobSDK, the start-up call of the ShareSDK sign-in and share service: nothing to set up here.
public class MobSDK {

    public static void init(Context context) {
    }
}
