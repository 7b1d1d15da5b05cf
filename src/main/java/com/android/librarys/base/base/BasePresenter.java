package com.android.librarys.base.base;

/**
 * The presenter implementations set view and model in their constructors.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    protected V view;
    protected M model;
}
