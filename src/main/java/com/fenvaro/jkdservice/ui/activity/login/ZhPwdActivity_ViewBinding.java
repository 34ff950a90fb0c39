/*
 * Binds the four views of ZhPwdActivity's layout into its fields and clears them again on unbind.
 * The constructor looks up each id under the given root view and casts it to the field's type, and
 * unbind nulls the same fields. Both lists must change together whenever a field is added or
 * removed.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class ZhPwdActivity_ViewBinding implements Unbinder {
  private ZhPwdActivity target;

  @UiThread
  public ZhPwdActivity_ViewBinding(ZhPwdActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhPwdActivity_ViewBinding(ZhPwdActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'mTvYzm'", TextView.class);
    target.mBtCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'mBtCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvYzm = null;
    target.mBtCommit = null;
  }
}
