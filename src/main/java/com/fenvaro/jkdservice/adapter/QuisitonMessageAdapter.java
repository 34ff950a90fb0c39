/*
 * Binds each consultation message row: patient name, consultation type, content and start time as
 * text, plus the patient's avatar. No click handling is set here, so any reaction to taps has to
 * come from the host.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.QuisitonMessageBean;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

/**
 * 问诊消息：患者、问诊方式、问诊内容、开始时间
 */
public class QuisitonMessageAdapter extends BaseQuickAdapter<QuisitonMessageBean.InforListBean, BaseViewHolder> {

    private Context mContext;

    public QuisitonMessageAdapter(int layoutResId, @Nullable List<QuisitonMessageBean.InforListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * All four texts and the avatar are overwritten on each bind, so a recycled row never keeps an
     * earlier message's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, QuisitonMessageBean.InforListBean item) {
        helper.setText(R.id.tv_name, item.customerName).setText(R.id.tv_type, item.inquisitionName)
                .setText(R.id.tv_content, item.inquiryContent).setText(R.id.tv_time, item.startDate);
        LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath, (ImageView) helper.getView(R.id.iv_head));
    }
}
