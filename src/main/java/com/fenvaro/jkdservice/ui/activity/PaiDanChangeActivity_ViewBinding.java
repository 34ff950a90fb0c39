/*
 * Fills PaiDanChangeActivity's four bound view fields by looking each id up under one root view,
 * by default the window's decor view, and clears them in unbind. A missing or wrongly typed view
 * makes construction throw. No listeners are attached here; the activity wires its own.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class PaiDanChangeActivity_ViewBinding implements Unbinder {
  private PaiDanChangeActivity target;

  @UiThread
  public PaiDanChangeActivity_ViewBinding(PaiDanChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiDanChangeActivity_ViewBinding(PaiDanChangeActivity target, View source) {
    this.target = target;

    target.imgCallback = Utils.findRequiredViewAsType(source, R.id.img_callback, "field 'imgCallback'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiDanChangeActivity target = this.target;
    // unbind may run once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's null check on swipRefresh keeps late network failure
    // callbacks from touching views.
    target.imgCallback = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipRefresh = null;
  }
}
