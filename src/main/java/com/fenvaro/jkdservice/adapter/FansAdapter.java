/*
 * Binds each follower's name and avatar and makes the whole row open SignInfoActivity. The row's
 * bean itself travels in the Intent under the key "bean".
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.ui.activity.sign.SignInfoActivity;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

/**
 * Lists the members who follow the doctor: name and avatar; a row opens the member card.
 */
public class FansAdapter extends BaseQuickAdapter<SignBean.InforListBean, BaseViewHolder> {

  private Context mContext;

  public FansAdapter(int layoutResId, @Nullable List<SignBean.InforListBean> data,
      Context context) {
    super(layoutResId, data);
    this.mContext = context;
  }

  @Override protected void convert(BaseViewHolder helper, final SignBean.InforListBean item) {
    helper.setText(R.id.tv_fans_name, item.name);
    LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath,
        (ImageView) helper.getView(R.id.image_team_touxiang));

    // item is final so the anonymous listener can capture it. The listener is replaced on every
    // bind, so a recycled row opens the member it currently shows.
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(mContext, SignInfoActivity.class);
        // putExtra with an object compiles only for Serializable or Parcelable types, so
        // SignBean.InforListBean is one of them.
        intent.putExtra("bean", item);
        mContext.startActivity(intent);
      }
    });
  }
}
