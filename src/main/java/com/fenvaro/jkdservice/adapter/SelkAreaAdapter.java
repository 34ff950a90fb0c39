/*
 * Gives each district's name to SelCheckedAdapter. The checked state is stored by position, so
 * after the data is replaced the highlight stays on the same index until setSize is called again.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenvaro.jkdservice.bean.CityAreaBean;

import java.util.List;

/**
 * 区县列表
 */
public class SelkAreaAdapter extends SelCheckedAdapter<CityAreaBean.InforListBean> {

    public SelkAreaAdapter(int layoutResId, @Nullable List<CityAreaBean.InforListBean> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    protected String getName(CityAreaBean.InforListBean item) {
        return item.name;
    }
}
