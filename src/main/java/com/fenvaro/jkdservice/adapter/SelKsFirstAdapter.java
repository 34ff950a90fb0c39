/*
 * Names each first-level department by its kxmc field for SelCheckedAdapter. That base class
 * handles the highlighting and tracks the selection by position, not by department.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenvaro.jkdservice.bean.KsBean;

import java.util.List;

/**
 * 一级科室列表
 */
public class SelKsFirstAdapter extends SelCheckedAdapter<KsBean.InforListBean> {

    public SelKsFirstAdapter(int layoutResId, @Nullable List<KsBean.InforListBean> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    protected String getName(KsBean.InforListBean item) {
        return item.kxmc;
    }
}
