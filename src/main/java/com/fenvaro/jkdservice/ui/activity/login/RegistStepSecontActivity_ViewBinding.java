/*
 * Connects the registration-step-two activity to its layout with Butter Knife. The constructor
 * looks up every view by id under a root view and stores it in the activity's fields. For eleven
 * of those views it also sets a debouncing click listener that forwards to the activity's single
 * onWidgetClick handler, and it keeps those views in its own fields. unbind then nulls the
 * activity's fields, removes the eleven listeners, and marks the binding as spent. Create it once
 * after the content view exists, and call unbind at most once; a second call throws.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

/**
 * Holds the activity and the clickable views between binding and unbinding, so unbind can undo
 * exactly what the constructor set up.
 */
public class RegistStepSecontActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the sign that bindings were
   * already cleared.
   */
  private RegistStepSecontActivity target;

  /**
   * These view fields are kept apart from the activity's typed fields so unbind can still reach
   * each view to remove its listener after the activity's fields are nulled.
   */
  private View mIvZyzsView;
  private View mIvZyddxqyView;
  private View mIvZczsView;
  private View mIvQmsmjView;
  private View mIvSfzzmView;
  private View mIvSfzfmView;
  private View mBtBackView;
  private View mBtSubmitView;
  private View mHeadView;
  private View mTvMedicalView;
  private View mTvFunctionView;

  @UiThread
  public RegistStepSecontActivity_ViewBinding(RegistStepSecontActivity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole window; the
    // activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistStepSecontActivity_ViewBinding(final RegistStepSecontActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast into the field
    // and for setting the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class; the
    // string only names the field in that error message.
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
    target.mEtZyzsbh = Utils.findRequiredViewAsType(source, R.id.et_zyzsbh, "field 'mEtZyzsbh'", EditText.class);
    target.mEtZczsbh = Utils.findRequiredViewAsType(source, R.id.et_zczsbh, "field 'mEtZczsbh'", EditText.class);
    // The lookup and the cast are split here so the uncast view can get the listener; the
    // description names both the field and the method, so a failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_zyzs, "field 'mIvZyzs' and method 'onWidgetClick'");
    target.mIvZyzs = Utils.castView(view, R.id.iv_zyzs, "field 'mIvZyzs'", ImageView.class);
    mIvZyzsView = view;
    // Butter Knife's debouncing listener drops a click that comes in before the previous bound
    // click has finished on the main thread, which stops a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view below goes to this same handler, so onWidgetClick must tell them
        // apart by v's id.
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zyddxqy, "field 'mIvZyddxqy' and method 'onWidgetClick'");
    target.mIvZyddxqy = Utils.castView(view, R.id.iv_zyddxqy, "field 'mIvZyddxqy'", ImageView.class);
    mIvZyddxqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zczs, "field 'mIvZczs' and method 'onWidgetClick'");
    target.mIvZczs = Utils.castView(view, R.id.iv_zczs, "field 'mIvZczs'", ImageView.class);
    mIvZczsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qmsmj, "field 'mIvQmsmj' and method 'onWidgetClick'");
    target.mIvQmsmj = Utils.castView(view, R.id.iv_qmsmj, "field 'mIvQmsmj'", ImageView.class);
    mIvQmsmjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfzzm, "field 'mIvSfzzm' and method 'onWidgetClick'");
    target.mIvSfzzm = Utils.castView(view, R.id.iv_sfzzm, "field 'mIvSfzzm'", ImageView.class);
    mIvSfzzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfzfm, "field 'mIvSfzfm' and method 'onWidgetClick'");
    target.mIvSfzfm = Utils.castView(view, R.id.iv_sfzfm, "field 'mIvSfzfm'", ImageView.class);
    mIvSfzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // The back and submit controls are cast to Button; if the layout used another class there, the
    // cast check would throw at bind time.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onWidgetClick'");
    target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", Button.class);
    mBtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onWidgetClick'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    mBtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mHead' and method 'onWidgetClick'");
    target.mHead = Utils.castView(view, R.id.iv_head, "field 'mHead'", ImageView.class);
    mHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // A TextView can take click handling the same way as the image views; the cast only checks
    // that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_medical, "field 'mTvMedical' and method 'onWidgetClick'");
    target.mTvMedical = Utils.castView(view, R.id.tv_medical, "field 'mTvMedical'", TextView.class);
    mTvMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'mTvFunction' and method 'onWidgetClick'");
    target.mTvFunction = Utils.castView(view, R.id.tv_function, "field 'mTvFunction'", TextView.class);
    mTvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // Bound without a listener, so the activity only reads or writes it and unbind has no listener
    // to remove.
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'mIdCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistStepSecontActivity target = this.target;
    // Stops a second unbind from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent even if a later step throws.
    this.target = null;

    // After this, the activity's view fields are null; any code in the activity that still uses
    // them, for example a late network callback, would get a NullPointerException.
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
    target.mEtZyzsbh = null;
    target.mEtZczsbh = null;
    target.mIvZyzs = null;
    target.mIvZyddxqy = null;
    target.mIvZczs = null;
    target.mIvQmsmj = null;
    target.mIvSfzzm = null;
    target.mIvSfzfm = null;
    target.mBtBack = null;
    target.mBtSubmit = null;
    target.mHead = null;
    target.mTvMedical = null;
    target.mTvFunction = null;
    target.mIdCard = null;

    // Each listener captures target, so leaving it on the view would keep the activity reachable
    // from the view tree; the view is then dropped from this object too.
    mIvZyzsView.setOnClickListener(null);
    mIvZyzsView = null;
    mIvZyddxqyView.setOnClickListener(null);
    mIvZyddxqyView = null;
    mIvZczsView.setOnClickListener(null);
    mIvZczsView = null;
    mIvQmsmjView.setOnClickListener(null);
    mIvQmsmjView = null;
    mIvSfzzmView.setOnClickListener(null);
    mIvSfzzmView = null;
    mIvSfzfmView.setOnClickListener(null);
    mIvSfzfmView = null;
    mBtBackView.setOnClickListener(null);
    mBtBackView = null;
    mBtSubmitView.setOnClickListener(null);
    mBtSubmitView = null;
    mHeadView.setOnClickListener(null);
    mHeadView = null;
    mTvMedicalView.setOnClickListener(null);
    mTvMedicalView = null;
    mTvFunctionView.setOnClickListener(null);
    mTvFunctionView = null;
  }
}
