/*
 * Shows each image of a post as a thumbnail and registers the image view for child clicks.
 * BaseQuickAdapter forwards those clicks, with the row position, to the host's item-child click
 * listener, which decides what a tap does.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.HallBean;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

/**
 * 帖子详情里的图片网格：显示缩略图，点击图片交给宿主的子控件点击监听
 */
public class CommentImageListAdapter
    extends BaseQuickAdapter<HallBean.InforListBean.ImgUrlListBean, BaseViewHolder> {

  private Context mContext;

  public CommentImageListAdapter(int layoutResId,
      @Nullable List<HallBean.InforListBean.ImgUrlListBean> data, Context context) {
    super(layoutResId, data);
    this.mContext = context;
  }

  @Override protected void convert(BaseViewHolder helper,
      HallBean.InforListBean.ImgUrlListBean item) {
    LoadImageUtil.loadFindImage(mContext, item.imgUrl, (ImageView) helper.getView(R.id.iv_image));
    // Without this registration the host's child click listener never receives taps on the image.
    helper.addOnClickListener(R.id.iv_image);
  }
}
