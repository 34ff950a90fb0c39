/*
 * Connects MyFaBuFragment's RecyclerView and SwipeRefreshLayout fields to the views with ids
 * rv_list and swipRefresh, and releases them on unbind. If a required view is missing or has
 * another type, the lookup fails right away with a message naming the field.
 */
package com.fenvaro.jkdservice.ui.fragment.hall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class MyFaBuFragment_ViewBinding implements Unbinder {
    private MyFaBuFragment target;

    @UiThread
    public MyFaBuFragment_ViewBinding(MyFaBuFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFaBuFragment target = this.target;
        // A null target means unbind has already run, so calling it again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
