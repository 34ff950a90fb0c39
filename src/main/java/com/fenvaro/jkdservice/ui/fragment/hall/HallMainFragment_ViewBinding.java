/*
 * Connects HallMainFragment's list and refresh-layout fields to views in its inflated layout and
 * clears them again on unbind. The constructor looks up each view by id and type and fails there,
 * naming the field, if a view is missing or has the wrong type.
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

public class HallMainFragment_ViewBinding implements Unbinder {
    private HallMainFragment target;

    @UiThread
    public HallMainFragment_ViewBinding(HallMainFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HallMainFragment target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
