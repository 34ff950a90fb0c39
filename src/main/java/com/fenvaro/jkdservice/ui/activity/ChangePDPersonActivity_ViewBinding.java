/*
 * Connects ChangePDPersonActivity's annotated fields to views in its layout and routes taps on the
 * back image to the activity's onClick. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each id and throws when a view is missing or has the
 * wrong type. unbind clears the fields and the listener and may run only once.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class ChangePDPersonActivity_ViewBinding implements Unbinder {
  private ChangePDPersonActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imgCallbackView;

  @UiThread
  public ChangePDPersonActivity_ViewBinding(ChangePDPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePDPersonActivity_ViewBinding(final ChangePDPersonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_callback, "field 'imgCallback' and method 'onClick'");
    target.imgCallback = Utils.castView(view, R.id.img_callback, "field 'imgCallback'", ImageView.class);
    imgCallbackView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so onClick does not run twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePDPersonActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCallback = null;
    target.tvTitle = null;
    target.recyclerView = null;

    imgCallbackView.setOnClickListener(null);
    imgCallbackView = null;
  }
}
