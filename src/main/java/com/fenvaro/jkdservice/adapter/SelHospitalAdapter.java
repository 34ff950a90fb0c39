/*
 * Supplies each hospital's name to SelCheckedAdapter, which draws the rows and highlights the
 * selected one. The host must call setSize before the list binds.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenvaro.jkdservice.bean.HospitalBean;

import java.util.List;

/**
 * 选择医院的列表
 */
public class SelHospitalAdapter extends SelCheckedAdapter<HospitalBean.InforListBean> {

    public SelHospitalAdapter(int layoutResId, @Nullable List<HospitalBean.InforListBean> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    protected String getName(HospitalBean.InforListBean item) {
        return item.name;
    }
}
