/*
 * Fills QuisitonInfoActivity's eight bound view fields by looking up each id under one root view
 * and casting it, then clears them in unbind. A missing or wrongly typed view makes construction
 * throw, naming the field in its message. No listeners are attached here; the activity sets its
 * own back handler and item clicks.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuisitonInfoActivity_ViewBinding implements Unbinder {
  private QuisitonInfoActivity target;

  @UiThread
  public QuisitonInfoActivity_ViewBinding(QuisitonInfoActivity target) {
    // The window's decor view is the search root, so each id must be in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuisitonInfoActivity_ViewBinding(QuisitonInfoActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear; null afterwards marks the binding as
    // cleared.
    this.target = target;

    // The required lookups throw if an id is missing or the view is not the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuisitonInfoActivity target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIconBack = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mRvList = null;
  }
}
