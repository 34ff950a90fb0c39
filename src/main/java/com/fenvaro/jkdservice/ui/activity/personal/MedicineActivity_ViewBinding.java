/*
 * Finds the five views that MedicineActivity uses, including the segment tab bar and the list, by
 * their ids and stores them in its fields. unbind sets them back to null. The one-argument
 * constructor searches from the activity window's decor view.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.fenvaro.jkdservice.R;

public class MedicineActivity_ViewBinding implements Unbinder {
  private MedicineActivity target;

  @UiThread
  public MedicineActivity_ViewBinding(MedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineActivity_ViewBinding(MedicineActivity target, View source) {
    this.target = target;

    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tabLayoutSign = Utils.findRequiredViewAsType(source, R.id.tab_layout_sign, "field 'tabLayoutSign'", SegmentTabLayout.class);
    // Each lookup throws if the id is missing from the layout or the found view has a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mIconBack = null;
    target.mTvTitle = null;
    target.tabLayoutSign = null;
    target.mRecyclerView = null;
  }
}
