/*
 * Binds each sign-list entry to a row with its name, head image and a focus label, opens
 * SignInfoActivity on a row tap, and toggles the entry's ifConcernCus flag through
 * ApiUrl.CANCELFOCUS on a label tap. Both the label and the request come from two string flags on
 * the entry, ifConcern and ifConcernCus, where only the value "1" counts as set. A successful
 * response flips ifConcernCus on that same entry object and calls notifyDataSetChanged, so the
 * next bind redraws the label from the new flag. The entry object is the only state that the bind
 * and the callbacks share.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.CustomerBean;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.ui.activity.sign.SignInfoActivity;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.LoadImageUtil;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusAdapter extends BaseQuickAdapter<SignBean.InforListBean, BaseViewHolder> {

  /**
   * Used for image loading, starting SignInfoActivity, reading PrefUtils values and creating the
   * progress subscriber for each request.
   */
  private Context mContext;

  public FocusAdapter(int layoutResId, @Nullable List<SignBean.InforListBean> data,
      Context context) {
    super(layoutResId, data);
    this.mContext = context;
  }

  /**
   * The focus label is written from the flags on every bind, so a recycled row shows this item's
   * state.
   */
  @Override protected void convert(final BaseViewHolder helper, final SignBean.InforListBean item) {
    helper.setText(R.id.tv_fans_name, item.name);
    LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath,
        (ImageView) helper.getView(R.id.image_team_touxiang));

    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(mContext,SignInfoActivity.class);
        // The entry goes in under the key "bean", so SignBean.InforListBean has to be a type an
        // Intent extra accepts.
        intent.putExtra("bean",item);
        mContext.startActivity(intent);
      }
    });

    // Example: ifConcern "1" with ifConcernCus "1" gives the mutual label, ifConcern "0" with
    // ifConcernCus "1" gives the followed label, and a null or any other ifConcernCus falls
    // through to the plain label.
    if ("1".equals(item.ifConcern) && "1".equals(item.ifConcernCus)) {
      helper.setText(R.id.tv_focus_name, "互相关注");
    } else if ("1".equals(item.ifConcernCus)) {
      helper.setText(R.id.tv_focus_name, "已关注");
    } else {
      helper.setText(R.id.tv_focus_name, "关注");
    }

    // The four checks are separate ifs, not else-ifs. The flags change only in the async success
    // callbacks, so every check reads the state as it was at tap time, and one tap sends one
    // request. A success rebinds the rows, so the label shows on whichever row holds the item.
    helper.getView(R.id.tv_focus_name).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Mutual state: sends the current ifConcernCus, which is "1", and on success clears it to
        // "0", so the row rebinds with the plain label.
        if ("1".equals(item.ifConcern) && "1".equals(item.ifConcernCus)) {
          Map<String, String> cancelFocus = new HashMap<>();

          // A missing preference yields an empty doctor id or token, and the request is still sent
          // with it.
          String doctorId = PrefUtils.getString(mContext, "doctor_id", "");

          cancelFocus.put("access_token", PrefUtils.getString(mContext, "token", ""));
          cancelFocus.put("IfConcernCus", item.ifConcernCus);
          cancelFocus.put("customerId", item.id);
          cancelFocus.put("doctorId", doctorId);

          HttpRequest.execute(new MyProgressSubscriber<CustomerBean>(mContext) {
            @Override public void onNext(CustomerBean customerBean) {
              super.onNext(customerBean);
              // Only a success flag changes state. A failed response leaves the flag and the label
              // as they were, so the user can tap again.
              if (customerBean.success){
                item.ifConcernCus = "0";
                notifyDataSetChanged();
              }
            }
          }, ApiUrl.CANCELFOCUS, cancelFocus, new TypeToken<CustomerBean>() {
          }.getType(), mContext);
        }

        // Only ifConcern is set: sends "0" as the current value and sets the flag to "1" on
        // success. Example: flags "1"/"0" become "1"/"1", which rebinds as the mutual label.
        if ("1".equals(item.ifConcern) && !"1".equals(item.ifConcernCus)) {
          Map<String, String> cancelFocus = new HashMap<>();

          String doctorId = PrefUtils.getString(mContext, "doctor_id", "");

          cancelFocus.put("access_token", PrefUtils.getString(mContext, "token", ""));
          cancelFocus.put("IfConcernCus", "0");
          cancelFocus.put("customerId", item.id);
          cancelFocus.put("doctorId", doctorId);

          HttpRequest.execute(new MyProgressSubscriber<CustomerBean>(mContext) {
            @Override public void onNext(CustomerBean customerBean) {
              super.onNext(customerBean);
              if (customerBean.success){
                item.ifConcernCus = "1";
                notifyDataSetChanged();
              }
            }
          }, ApiUrl.CANCELFOCUS, cancelFocus, new TypeToken<CustomerBean>() {
          }.getType(), mContext);
        }

        // ifConcernCus alone: the mutual case is the first block's.
        if (!"1".equals(item.ifConcern) && "1".equals(item.ifConcernCus)) {
          // Sends "1" and clears the flag to "0" on success, after which the row shows the plain
          // label.
          Map<String, String> cancelFocus = new HashMap<>();

          String doctorId = PrefUtils.getString(mContext, "doctor_id", "");

          cancelFocus.put("access_token", PrefUtils.getString(mContext, "token", ""));
          cancelFocus.put("IfConcernCus", item.ifConcernCus);
          cancelFocus.put("customerId", item.id);
          cancelFocus.put("doctorId", doctorId);

          HttpRequest.execute(new MyProgressSubscriber<CustomerBean>(mContext) {
            @Override public void onNext(CustomerBean customerBean) {
              super.onNext(customerBean);
              if (customerBean.success){
                item.ifConcernCus = "0";
                notifyDataSetChanged();
              }
            }
          }, ApiUrl.CANCELFOCUS, cancelFocus, new TypeToken<CustomerBean>() {
          }.getType(), mContext);
        }

        // Needs ifConcernCus to be exactly "0". If ifConcern is unset and ifConcernCus is null or
        // any other value, no block matches and the tap sends nothing.
        if (!"1".equals(item.ifConcern) && "0".equals(item.ifConcernCus)) {
          Map<String, String> cancelFocus = new HashMap<>();

          String doctorId = PrefUtils.getString(mContext, "doctor_id", "");

          cancelFocus.put("access_token", PrefUtils.getString(mContext, "token", ""));
          cancelFocus.put("IfConcernCus", item.ifConcernCus);
          cancelFocus.put("customerId", item.id);
          cancelFocus.put("doctorId", doctorId);

          HttpRequest.execute(new MyProgressSubscriber<CustomerBean>(mContext) {
            @Override public void onNext(CustomerBean customerBean) {
              super.onNext(customerBean);
              if (customerBean.success){
                // Setting "1" with ifConcern unset rebinds the row with the followed label.
                item.ifConcernCus = "1";
                notifyDataSetChanged();
              }
            }
          }, ApiUrl.CANCELFOCUS, cancelFocus, new TypeToken<CustomerBean>() {
          }.getType(), mContext);
        }
      }
    });
  }
}
