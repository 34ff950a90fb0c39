/*
 * Gives each city's name to SelCheckedAdapter, which draws the row in its checked or unchecked
 * style. A null name leaves the row text empty.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenvaro.jkdservice.bean.CityCityBean;

import java.util.List;

/**
 * 城市列表
 */
public class SelkCityAdapter extends SelCheckedAdapter<CityCityBean.InforListBean> {

    public SelkCityAdapter(int layoutResId, @Nullable List<CityCityBean.InforListBean> data, Context context) {
        super(layoutResId, data, context);
    }

    @Override
    protected String getName(CityCityBean.InforListBean item) {
        return item.name;
    }
}
