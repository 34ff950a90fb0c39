/*
 * Hall screen that either shows a tabbed ViewPager or a replacement layout. newInstance creates it
 * with an empty argument bundle. initView sets the title. initData reads the boolean "hall_see"
 * from Hawk storage: when it is true, two tabs are linked to a pager of child fragments; when it
 * is false, both are hidden and mLLHallSee is shown instead.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.vp.HallFragmentAdapter;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;

public class HallFragment extends BaseMainFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_hall_quanxian)
    LinearLayout mLLHallSee;
    @BindView(R.id.iv_quanxian)
    ImageView mIvQuanxian;


    @Override
    protected void setUpView() {


    }

    public static HallFragment newInstance() {
        Bundle bundle = new Bundle();
        HallFragment fragment = new HallFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initView() {
        mTvTitle.setText("患者大厅");
    }

    @Override
    protected void initData() {
        // This stored flag alone decides which of the two layouts appears.
        boolean hall_see = Hawk.get("hall_see");
        if (hall_see) {
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.hall_main));
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.my_huifu));
            // The child fragment manager is used so the pager's pages are nested in this fragment.
            mViewPager.setAdapter(new HallFragmentAdapter(
                    getChildFragmentManager(), getString(R.string.hall_main), getString
                    (R.string.my_huifu)));
            // setupWithViewPager rebuilds the tabs from the pager adapter's page titles, so what
            // HallFragmentAdapter reports replaces the two tabs added above.
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            // With the pager hidden, no child fragments are created for this screen.
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mLLHallSee.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_hall;
    }

}
