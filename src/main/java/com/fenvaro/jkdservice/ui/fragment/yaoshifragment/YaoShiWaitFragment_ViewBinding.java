/*
 * Binds YaoShiWaitFragment's list and refresh views from the inflated root, and nulls them in
 * unbind. Those nulls are what the fragment's callbacks test before updating swipRefresh.
 */
package com.fenvaro.jkdservice.ui.fragment.yaoshifragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class YaoShiWaitFragment_ViewBinding implements Unbinder {
    private YaoShiWaitFragment target;

    @UiThread
    public YaoShiWaitFragment_ViewBinding(YaoShiWaitFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another type; the quoted field name goes
        // into that message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YaoShiWaitFragment target = this.target;
        // Nulling target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.swipRefresh = null;
    }
}
