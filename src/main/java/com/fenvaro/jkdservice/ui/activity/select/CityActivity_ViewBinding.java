/*
 * Assigns CityActivity's three RecyclerView fields by id and sends tv_close and tv_save clicks to
 * onWidgetClick through debouncing listeners. Those two views are kept so that unbind can detach
 * their listeners. unbind nulls the fields and the held views, and throws IllegalStateException if
 * the binding was already cleared.
 */
package com.fenvaro.jkdservice.ui.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View tvCloseView;

  private View tvSaveView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // The window's decor view is used as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its RecyclerView id is missing or the view has another type.
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mProvince'", RecyclerView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mCity'", RecyclerView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mArea'", RecyclerView.class);
    // tv_close and tv_save have no field on the activity. They are looked up only to attach the
    // forwarder and are kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onWidgetClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onWidgetClick'");
    tvSaveView = view;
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
    CityActivity target = this.target;
    // A repeated unbind throws here instead of failing on the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvince = null;
    target.mCity = null;
    target.mArea = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
