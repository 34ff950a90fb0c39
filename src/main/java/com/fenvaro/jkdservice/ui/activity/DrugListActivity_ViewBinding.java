/*
 * Binds DrugListActivity's annotated view fields and its click handler for ButterKnife. The
 * constructor looks up each required view by id under the given root, casts it and stores it on
 * the target, and routes clicks on the back icon, the confirm text and the bottom bar to
 * onWidgetClick. unbind later clears those fields and click listeners, and it may be called only
 * once.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.activity.drug.ClearEditText;
import com.fenvaro.jkdservice.ui.activity.drug.SideBar;

public class DrugListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as cleared.
   */
  private DrugListActivity target;

  /**
   * Views that got click listeners, kept so unbind can detach them.
   */
  private View iconBackView;
  private View tvSureView;
  private View llBottomView;

  @UiThread
  public DrugListActivity_ViewBinding(DrugListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugListActivity_ViewBinding(final DrugListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string goes into that
    // error.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onWidgetClick'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    iconBackView = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.mTvDrugNumber = Utils.findRequiredViewAsType(source, R.id.tv_drug_number, "field 'mTvDrugNumber'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onWidgetClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLLBottom' and method 'onWidgetClick'");
    target.mLLBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLLBottom'", RelativeLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugListActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBack = null;
    target.mTvTitle = null;
    target.mClearEditText = null;
    target.mRecyclerView = null;
    target.dialog = null;
    target.sideBar = null;
    target.mTvDrugNumber = null;
    target.mTvCount = null;
    target.mTvSure = null;
    target.mLLBottom = null;

    // Detaching the listeners drops the references the views hold, through the anonymous
    // listeners, back to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
