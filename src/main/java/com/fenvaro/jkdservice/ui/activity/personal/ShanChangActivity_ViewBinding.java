/*
 * Assigns ShanChangActivity's four view fields by id under a root view and binds no clicks. unbind
 * nulls those fields and throws IllegalStateException when called a second time.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class ShanChangActivity_ViewBinding implements Unbinder {
  private ShanChangActivity target;

  @UiThread
  public ShanChangActivity_ViewBinding(ShanChangActivity target) {
    // The decor view is used as the root, so all ids are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShanChangActivity_ViewBinding(ShanChangActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mGrjj = Utils.findRequiredViewAsType(source, R.id.et_grjj, "field 'mGrjj'", EditText.class);
    target.mGoodat = Utils.findRequiredViewAsType(source, R.id.et_goodat, "field 'mGoodat'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanChangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is caught by the null check.
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mGrjj = null;
    target.mGoodat = null;
  }
}
