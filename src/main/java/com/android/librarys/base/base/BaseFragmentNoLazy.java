/*
 * A base fragment that inflates getLayoutId, binds ButterKnife views, runs initView and then
 * loadData once the view exists. Pager hints and show/hide changes both pass through
 * onVisibilityChanged. It calls loadData when the fragment is shown and onInvisible when hidden,
 * but only while a view exists. The presenter is made in onCreate, before any view callback.
 */
package com.android.librarys.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Loads as soon as the view exists, again each time the fragment is shown, and calls onInvisible
 * when it is hidden. Subclasses register with EventBus themselves.
 */
public abstract class BaseFragmentNoLazy extends Fragment {

    protected BasePresenter presenter;
    protected Activity hostActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that is not an Activity throws ClassCastException here.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData runs here and again on each later show, so it must tolerate being called
        // repeatedly.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    /**
     * A pager sets the hint before the view exists; that call is skipped.
     */
    private void onVisibilityChanged(boolean visible) {
        if (getView() == null) {
            return;
        }
        if (visible) {
            loadData();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        // onViewDestroy runs before unbinding, so subclasses can still use bound views there.
        onViewDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView(View view);

    protected abstract void loadData();

    protected abstract void onInvisible();

    protected abstract void onViewDestroy();
}
