/*
 * Connects YaoShiBHFragment's rvList and swipRefresh fields to the views with ids rv_list and
 * swipRefresh under the source view, and clears both on unbind. The fragment reads these fields in
 * initView, initData and its network callbacks, and those callbacks skip view updates once
 * swipRefresh is null.
 */
package com.fenvaro.jkdservice.ui.fragment.yaoshifragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;

public class YaoShiBHFragment_ViewBinding implements Unbinder {
  private YaoShiBHFragment target;

  @UiThread
  public YaoShiBHFragment_ViewBinding(YaoShiBHFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoShiBHFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipRefresh = null;
  }
}
