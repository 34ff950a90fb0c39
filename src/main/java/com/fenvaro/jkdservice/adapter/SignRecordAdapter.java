/*
 * Binds signing-record items to list rows: name, a combined service and validity line, sign time
 * and avatar, with the sex badge container hidden on every row.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.SignJlBean;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

public class SignRecordAdapter extends BaseQuickAdapter<SignJlBean.InforListBean, BaseViewHolder> {


    private Context mContext;

    public SignRecordAdapter(int layoutResId, @Nullable List<SignJlBean.InforListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignJlBean.InforListBean item) {

        // Joins two fields with a slash, for example "Basic" and "1 year" become "Basic/1 year",
        // and null fields print as "null". The sign time goes into tv_phone. setVisible(false)
        // makes the badge invisible but keeps its layout space.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_sign_type, item.signAndService + "/" + item.termOfValidity)
                .setText(R.id.tv_phone, item.signTime)
                .setVisible(R.id.ll_sex_bg, false);

        ImageView imageView = helper.getView(R.id.circleImageView);
        LoadImageUtil.loadPersonalHead(mContext, item.photoImgPath, imageView);
    }
}
