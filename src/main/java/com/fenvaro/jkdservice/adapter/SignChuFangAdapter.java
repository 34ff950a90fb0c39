/*
 * Binds prescription-record items to list rows showing customer name, creation date, diagnosis, a
 * prescription action label and an avatar. Tapping a row opens WebViewActivity with a fixed "处方详情"
 * title and a URL built from Api.CHUFANG plus the item's prescriptionId.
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
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.bean.SignCFRecordBean;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

public class SignChuFangAdapter extends BaseQuickAdapter<SignCFRecordBean.InforListBean, BaseViewHolder> {

    private Context mContext;

    public SignChuFangAdapter(int layoutResId, @Nullable List<SignCFRecordBean.InforListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final SignCFRecordBean.InforListBean item) {

        helper.setText(R.id.tv_name, item.customerName).setText(R.id.tv_time, item.createdate).setText(R.id.tv_content_title, item.diagnosis);

        // A null ifHasPrescription leaves the label untouched, so a recycled row keeps the
        // previous item's text. "0" shows "我要开方" (write a prescription) in green, and any other
        // value shows "查看处方" (view prescription).
        if (item.ifHasPrescription != null) {
            if ("0".equals(item.ifHasPrescription)) {
                helper.setText(R.id.tv_chufang, "我要开方").setTextColor(R.id.tv_chufang, mContext.getResources().getColor(R.color.color_green_chufang));
            } else {
                helper.setText(R.id.tv_chufang, "查看处方").setTextColor(R.id.tv_chufang, mContext.getResources().getColor(R.color.color_37a3));
            }
        }

        LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath, (ImageView) helper.getView(R.id.iv_head));

        // Whichever label is shown, the tap opens the same page. The URL is plain concatenation:
        // prescriptionId "42" gives Api.CHUFANG + "42", and a null id appends the text "null".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "处方详情")
                        .putExtra("url", Api.CHUFANG + item.prescriptionId));

            }
        });
    }
}
