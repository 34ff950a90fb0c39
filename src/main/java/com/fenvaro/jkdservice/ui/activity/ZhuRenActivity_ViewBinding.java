/*
 * Wires ZhuRenActivity to its layout in the ButterKnife way. The constructor looks up the head
 * picture, the name and seven clickable text rows, stores each in the activity's fields, and
 * routes every row's click to the activity's onViewClicked. unbind reverses this by clearing those
 * fields and the click listeners; a second call throws.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.util.RoundImageView;

public class ZhuRenActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ZhuRenActivity target;

  /**
   * Each clickable row is also kept here, so unbind can still remove its listener after the
   * activity's fields are cleared.
   */
  private View view_tv_baseinfo;
  private View view_tv_my_recipe;
  private View view_tv_daily_manage;
  private View view_tv_modify_password;
  private View view_tv_change_phone_number;
  private View view_tv_paidan_change;
  private View view_tv_quit;

  @UiThread
  public ZhuRenActivity_ViewBinding(ZhuRenActivity target) {
    // With only an activity given, the window's decor view is searched, so every id must exist
    // somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuRenActivity_ViewBinding(final ZhuRenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'ivHeadPic'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each clickable row is found once, cast for the field, kept for unbind, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_baseinfo, "field 'tvBaseinfo' and method 'onViewClicked'");
    target.tvBaseinfo = Utils.castView(view, R.id.tv_baseinfo, "field 'tvBaseinfo'", TextView.class);
    view_tv_baseinfo = view;
    // ButterKnife's DebouncingOnClickListener passes one click and drops any that arrive before
    // its reset runs on the main thread, so a double tap reaches onViewClicked once. All seven
    // rows share that handler, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_recipe, "field 'tvMyRecipe' and method 'onViewClicked'");
    target.tvMyRecipe = Utils.castView(view, R.id.tv_my_recipe, "field 'tvMyRecipe'", TextView.class);
    view_tv_my_recipe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daily_manage, "field 'tvDailyManage' and method 'onViewClicked'");
    target.tvDailyManage = Utils.castView(view, R.id.tv_daily_manage, "field 'tvDailyManage'", TextView.class);
    view_tv_daily_manage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword' and method 'onViewClicked'");
    target.tvModifyPassword = Utils.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'", TextView.class);
    view_tv_modify_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone_number, "field 'tvChangePhoneNumber' and method 'onViewClicked'");
    target.tvChangePhoneNumber = Utils.castView(view, R.id.tv_change_phone_number, "field 'tvChangePhoneNumber'", TextView.class);
    view_tv_change_phone_number = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paidan_change, "field 'tvPaidanChange' and method 'onViewClicked'");
    target.tvPaidanChange = Utils.castView(view, R.id.tv_paidan_change, "field 'tvPaidanChange'", TextView.class);
    view_tv_paidan_change = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    view_tv_quit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    ZhuRenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads these activity fields gets null.
    target.ivHeadPic = null;
    target.tvName = null;
    target.tvBaseinfo = null;
    target.tvMyRecipe = null;
    target.tvDailyManage = null;
    target.tvModifyPassword = null;
    target.tvChangePhoneNumber = null;
    target.tvPaidanChange = null;
    target.tvQuit = null;

    // The listeners hold the activity and are removed here. These view fields are set only by the
    // two-argument constructor, which unbind assumes has finished.
    view_tv_baseinfo.setOnClickListener(null);
    view_tv_baseinfo = null;
    view_tv_my_recipe.setOnClickListener(null);
    view_tv_my_recipe = null;
    view_tv_daily_manage.setOnClickListener(null);
    view_tv_daily_manage = null;
    view_tv_modify_password.setOnClickListener(null);
    view_tv_modify_password = null;
    view_tv_change_phone_number.setOnClickListener(null);
    view_tv_change_phone_number = null;
    view_tv_paidan_change.setOnClickListener(null);
    view_tv_paidan_change = null;
    view_tv_quit.setOnClickListener(null);
    view_tv_quit = null;
  }
}
