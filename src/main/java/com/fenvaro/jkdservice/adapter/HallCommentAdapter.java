/*
 * Fills each comment row with the comment text, the commenter's name, the post title and the
 * creation date, and loads the commenter's head image into the row.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.HallCommentBean;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

public class HallCommentAdapter extends BaseQuickAdapter<HallCommentBean.InforListBean, BaseViewHolder> {

  private Context context;

  public HallCommentAdapter(@LayoutRes int layoutId, @Nullable List<HallCommentBean.InforListBean> data, Context  context) {
    super(layoutId, data);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder helper, HallCommentBean.InforListBean item) {
    helper.setText(R.id.tv_reply_content,item.commentContent)
            .setText(R.id.tv_reply_name,item.createrName)
            .setText(R.id.tv_biecheng,item.postTitle)
            .setText(R.id.tv_reply_time,item.createdate);

    // With no context the image load is skipped, so a recycled row keeps whatever head image its
    // view last showed instead of this commenter's.
    if (context != null){
      LoadImageUtil.loadDoctorHead(context,item.headicon, (ImageView) helper.getView(R.id.iv_reply_head));
    }
  }
}
