/*
 * Binds each pharmacist in the reviewer grid: the name as text and a doctor-style avatar loaded
 * into the row's image view. The context passed in is kept only for image loading.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.ChangePDBean;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import java.util.List;

/**
 * 审方人（药师）宫格
 */
public class ChangePDAdapter extends BaseQuickAdapter<ChangePDBean.InforListBean, BaseViewHolder> {

    private Context mContext;

    public ChangePDAdapter(int layoutResId, @Nullable List<ChangePDBean.InforListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Runs on every bind, including recycled rows, so the name and avatar are overwritten each
     * time.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChangePDBean.InforListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_head);
        LoadImageUtil.loadDoctorHead(mContext, item.getHeadicon(), imageView);
    }
}
