/*
 * Finds HallFragment's five views in the inflated layout by id and type and stores them in its
 * fields, then nulls them on unbind. Each lookup fails at once with the field name if its view is
 * missing or has another type, so the layout must contain all five ids: tv_title, tab_layout,
 * viewPager, ll_hall_quanxian and iv_quanxian.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class HallFragment_ViewBinding implements Unbinder {
    private HallFragment target;

    @UiThread
    public HallFragment_ViewBinding(HallFragment target, View source) {
        this.target = target;

        // Only mTvTitle, mTabLayout, mViewPager and mLLHallSee are used by the fragment code;
        // mIvQuanxian is bound as well and therefore still has to exist.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mLLHallSee = Utils.findRequiredViewAsType(source, R.id.ll_hall_quanxian, "field 'mLLHallSee'", LinearLayout.class);
        target.mIvQuanxian = Utils.findRequiredViewAsType(source, R.id.iv_quanxian, "field 'mIvQuanxian'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HallFragment target = this.target;
        // unbind may run only once; clearing target first makes a second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree.
        target.mTvTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLLHallSee = null;
        target.mIvQuanxian = null;
    }
}
