/*
 * Binds SignInfoActivity's views and click handling, and undoes that binding later. The
 * two-argument constructor looks up each required view under source and stores nine of them in the
 * activity's fields. It registers a debouncing click listener on ten views, and every listener
 * forwards to target.onWidgetClick. This class keeps its own references to those ten views so that
 * unbind can detach their listeners. unbind clears everything and may run only once per instance.
 */
package com.fenvaro.jkdservice.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private SignInfoActivity target;

  /**
   * The listener-bearing views are held here so that unbind can remove their listeners; of the
   * ten, only the focus-name view also has a field in the activity.
   */
  private View tvFocusNameView;

  private View llTjshView;

  private View llSignQyView;

  private View llSignCfView;

  private View llSignKfView;

  private View jiankangDanganView;

  private View jiwangShiView;

  private View jiazuShiView;

  private View shenghuoFangshiView;

  private View chatView;

  @UiThread
  public SignInfoActivity_ViewBinding(SignInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInfoActivity_ViewBinding(final SignInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlSexBg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'mLlSexBg'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    // This view is both a field and a click target, so it is found untyped first and cast
    // afterwards, and each error message names the use that failed.
    view = Utils.findRequiredView(source, R.id.tv_focus_name, "field 'mTvFocusName' and method 'onWidgetClick'");
    target.mTvFocusName = Utils.castView(view, R.id.tv_focus_name, "field 'mTvFocusName'", TextView.class);
    tvFocusNameView = view;
    // Each view gets its own debouncing listener, which drops repeat clicks in quick succession,
    // and all ten call the same onWidgetClick, so the handler must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    // The nine click targets from here on have no field in the activity, so only this binding
    // holds references to them.
    view = Utils.findRequiredView(source, R.id.ll_tjsh, "method 'onWidgetClick'");
    llTjshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_qy, "method 'onWidgetClick'");
    llSignQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_cf, "method 'onWidgetClick'");
    llSignCfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_kf, "method 'onWidgetClick'");
    llSignKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiankang_dangan, "method 'onWidgetClick'");
    jiankangDanganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiwang_shi, "method 'onWidgetClick'");
    jiwangShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiazu_shi, "method 'onWidgetClick'");
    jiazuShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenghuo_fangshi, "method 'onWidgetClick'");
    shenghuoFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgetClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'onWidgetClick'");
    chatView = view;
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
    SignInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so later use of them fails
    // with a NullPointerException rather than touching a stale view.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvSex = null;
    target.mTvAge = null;
    target.mLlSexBg = null;
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvFocusName = null;

    // Removing each listener also releases the anonymous listener's captured reference to the
    // activity.
    tvFocusNameView.setOnClickListener(null);
    tvFocusNameView = null;
    llTjshView.setOnClickListener(null);
    llTjshView = null;
    llSignQyView.setOnClickListener(null);
    llSignQyView = null;
    llSignCfView.setOnClickListener(null);
    llSignCfView = null;
    llSignKfView.setOnClickListener(null);
    llSignKfView = null;
    jiankangDanganView.setOnClickListener(null);
    jiankangDanganView = null;
    jiwangShiView.setOnClickListener(null);
    jiwangShiView = null;
    jiazuShiView.setOnClickListener(null);
    jiazuShiView = null;
    shenghuoFangshiView.setOnClickListener(null);
    shenghuoFangshiView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
