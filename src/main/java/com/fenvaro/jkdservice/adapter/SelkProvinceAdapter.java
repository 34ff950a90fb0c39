/*
 * Adapts CityProvinceBean.InforListBean items to SelCheckedAdapter, whose item-specific hook here
 * is getName, answered from each item's name field.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenvaro.jkdservice.bean.CityProvinceBean;

import java.util.List;

public class SelkProvinceAdapter extends SelCheckedAdapter<CityProvinceBean.InforListBean> {

    public SelkProvinceAdapter(int layoutResId, @Nullable List<CityProvinceBean.InforListBean> data,Context context) {
        super(layoutResId, data, context);
    }

    /**
     * Returns the field as is, so a null name passes through unchanged.
     */
    @Override
    protected String getName(CityProvinceBean.InforListBean item) {
        return item.name;
    }
}
