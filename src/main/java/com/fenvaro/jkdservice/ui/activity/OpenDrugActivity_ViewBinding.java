/*
 * Fills OpenDrugActivity's view fields from its layout and sends clicks from four views to the
 * activity's single onWidgetClick handler. The constructor looks up each view by id under one root
 * view, casts it and assigns it to the activity. It keeps the four clickable views in its own
 * fields so unbind can detach their listeners. unbind clears the activity's fields and those
 * listeners, and may run only once per binding.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class OpenDrugActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * cleared.
   */
  private OpenDrugActivity target;

  /**
   * Views that carry a listener are kept here because unbind must reach them, including
   * tv_online_drug and tv_online_drug_zy, which have no field on the activity.
   */
  private View iconBackView;

  private View tvSaveView;

  private View tvOnlineDrugView;

  private View tvOnlineDrugZyView;

  @UiThread
  public OpenDrugActivity_ViewBinding(OpenDrugActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDrugActivity_ViewBinding(final OpenDrugActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // icon_back is both a field and a click target, so it is found untyped first, then cast for
    // the field and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onWidgetClick'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    iconBackView = view;
    // All four listeners call the same onWidgetClick, which must tell the views apart by the
    // clicked view it receives; the debouncing base class guards against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onWidgetClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtJieshao = Utils.findRequiredViewAsType(source, R.id.et_jieshao, "field 'mEtJieshao'", EditText.class);
    target.mEtZhenduan = Utils.findRequiredViewAsType(source, R.id.et_zhenduan, "field 'mEtZhenduan'", EditText.class);
    target.mSpSelect = Utils.findRequiredViewAsType(source, R.id.sp_select, "field 'mSpSelect'", AppCompatSpinner.class);
    target.mEtFushu = Utils.findRequiredViewAsType(source, R.id.et_fushu, "field 'mEtFushu'", EditText.class);
    target.mCbDj = Utils.findRequiredViewAsType(source, R.id.cb_dj, "field 'mCbDj'", CheckBox.class);
    target.mRvListZy = Utils.findRequiredViewAsType(source, R.id.rv_list_zy, "field 'mRvListZy'", RecyclerView.class);
    // These two views are click targets only, so they are found without a cast and no activity
    // field is set.
    view = Utils.findRequiredView(source, R.id.tv_online_drug, "method 'onWidgetClick'");
    tvOnlineDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_drug_zy, "method 'onWidgetClick'");
    tvOnlineDrugZyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDrugActivity target = this.target;
    // A second unbind fails here instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views that outlive this
    // binding.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIconBack = null;
    target.mRecyclerView = null;
    target.mTvSave = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvAddress = null;
    target.mEtJieshao = null;
    target.mEtZhenduan = null;
    target.mSpSelect = null;
    target.mEtFushu = null;
    target.mCbDj = null;
    target.mRvListZy = null;

    // Each anonymous listener holds the target activity, so removing them stops the views from
    // keeping the activity reachable.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvOnlineDrugView.setOnClickListener(null);
    tvOnlineDrugView = null;
    tvOnlineDrugZyView.setOnClickListener(null);
    tvOnlineDrugZyView = null;
  }
}
