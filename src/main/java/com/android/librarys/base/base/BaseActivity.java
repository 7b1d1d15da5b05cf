package com.android.librarys.base.base;

import android.os.Bundle;

/**
 * A screen with a presenter, made by createPresenter in onCreate before the subclass's own code
 * runs. mPresenter is the same object.
 */
public abstract class BaseActivity extends MyBaseActivity {

    protected BasePresenter presenter;
    protected BasePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        mPresenter = presenter;
    }

    protected abstract BasePresenter createPresenter();
}
