/*
 * Connects SignAppFragment's six annotated fields to the views in its layout. The constructor
 * looks up each view by id in the given root and casts it to the field's type; these lookups are
 * for required views. unbind nulls the same fields and drops the target, so it can run only once
 * per binding.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class SignAppFragment_ViewBinding implements Unbinder {
  private SignAppFragment target;

  /**
   * Called with the fragment and the root view returned by its superclass; runs on the UI thread.
   */
  @UiThread
  public SignAppFragment_ViewBinding(SignAppFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvSignApp = Utils.findRequiredViewAsType(source, R.id.rv_sign_app, "field 'mRvSignApp'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAppFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvSignApp = null;
    target.mSwipeRefreshLayout = null;
    target.ivGif = null;
    target.searchEdt = null;
    target.searchBtn = null;
  }
}
