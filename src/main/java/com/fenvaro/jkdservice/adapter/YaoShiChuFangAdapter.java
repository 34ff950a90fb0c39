/*
 * Pages a ViewPager over a list of fragments supplied by the caller and titles each page from a
 * parallel list of strings. The page count follows the fragment list, so the title list needs at
 * least as many entries or getPageTitle throws for the extra pages.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 药师审方记录的页面：页面来自 fragment 列表，标题来自标题列表
 */
public class YaoShiChuFangAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public YaoShiChuFangAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment object from the list is returned for a position every time.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
