/*
 * Connects CommonWebViewActivity's annotated fields to its web view, back image, title text and
 * title bar, and routes taps on the back image to the activity's onClick. The one-argument
 * constructor searches the window's decor view. Each lookup throws when the id is missing or the
 * view has the wrong type. unbind clears all four fields and the click listener, and may run only
 * once.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.util.ProgressWebView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imgCallbackView;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webviewCommon = Utils.findRequiredViewAsType(source, R.id.webview_common, "field 'webviewCommon'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.img_callback, "field 'imgCallback' and method 'onClick'");
    target.imgCallback = Utils.castView(view, R.id.img_callback, "field 'imgCallback'", ImageView.class);
    imgCallbackView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so finish is not requested twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewCommon = null;
    target.imgCallback = null;
    target.tvTitle = null;
    target.layoutTitle = null;

    imgCallbackView.setOnClickListener(null);
    imgCallbackView = null;
  }
}
