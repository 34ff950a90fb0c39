/*
 * Supplies a text-only tab to the FlycoTabLayout tab bar; getTabTitle returns the title given to
 * the constructor.
 */
package com.fenvaro.jkdservice.bean.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有文字的标签
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
