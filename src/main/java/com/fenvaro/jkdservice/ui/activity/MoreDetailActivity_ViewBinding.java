/*
 * Fills each view field of MoreDetailActivity with the view that has the matching id under a root
 * view, and clears those fields again on unbind. The single-argument constructor uses the window's
 * decor view as the root, so the whole activity layout is searched; the two-argument form takes
 * any other root. After unbind the object holds no target, so a second unbind throws instead of
 * running again.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private MoreDetailActivity target;

  @UiThread
  public MoreDetailActivity_ViewBinding(MoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreDetailActivity_ViewBinding(MoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given type. The quoted field text is
    // what the library reports when a view is missing or mismatched, so construction fails at the
    // first such field.
    target.imgCallback = Utils.findRequiredViewAsType(source, R.id.img_callback, "field 'imgCallback'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", PercentRelativeLayout.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSignState = Utils.findRequiredViewAsType(source, R.id.tv_patient_sign_state, "field 'tvPatientSignState'", TextView.class);
    target.tvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'tvPatientPhone'", TextView.class);
    target.tvPatientCkd = Utils.findRequiredViewAsType(source, R.id.tv_patient_ckd, "field 'tvPatientCkd'", TextView.class);
    target.tvPatientTreatMethods = Utils.findRequiredViewAsType(source, R.id.tv_patient_treat_methods, "field 'tvPatientTreatMethods'", TextView.class);
    target.rlJkda = Utils.findRequiredViewAsType(source, R.id.rl_jkda, "field 'rlJkda'", RelativeLayout.class);
    target.rlJiwangshi = Utils.findRequiredViewAsType(source, R.id.rl_jiwangshi, "field 'rlJiwangshi'", RelativeLayout.class);
    target.rlJiazushi = Utils.findRequiredViewAsType(source, R.id.rl_jiazushi, "field 'rlJiazushi'", RelativeLayout.class);
    target.rlShenghuofs = Utils.findRequiredViewAsType(source, R.id.rl_shenghuofs, "field 'rlShenghuofs'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so the
    // guard fires on any later call.
    MoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that reads these
    // fields after unbind gets null.
    target.imgCallback = null;
    target.tvTitle = null;
    target.layoutTitle = null;
    target.imgPhoto = null;
    target.tvPatientName = null;
    target.tvPatientSignState = null;
    target.tvPatientSex = null;
    target.tvPatientPhone = null;
    target.tvPatientCkd = null;
    target.tvPatientTreatMethods = null;
    target.rlJkda = null;
    target.rlJiwangshi = null;
    target.rlJiazushi = null;
    target.rlShenghuofs = null;
  }
}
