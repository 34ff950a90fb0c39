/*
 * Assigns TuWenQuisiton's RecyclerView and SwipeRefreshLayout fields by id from the inflated view
 * and clears them in unbind. Once cleared, the fragment's mSwipeRefreshLayout null checks skip UI
 * work.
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

public class TuWenQuisiton_ViewBinding implements Unbinder {
    private TuWenQuisiton target;

    @UiThread
    public TuWenQuisiton_ViewBinding(TuWenQuisiton target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has a different type, so the layout must
        // supply both.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuWenQuisiton target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
