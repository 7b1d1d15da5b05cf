/*
 * Binds a SimpleActionContract view to a NoOpComplainApi model and keeps the given Activity. The
 * constructor fills the inherited view and model fields the same way the other presenters do.
 */
package com.android.space.community.presenter;

import android.app.Activity;

import com.android.space.community.api.impl.NoOpComplainApi;
import com.android.space.community.contract.SimpleActionContract;

import java.util.Map;

public class StubPresenter extends SimpleActionContract.Presenter {
    private Activity activity;

    public StubPresenter(SimpleActionContract.View view, Activity activity) {
        this.view = view;
        this.model = new NoOpComplainApi();
        this.activity = activity;
    }



    @Override
    public void runAction(Map<String, String> parames) {

    }
}
