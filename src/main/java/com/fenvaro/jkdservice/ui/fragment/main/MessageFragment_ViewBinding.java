/*
 * Binds MessageFragment's four view fields and sends tv_save clicks to its onClick through a
 * debouncing listener. The clicked view is kept in tvSaveView so unbind can remove the listener.
 * unbind may be called only once: it clears target, nulls the fields and detaches the click
 * listener.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Held only so unbind can detach the click listener; the fragment has no field for this view.
     */
    private View tvSaveView;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        target.mRvListMessage = Utils.findRequiredViewAsType(source, R.id.rv_list_message, "field 'mRvListMessage'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
        // Throws if tv_save is absent, naming the onClick method that depends on it.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a
        // fast double tap starts SysMessageActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvListMessage = null;
        target.mSwipeRefreshLayout = null;
        target.mTvTitle = null;
        target.mIconBack = null;

        // Removing the listener drops its reference to the fragment, so the view can no longer
        // call onClick after unbind.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
