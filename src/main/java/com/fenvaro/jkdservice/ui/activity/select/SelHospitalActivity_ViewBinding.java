/*
 * Wires the hospital picker to its layout: each annotated field is looked up by ID in the given
 * root view and cast, and the save and close views get listeners that call onWidgetClick. unbind
 * reverses this once, nulling the fields and detaching both listeners.
 */
package com.fenvaro.jkdservice.ui.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class SelHospitalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SelHospitalActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View tvSaveView;

  private View tvCloseView;

  @UiThread
  public SelHospitalActivity_ViewBinding(SelHospitalActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelHospitalActivity_ViewBinding(final SelHospitalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this ID; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mBtnSave' and method 'onWidgetClick'");
    target.mBtnSave = Utils.castView(view, R.id.tv_save, "field 'mBtnSave'", TextView.class);
    tvSaveView = view;
    // Butter Knife's debouncing listener ignores repeat clicks arriving in the same frame as one
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.mTvSelTitle = Utils.findRequiredViewAsType(source, R.id.tv_sel_title, "field 'mTvSelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onWidgetClick'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.mRvKeshi = Utils.findRequiredViewAsType(source, R.id.rv_keshi, "field 'mRvKeshi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSave = null;
    target.mTvSelTitle = null;
    target.mTvClose = null;
    target.mRvKeshi = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through
    // these callbacks.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
