/*
 * Two fixed pages: position 0 is HallMainFragment and any other position is MyFaBuFragment. Titles
 * come from the constructor arguments, and the count is the title array's length, which is always
 * two.
 */
package com.fenvaro.jkdservice.adapter.vp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvaro.jkdservice.ui.fragment.hall.HallMainFragment;
import com.fenvaro.jkdservice.ui.fragment.hall.MyFaBuFragment;

/**
 * 患者大厅的两页：全部帖子和我回复过的帖子，页标题按构造时的顺序给出
 */
public class HallFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public HallFragmentAdapter(FragmentManager fm, String hallTitle, String myReplyTitle) {
        super(fm);
        mTitles = new String[]{hallTitle, myReplyTitle};
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call. FragmentPagerAdapter calls getItem only when no
        // fragment is already attached for that position.
        return position == 0 ? new HallMainFragment() : new MyFaBuFragment();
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
