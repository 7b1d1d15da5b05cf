package com.android.librarys.base.base;

import android.os.Bundle;

/**
 * A screen with a presenter, made by createPresenter in onCreate before the subclass's own code
 * runs.
 */
public abstract class BaseActivity extends MyBaseActivity {

    protected BasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    protected abstract BasePresenter createPresenter();
}
