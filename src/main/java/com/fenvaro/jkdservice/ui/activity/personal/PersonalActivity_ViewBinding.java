/*
 * Binds PersonalActivity's views and clicks in the Butter Knife pattern. The constructor looks up
 * each view by id under the source view and stores the three annotated views in the activity's
 * fields. It also gives ten views a DebouncingOnClickListener that forwards to
 * target.onWidgetClick. Each clickable view is kept in a private field so that unbind can remove
 * its listener. unbind works once: it nulls the activity's fields and the held views, and a second
 * call throws IllegalStateException.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, and null here marks the binding as cleared.
   */
  private PersonalActivity target;

  /**
   * Each of these view fields exists only so that unbind can detach the listener set on that view
   * and drop the reference to it.
   */
  private View iconBackView;

  private View llBasicInfoView;

  private View llMojarInfoView;

  private View llZjxxView;

  private View llScView;

  private View llSysMessageView;

  private View tvSaveView;

  private View llFocusView;

  private View llFansView;

  private View llMedicineView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_save backs both a field and a click handler, so it is found once with findRequiredView
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onWidgetClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // Butter Knife's debouncing listener drops a click that comes while an earlier click is still
    // being handled, so a quick double tap does not run onWidgetClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onWidgetClick'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // The ll_* rows have no field on the activity. They are only looked up to attach the click
    // forwarder, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_basic_info, "method 'onWidgetClick'");
    llBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mojar_info, "method 'onWidgetClick'");
    llMojarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zjxx, "method 'onWidgetClick'");
    llZjxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "method 'onWidgetClick'");
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sys_message, "method 'onWidgetClick'");
    llSysMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onWidgetClick'");
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onWidgetClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medicine, "method 'onWidgetClick'");
    llMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind fails at once instead of dereferencing the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the cleanup, so a repeated call hits the guard
    // above.
    this.target = null;

    // These are the same three fields that the constructor filled.
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mIconBack = null;

    // Removing each listener drops the anonymous forwarder, which holds a reference to the
    // activity, from the view.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    llBasicInfoView.setOnClickListener(null);
    llBasicInfoView = null;
    llMojarInfoView.setOnClickListener(null);
    llMojarInfoView = null;
    llZjxxView.setOnClickListener(null);
    llZjxxView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    llSysMessageView.setOnClickListener(null);
    llSysMessageView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llMedicineView.setOnClickListener(null);
    llMedicineView = null;
  }
}
