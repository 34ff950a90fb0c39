/*
 * Binds VideoQuisiton's RecyclerView and SwipeRefreshLayout fields by id from the inflated view
 * and nulls them in unbind. After that, the fragment's mSwipeRefreshLayout checks skip UI updates.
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

public class VideoQuisiton_ViewBinding implements Unbinder {
    private VideoQuisiton target;

    @UiThread
    public VideoQuisiton_ViewBinding(VideoQuisiton target, View source) {
        this.target = target;

        // Fails fast when either id is absent or mistyped in the layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoQuisiton target = this.target;
        // unbind works only once; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
