/*
 * Fills PrescriptionFragment's RecyclerView and SwipeRefreshLayout fields from the inflated view
 * by id, and nulls them again in unbind. The fragment's null checks on mSwipeRefreshLayout rely on
 * that cleared state.
 */
package com.fenvaro.jkdservice.ui.fragment.quisiton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class PrescriptionFragment_ViewBinding implements Unbinder {
    private PrescriptionFragment target;

    @UiThread
    public PrescriptionFragment_ViewBinding(PrescriptionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // layout must therefore contain both ids with these view types.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrescriptionFragment target = this.target;
        // unbind is allowed once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
