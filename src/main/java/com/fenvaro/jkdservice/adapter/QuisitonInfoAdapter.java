/*
 * Shows each consultation image as a thumbnail; the data items are plain URL strings. Taps on the
 * image are reported through BaseQuickAdapter's child-click mechanism, so the host listener gets
 * the row position.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

/**
 * 问诊图片，点击图片由宿主打开大图
 */
public class QuisitonInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public QuisitonInfoAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LoadImageUtil.loadFindImage(mContext, item, (ImageView) helper.getView(R.id.iv_img));
        // Registers iv_img so clicks reach the host's item-child click listener.
        helper.addOnClickListener(R.id.iv_img);
    }
}
