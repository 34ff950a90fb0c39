/*
 * Shows a two-tab screen whose tab bar and ViewPager stay in step, each listener moving the other
 * to the same index. loadData asks the QUISITON_COUNT endpoint for two counts and rebuilds the tab
 * titles with those numbers in brackets. It runs once from initData and again whenever an
 * EventQuisitonEntity with its update flag set is posted. The fragment registers with EventBus in
 * initView and unregisters in onDestroyView, so the two calls must stay paired.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.vp.QuisitonFragmentAdapter;
import com.fenvaro.jkdservice.bean.QuisitonCountBean;
import com.fenvaro.jkdservice.bean.entity.EventQuisitonEntity;
import com.fenvaro.jkdservice.bean.entity.TabEntity;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WenZhenFragment extends BaseMainFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tablayout)
    CommonTabLayout mTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] mTitles = {"问诊", "处方"};
    private String[] mTitles1 = new String[3];
    /**
     * Reused for every title change: filled with plain titles in initData, then cleared and
     * refilled after each successful count load.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int sum1, sum2, sum3;

    public static WenZhenFragment newInstance() {

        Bundle bundle = new Bundle();

        WenZhenFragment fragment = new WenZhenFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void initView() {
        // Registration must be matched by the unregister in onDestroyView, or events keep reaching
        // a destroyed view.
        EventBus.getDefault().register(this);
        mTvTitle.setText("在线问诊");
    }

    @Override
    protected void initData() {
        // The first titles carry no counts; loadData replaces them once the counts arrive.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mTablayout.setTabData(mTabEntities);
        // The page index matches the tab index, which lets the two listeners below map positions
        // one to one.
        mViewPager.setAdapter(new QuisitonFragmentAdapter(getChildFragmentManager(), getString(R.string.tuwen_quisiton), getString(R.string.chufang)));
        mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
        loadData();
    }

    /**
     * Delivered on the main thread, so loadData can touch the tab layout directly; events without
     * the update flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCount(EventQuisitonEntity entity) {
        if (entity.isUpdateCount()) {
            loadData();
        }
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(getActivity(), "token", ""));
        params.put("type", "1");
        HttpRequest.execute(new MyProgressSubscriber<QuisitonCountBean>(getActivity()) {
            @Override
            public void onNext(QuisitonCountBean quisitonCountBean) {
                super.onNext(quisitonCountBean);
                // On success the titles become title plus count, for example mTitles[0] + "(3)"
                // and mTitles[1] + "(5)" for counts 3 and 5; a failed or erroring reply leaves the
                // current titles.
                if (quisitonCountBean.isSuccess()) {
                    mTabEntities.clear();
                    mTabEntities.add(new TabEntity(mTitles[0] + "(" + quisitonCountBean.getObject().getTextInquiryCount() + ")"));
                    mTabEntities.add(new TabEntity(mTitles[1] + "(" + quisitonCountBean.getObject().getRecipeCount() + ")"));
                    mTablayout.setTabData(mTabEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ApiUrl.QUISITON_COUNT, params, new TypeToken<QuisitonCountBean>() {
        }.getType(), getActivity());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wenzhen;
    }

    @Override
    protected void setUpView() {

    }

    /**
     * Undoes the registration from initView so no further count events arrive after the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
