/*
 * Connects AgreementActivity's six view fields to the views with matching ids, and detaches them
 * again. The constructor looks each one up under a root view, and unbind() nulls every field so
 * the activity no longer holds those views.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the root, so all six ids must be present in the layout the
    // activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is not found or the view is
    // not of the expected class.
    target.imgCallback = Utils.findRequiredViewAsType(source, R.id.img_callback, "field 'imgCallback'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvAgreementType = Utils.findRequiredViewAsType(source, R.id.tv_agreement_type, "field 'tvAgreementType'", TextView.class);
    target.tvAgreementDetails = Utils.findRequiredViewAsType(source, R.id.tv_agreement_details, "field 'tvAgreementDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // Because target is cleared right after this check, a second unbind() fails with this
    // exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCallback = null;
    target.tvTitle = null;
    target.iconBack = null;
    target.tvSave = null;
    target.tvAgreementType = null;
    target.tvAgreementDetails = null;
  }
}
