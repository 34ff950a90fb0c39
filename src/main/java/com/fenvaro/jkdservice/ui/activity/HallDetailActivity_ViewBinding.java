/*
 * Binds HallDetailActivity's annotated view fields and click handlers by looking views up by id,
 * and releases them again in unbind. The back icon and the send button get debouncing click
 * listeners, and both call the activity's single onClick, which switches on the view id. The two
 * clickable views are kept here so unbind can detach their listeners. unbind clears the target
 * reference and so works only once.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class HallDetailActivity_ViewBinding implements Unbinder {
  private HallDetailActivity target;

  private View imgCallbackView;
  private View sendCommentView;

  @UiThread
  public HallDetailActivity_ViewBinding(HallDetailActivity target) {
    // Without an explicit source view, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HallDetailActivity_ViewBinding(final HallDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'mRvCommentList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // img_callback is both stored in a field and given a click handler, so it is found first and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.img_callback, "field 'mImgCallback' and method 'onClick'");
    target.mImgCallback = Utils.castView(view, R.id.img_callback, "field 'mImgCallback'", ImageView.class);
    imgCallbackView = view;
    // The debouncing wrapper filters rapid repeated clicks before passing the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.etCommtentContent = Utils.findRequiredViewAsType(source, R.id.et_commtent_content, "field 'etCommtentContent'", EditText.class);
    target.mLLHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'mLLHuifu'", LinearLayout.class);
    // The send button is not stored on the activity; only this binding keeps a reference, so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.bt_comment_send, "method 'onClick'");
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HallDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCommentList = null;
    target.mTvTitle = null;
    target.mImgCallback = null;
    target.mLlContent = null;
    target.etCommtentContent = null;
    target.mLLHuifu = null;

    // Listeners are cleared so the views no longer point at the activity after unbinding.
    imgCallbackView.setOnClickListener(null);
    imgCallbackView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
  }
}
