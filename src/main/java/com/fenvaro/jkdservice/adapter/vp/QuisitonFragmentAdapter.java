/*
 * Two pages created through factory methods: TuWenQuisiton for position 0 and PrescriptionFragment
 * otherwise. Titles come in the same order from the constructor, and the page count is the title
 * array's length, which is two.
 */
package com.fenvaro.jkdservice.adapter.vp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvaro.jkdservice.ui.fragment.quisiton.PrescriptionFragment;
import com.fenvaro.jkdservice.ui.fragment.quisiton.TuWenQuisiton;

/**
 * 在线问诊的两页：图文问诊、处方
 */
public class QuisitonFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public QuisitonFragmentAdapter(FragmentManager fm, String tuwen, String chufang) {
        super(fm);
        mTitles = new String[]{tuwen, chufang};
    }

    @Override
    public Fragment getItem(int position) {
        // Each call yields a new instance; FragmentPagerAdapter asks only when it has none for
        // that position.
        return position == 0 ? TuWenQuisiton.newInstance() : PrescriptionFragment.newInstance();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
