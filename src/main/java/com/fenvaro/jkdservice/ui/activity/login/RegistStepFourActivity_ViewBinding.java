/*
 * Binds fifteen fields of RegistStepFourActivity to views under a root view and clears them on
 * unbind. No click listeners are set, so it keeps no views of its own. Each lookup throws
 * IllegalStateException if its id is missing or the view has a different type.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class RegistStepFourActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as cleared.
   */
  private RegistStepFourActivity target;

  @UiThread
  public RegistStepFourActivity_ViewBinding(RegistStepFourActivity target) {
    // Looks up ids in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistStepFourActivity_ViewBinding(RegistStepFourActivity target, View source) {
    this.target = target;

    // Binding stops at the first missing or mistyped view because findRequiredViewAsType throws,
    // which leaves every later field unset.
    target.mImgCallback = Utils.findRequiredViewAsType(source, R.id.img_callback, "field 'mImgCallback'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvStepTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_two_number, "field 'mTvStepTwoNumber'", TextView.class);
    target.mTvStepTwoContent = Utils.findRequiredViewAsType(source, R.id.tv_step_two_content, "field 'mTvStepTwoContent'", TextView.class);
    target.mIvStepTwoJt = Utils.findRequiredViewAsType(source, R.id.iv_step_two_jt, "field 'mIvStepTwoJt'", ImageView.class);
    target.mTvStepThreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_three_number, "field 'mTvStepThreeNumber'", TextView.class);
    target.mTvStepThreeContent = Utils.findRequiredViewAsType(source, R.id.tv_step_three_content, "field 'mTvStepThreeContent'", TextView.class);
    target.mIvStepThreeJt = Utils.findRequiredViewAsType(source, R.id.iv_step_three_jt, "field 'mIvStepThreeJt'", ImageView.class);
    target.mTvStepFourNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_four_number, "field 'mTvStepFourNumber'", TextView.class);
    target.mTvStepFourContent = Utils.findRequiredViewAsType(source, R.id.tv_step_four_content, "field 'mTvStepFourContent'", TextView.class);
    target.mIvStepFourJt = Utils.findRequiredViewAsType(source, R.id.iv_step_four_jt, "field 'mIvStepFourJt'", ImageView.class);
    // rl_content must be a FrameLayout or a subclass, because the activity's changeViewTo uses
    // this field as the container for each result page.
    target.commonContainer = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'commonContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistStepFourActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so calling changeViewTo afterwards would
    // throw NullPointerException.
    target.mImgCallback = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIconBack = null;
    target.mTvSave = null;
    target.mTvStepTwoNumber = null;
    target.mTvStepTwoContent = null;
    target.mIvStepTwoJt = null;
    target.mTvStepThreeNumber = null;
    target.mTvStepThreeContent = null;
    target.mIvStepThreeJt = null;
    target.mTvStepFourNumber = null;
    target.mTvStepFourContent = null;
    target.mIvStepFourJt = null;
    target.commonContainer = null;
  }
}
