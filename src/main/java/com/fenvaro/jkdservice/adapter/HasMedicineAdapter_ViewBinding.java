/*
 * Finds the required medicine_timer TextView in a given view and stores it in the adapter's
 * mMedicineTimer field. unbind drops that reference again, and a second call to unbind throws
 * IllegalStateException.
 */
package com.fenvaro.jkdservice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class HasMedicineAdapter_ViewBinding implements Unbinder {
  private HasMedicineAdapter target;

  @UiThread
  public HasMedicineAdapter_ViewBinding(HasMedicineAdapter target, View source) {
    this.target = target;

    // Throws if the view has no such id or that view is not a TextView, and the message names the
    // field.
    target.mMedicineTimer = Utils.findRequiredViewAsType(source, R.id.medicine_timer, "field 'mMedicineTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasMedicineAdapter target = this.target;
    // The target is cleared before the field is nulled, so an unbind that repeats can fail fast
    // instead of touching a released adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMedicineTimer = null;
  }
}
