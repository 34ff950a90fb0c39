/*
 * Shows the prescriptions a doctor has written: patient name, creation time, diagnosis and audit
 * status, plus the patient's avatar. Tapping a row opens WebViewActivity on the prescription
 * detail page. Its address is Api.CHUFANG followed by the item's prescriptionId.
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
import com.fenvaro.jkdservice.bean.QuisitonBean;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

/**
 * 医生开出的处方，点击一行打开处方页面
 */
public class ChuFangAdapter extends BaseQuickAdapter<QuisitonBean.InforListBean, BaseViewHolder> {

    private Context mContext;

    public ChuFangAdapter(int layoutResId, @Nullable List<QuisitonBean.InforListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuisitonBean.InforListBean item) {
        helper.setText(R.id.tv_name, item.customerName).setText(R.id.tv_time, item.createdate)
                .setText(R.id.tv_content_title, item.diagnosis)
                .setText(R.id.tv_chufang, item.auditStatusLabel);
        LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath, (ImageView) helper.getView(R.id.iv_head));

        // A new listener is set on each bind and replaces the one a recycled row held, so a tap
        // always opens the item now shown in that row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is plain concatenation: a prescriptionId of "88" gives Api.CHUFANG +
                // "88", with no separator added.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "处方详情")
                        .putExtra("url", Api.CHUFANG + item.prescriptionId));
            }
        });
    }
}
