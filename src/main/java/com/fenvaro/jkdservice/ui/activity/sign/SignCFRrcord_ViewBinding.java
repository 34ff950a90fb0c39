/*
 * Assigns the activity's five view fields by looking up their ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root,
 * and findRequiredViewAsType fails if an id is missing or has the wrong type, naming the field in
 * the message.
 */
package com.fenvaro.jkdservice.ui.activity.sign;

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

public class SignCFRrcord_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private SignCFRrcord target;

  @UiThread
  public SignCFRrcord_ViewBinding(SignCFRrcord target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignCFRrcord_ViewBinding(SignCFRrcord target, View source) {
    this.target = target;

    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mRvSignApp = Utils.findRequiredViewAsType(source, R.id.rv_sign_app, "field 'mRvSignApp'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCFRrcord target = this.target;
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets callbacks such as the record list's onError detect that the
    // views are gone.
    target.mIconBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mRvSignApp = null;
    target.mSwipeRefreshLayout = null;
  }
}
