/*
 * Names each second-level department entry by its ksmc field. SelCheckedAdapter draws the row and
 * its single-selection highlight; only getName differs from the other pickers.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenvaro.jkdservice.bean.KsBean;

import java.util.List;

/**
 * 二级科室列表
 */
public class SelKsSecondAdapter extends SelCheckedAdapter<KsBean.InforListBean.KsdmListBean> {

    public SelKsSecondAdapter(int layoutResId, @Nullable List<KsBean.InforListBean.KsdmListBean> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    protected String getName(KsBean.InforListBean.KsdmListBean item) {
        return item.ksmc;
    }
}
