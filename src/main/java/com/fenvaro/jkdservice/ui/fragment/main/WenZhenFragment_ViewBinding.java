/*
 * Binds three views of a WenZhenFragment's layout to its fields and clears them again. The
 * constructor looks each view up by id in source and fails, naming the field, if the view is
 * missing or of another type. unbind nulls the fields and the binding's own target, so each
 * binding can be unbound only once.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;
import com.flyco.tablayout.CommonTabLayout;

public class WenZhenFragment_ViewBinding implements Unbinder {
    private WenZhenFragment target;

    @UiThread
    public WenZhenFragment_ViewBinding(WenZhenFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WenZhenFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTablayout = null;
        target.mViewPager = null;
    }
}
