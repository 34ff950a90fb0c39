/*
 * Lists consultations with patient name, time, text and avatar. A tap gathers the consultation's
 * image URLs and opens QuisitonInfoActivity. The name, date, text, avatar path and URL list go
 * along as Intent extras.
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
import com.fenvaro.jkdservice.bean.QuisitonBean;
import com.fenvaro.jkdservice.ui.activity.QuisitonInfoActivity;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊列表，点击一行打开问诊详情
 */
public class QuisitonAdapter extends BaseQuickAdapter<QuisitonBean.InforListBean, BaseViewHolder> {

    private Context mContext;

    public QuisitonAdapter(int layoutResId, @Nullable List<QuisitonBean.InforListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuisitonBean.InforListBean item) {
        helper.setText(R.id.tv_name, item.customerName).setText(R.id.tv_time, item.createdate)
                .setText(R.id.tv_content, item.inquiryContent);
        LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath, (ImageView) helper.getView(R.id.iv_head));

        // Set anew on each bind, so the click always reads the item currently bound to the
        // recycled row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built at tap time from the current item, keeping the images' order. A null
                // inquisitionImg gives an empty list, so the "imgUrl" extra is always present; two
                // images with urls a and b give [a, b].
                ArrayList<String> images = new ArrayList<>();
                if (item.inquisitionImg != null) {
                    for (QuisitonBean.InforListBean.InquisitionImgBean img : item.inquisitionImg) {
                        images.add(img.url);
                    }
                }
                // The keys name, date, content, head and imgUrl are how the opened activity
                // receives the consultation.
                mContext.startActivity(new Intent(mContext, QuisitonInfoActivity.class)
                        .putExtra("name", item.customerName)
                        .putExtra("date", item.createdate)
                        .putExtra("content", item.inquiryContent)
                        .putExtra("head", item.photoImgPath)
                        .putStringArrayListExtra("imgUrl", images));
            }
        });
    }
}
