/*
 * Finds the nine views that MojarInfoActivity uses, including the header, the toolbar, the back
 * icon and six text fields, by their ids and stores them in its fields. unbind sets them back to
 * null. The one-argument constructor searches from the activity window's decor view, so the
 * content layout must already be set when it runs.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class MojarInfoActivity_ViewBinding implements Unbinder {
  private MojarInfoActivity target;

  @UiThread
  public MojarInfoActivity_ViewBinding(MojarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MojarInfoActivity_ViewBinding(MojarInfoActivity target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView; the message names the field that could not be bound.
    target.mTvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'mTvYiyuan'", TextView.class);
    target.mTvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'mTvKeshi'", TextView.class);
    target.mTvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'mTvZhicheng'", TextView.class);
    target.mTvLcnx = Utils.findRequiredViewAsType(source, R.id.tv_lcnx, "field 'mTvLcnx'", TextView.class);
    target.mTvZczsbh = Utils.findRequiredViewAsType(source, R.id.tv_zczsbh, "field 'mTvZczsbh'", TextView.class);
    target.mTvZyzsbh = Utils.findRequiredViewAsType(source, R.id.tv_zyzsbh, "field 'mTvZyzsbh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MojarInfoActivity target = this.target;
    // A second call finds target already null and throws, because target is cleared before the
    // fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIconBack = null;
    target.mTvYiyuan = null;
    target.mTvKeshi = null;
    target.mTvZhicheng = null;
    target.mTvLcnx = null;
    target.mTvZczsbh = null;
    target.mTvZyzsbh = null;
  }
}
