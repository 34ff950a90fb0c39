/*
 * Binds each hall post to a row showing the author's name, the title, the content, the date, the
 * comment count and the author's head image. Tapping the row opens HallDetailActivity with the
 * post passed as the extra "bean".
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
import com.fenvaro.jkdservice.bean.HallBean;
import com.fenvaro.jkdservice.ui.activity.HallDetailActivity;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

public class HallMainAdapter extends BaseQuickAdapter<HallBean.InforListBean, BaseViewHolder> {

  private Context mContext;

  public HallMainAdapter(int layoutResId, @Nullable List<HallBean.InforListBean> data,
      Context context) {
    super(layoutResId, data);
    this.mContext = context;
  }

  @Override protected void convert(BaseViewHolder helper, final HallBean.InforListBean item) {
    helper.setText(R.id.tv_name, item.getCreaterName())
        .setText(R.id.tv_notice_title, item.getTitle())
        .setText(R.id.tv_content, item.getContent())
        .setText(R.id.tv_time, item.getCreatedate())
        .setText(R.id.tv_huifu_number, item.getCommentCount());
    LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath,
        (ImageView) helper.getView(R.id.rv_head));

    // The listener is replaced on every bind and captures this bind's item, so a recycled row
    // opens the post it now shows and not the one it showed before.
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(mContext,HallDetailActivity.class);
        // The detail screen receives the list entry object itself, so whatever it needs has to be
        // present in the entry already.
        intent.putExtra("bean",item);
        mContext.startActivity(intent);
      }
    });
  }
}
