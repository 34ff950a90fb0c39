/*
 * Binds the hall posts the user has commented on: each row shows the post's author, title,
 * content, date, comment count and head image, plus the user's own comment text after a fixed
 * prefix. Tapping a row opens HallDetailActivity with the post passed as the extra "bean".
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

public class HallMeCommentAdapter extends BaseQuickAdapter<HallBean.InforListBean, BaseViewHolder> {

  private Context mContext;

  public HallMeCommentAdapter(int layoutResId, @Nullable List<HallBean.InforListBean> data,
                            Context context) {
    super(layoutResId, data);
    this.mContext = context;
  }

  @Override protected void convert(BaseViewHolder helper, final HallBean.InforListBean item) {
    helper.setText(R.id.tv_name, item.getCreaterName())
            .setText(R.id.tv_notice_title, item.getTitle())
            .setText(R.id.tv_content, item.getContent())
            .setText(R.id.tv_time, item.getCreatedate())
            .setText(R.id.tv_huifu_number, item.getCommentCount())
            .setText(R.id.tv_reply_content,"评论:"+item.articComment.commentContent);
    LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath,
            (ImageView) helper.getView(R.id.rv_head));

    // The listener is reset on each bind with this bind's item, so a recycled row opens the post
    // it currently shows.
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(mContext,HallDetailActivity.class);
        intent.putExtra("bean",item);
        mContext.startActivity(intent);
      }
    });
  }
}
