/*
 * Base for fragments that inflate the layout id a subclass returns, bind its views with
 * ButterKnife, and then call initView, setUpView and initData in that order once the view exists.
 * setUpView is optional. onDestroyView unbinds, so bound fields do not outlive the view.
 */
package com.fenvaro.jkdservice.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面 Fragment 的基类：加载布局并绑定控件，然后依次调用 initView、setUpView、initData
 */
public abstract class BaseMainFragment extends Fragment {

    private Unbinder mUnbinder;

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    protected void setUpView() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop unbind from running twice, since a second ButterKnife
        // unbind throws.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
