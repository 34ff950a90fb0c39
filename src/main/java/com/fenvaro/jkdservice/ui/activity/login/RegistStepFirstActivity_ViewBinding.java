/*
 * Connects the step-one registration activity's fields to views under a root view and sends clicks
 * on eight of those views to the activity's onWidgetClick. The constructor looks up each view by
 * resource id and casts it to the field's declared type. It keeps the eight clickable views in its
 * own fields so that unbind can detach their listeners later. unbind clears the activity's view
 * fields and the listeners, and it works once per instance, because a second call throws.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class RegistStepFirstActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that null as its already-cleared marker.
   */
  private RegistStepFirstActivity target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener. They
   * are set during construction and stay set until unbind.
   */
  private View tvSelKs;

  private View tvSelZc;

  private View tvSelSex;

  private View tvHospital;

  private View btCode;

  private View btRegister;

  private View iconBack;

  private View tvCity;

  @UiThread
  public RegistStepFirstActivity_ViewBinding(RegistStepFirstActivity target) {
    // Uses the decor view of the activity's window as the root, so each id is searched for in the
    // window's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistStepFirstActivity_ViewBinding(final RegistStepFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // not under source, so a layout missing any of these ids fails here rather than later with a
    // null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the plain View that is kept for
    // unbind, then castView checks it against the field type and casts it.
    view = Utils.findRequiredView(source, R.id.tv_sel_ks, "field 'mTvSelKs' and method 'onWidgetClick'");
    target.mTvSelKs = Utils.castView(view, R.id.tv_sel_ks, "field 'mTvSelKs'", TextView.class);
    tvSelKs = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onWidgetClick once. All eight listeners share this one handler, which tells the views
    // apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_zc, "field 'mTvSelZc' and method 'onWidgetClick'");
    target.mTvSelZc = Utils.castView(view, R.id.tv_sel_zc, "field 'mTvSelZc'", TextView.class);
    tvSelZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_sex, "field 'mTvSelSex' and method 'onWidgetClick'");
    target.mTvSelSex = Utils.castView(view, R.id.tv_sel_sex, "field 'mTvSelSex'", TextView.class);
    tvSelSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'hospital' and method 'onWidgetClick'");
    target.hospital = Utils.castView(view, R.id.tv_hospital, "field 'hospital'", TextView.class);
    tvHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    target.mEtJieshao = Utils.findRequiredViewAsType(source, R.id.et_jieshao, "field 'mEtJieshao'", EditText.class);
    target.mEtShanchang = Utils.findRequiredViewAsType(source, R.id.et_shanchang, "field 'mEtShanchang'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'mTvYzm'", TextView.class);
    target.mEtYzmCode = Utils.findRequiredViewAsType(source, R.id.et_yzm_code, "field 'mEtYzmCode'", EditText.class);
    target.mEtExperienceLife = Utils.findRequiredViewAsType(source, R.id.et_experienceLife, "field 'mEtExperienceLife'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'mBtCode' and method 'onWidgetClick'");
    // Cast to TextView, while bt_register below is cast to Button; castView accepts any view that
    // is an instance of the requested class.
    target.mBtCode = Utils.castView(view, R.id.bt_code, "field 'mBtCode'", TextView.class);
    btCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'mBtRegister' and method 'onWidgetClick'");
    target.mBtRegister = Utils.castView(view, R.id.bt_register, "field 'mBtRegister'", Button.class);
    btRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onWidgetClick'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    iconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // et_hospitalname is bound as a TextView, so the field only exposes TextView methods, whatever
    // subclass the layout uses.
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospitalname, "field 'mHospitalName'", TextView.class);
    target.mTvStepOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_one_number, "field 'mTvStepOneNumber'", TextView.class);
    target.mTvStepOneContent = Utils.findRequiredViewAsType(source, R.id.tv_step_one_content, "field 'mTvStepOneContent'", TextView.class);
    target.mIvStepOneJt = Utils.findRequiredViewAsType(source, R.id.iv_step_one_jt, "field 'mIvStepOneJt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onWidgetClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCity = view;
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
    // Reads target and then nulls it, so a second unbind hits the null check and throws instead of
    // clearing twice.
    RegistStepFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any later use of these fields in the activity throws
    // NullPointerException.
    target.mTvTitle = null;
    target.mTvSelKs = null;
    target.mTvSelZc = null;
    target.mEtName = null;
    target.mTvSelSex = null;
    target.hospital = null;
    target.mEtJieshao = null;
    target.mEtShanchang = null;
    target.mEtPhone = null;
    target.mTvYzm = null;
    target.mEtYzmCode = null;
    target.mEtExperienceLife = null;
    target.mBtCode = null;
    target.mBtRegister = null;
    target.mIconBack = null;
    target.mHospitalName = null;
    target.mTvStepOneNumber = null;
    target.mTvStepOneContent = null;
    target.mIvStepOneJt = null;
    target.tvCity = null;

    // Each anonymous listener holds the final target it captured, so the listener is detached
    // before its view field is dropped.
    tvSelKs.setOnClickListener(null);
    tvSelKs = null;
    tvSelZc.setOnClickListener(null);
    tvSelZc = null;
    tvSelSex.setOnClickListener(null);
    tvSelSex = null;
    tvHospital.setOnClickListener(null);
    tvHospital = null;
    btCode.setOnClickListener(null);
    btCode = null;
    btRegister.setOnClickListener(null);
    btRegister = null;
    iconBack.setOnClickListener(null);
    iconBack = null;
    tvCity.setOnClickListener(null);
    tvCity = null;
  }
}
