/*
 * Binds ZhpwdTActivity's two password fields and its commit button from the layout, and nulls them
 * on unbind. The lookups and the clears name the same fields, so both lists change together.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class ZhpwdTActivity_ViewBinding implements Unbinder {
  private ZhpwdTActivity target;

  @UiThread
  public ZhpwdTActivity_ViewBinding(ZhpwdTActivity target) {
    // Defaults the search root to the window's decor view, which holds the layout once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhpwdTActivity_ViewBinding(ZhpwdTActivity target, View source) {
    this.target = target;

    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdT = Utils.findRequiredViewAsType(source, R.id.et_pwd_t, "field 'mEtPwdT'", EditText.class);
    target.mBtCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'mBtCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhpwdTActivity target = this.target;
    // A second unbind call throws, because target is cleared right after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mEtPwdT = null;
    target.mBtCommit = null;
  }
}
