/*
 * Binds five RegistStepRefereesActivity fields to views and sends bt_submit clicks to the
 * activity's onClick. It keeps the button in btSubmit so that unbind can remove its listener.
 * unbind works once, and a second call throws.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class RegistStepRefereesActivity_ViewBinding implements Unbinder {
  private RegistStepRefereesActivity target;

  /**
   * Held only so unbind can detach the listener, because the activity has no field for bt_submit.
   */
  private View btSubmit;

  @UiThread
  public RegistStepRefereesActivity_ViewBinding(RegistStepRefereesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistStepRefereesActivity_ViewBinding(final RegistStepRefereesActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStepRefereesNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_tuijian_number, "field 'mTvStepRefereesNumber'", TextView.class);
    target.mTvStepRefereesContent = Utils.findRequiredViewAsType(source, R.id.tv_step_tuijian_content, "field 'mTvStepRefereesContent'", TextView.class);
    target.mIvStepRefereesJt = Utils.findRequiredViewAsType(source, R.id.iv_step_tuijian_jt, "field 'mIvStepRefereesJt'", ImageView.class);
    target.mTvReferees = Utils.findRequiredViewAsType(source, R.id.tv_referees, "field 'mTvReferees'", TextView.class);
    // The message names only the method because bt_submit is bound for clicks and not to a field.
    // A missing id still throws.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    btSubmit = view;
    // Debouncing drops a second tap that arrives right after the first, so one quick double tap on
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistStepRefereesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvStepRefereesNumber = null;
    target.mTvStepRefereesContent = null;
    target.mIvStepRefereesJt = null;
    target.mTvReferees = null;

    // Removing the listener drops the button's reference to the activity, which the anonymous
    // class captured.
    btSubmit.setOnClickListener(null);
    btSubmit = null;
  }
}
