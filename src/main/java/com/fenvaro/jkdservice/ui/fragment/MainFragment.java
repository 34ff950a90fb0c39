/*
 * Hosts the doctor's home tabs as child fragments in one container, switching by showing one tab
 * and hiding the others. A separate "mine" button opens PersonalActivity. The tab index is kept in
 * the arguments under "show", so a showFragment call made before the view exists is remembered and
 * applied in onViewCreated.
 */
package com.fenvaro.jkdservice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.activity.personal.PersonalActivity;
import com.fenvaro.jkdservice.ui.fragment.main.HallFragment;
import com.fenvaro.jkdservice.ui.fragment.main.MessageFragment;
import com.fenvaro.jkdservice.ui.fragment.main.SignAppFragment;
import com.fenvaro.jkdservice.ui.fragment.main.WenZhenFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 医生首页：底部标签 会员列表、在线问诊、问诊消息、患者大厅，以及打开个人中心的“我的”
 */
public class MainFragment extends SupportFragment implements View.OnClickListener {

    /**
     * Each tab's place in this array is its index, its fragment tag and its case in createTab.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_sign, R.id.tv_tab_wenzhen, R.id.tv_tab_message, R.id.tv_tab_hall};

    public static MainFragment newInstance() {
        return newInstance(0);
    }

    /**
     * @param show 先显示的标签序号
     */
    public static MainFragment newInstance(int show) {
        Bundle bundle = new Bundle();
        bundle.putInt("show", show);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        for (int id : TAB_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.tv_tab_mine).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the index from newInstance, or the last one requested before the view was made.
        showFragment(getArguments().getInt("show"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_tab_mine) {
            startActivity(new Intent(getActivity(), PersonalActivity.class));
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showFragment(i);
            }
        }
    }

    /**
     * 显示第 position 个标签，其余隐藏；标签页第一次显示时才创建
     */
    public void showFragment(int position) {
        getArguments().putInt("show", position);
        // With no view there is no container yet, so only the saved index changes.
        if (getView() == null) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(String.valueOf(i));
            // Tabs are found by tag; for example, tag "2" is the message tab. The chosen tab is
            // added the first time it is shown and shown again later, and each other tab already
            // added is hidden, so hidden tabs keep their state. An index outside 0 to 3 adds
            // nothing and hides every tab.
            if (i == position && fragment == null) {
                transaction.add(R.id.fl_tab_container, createTab(i), String.valueOf(i));
            } else if (i == position) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            getView().findViewById(TAB_IDS[i]).setSelected(i == position);
        }
        // commitNow applies the change before returning, so the next call's findFragmentByTag sees
        // a tab just added and does not add it twice.
        transaction.commitNow();
    }

    private Fragment createTab(int position) {
        switch (position) {
            case 1:
                return WenZhenFragment.newInstance();
            case 2:
                return MessageFragment.newInstance();
            case 3:
                return HallFragment.newInstance();
            default:
                // Any index other than 1 to 3, including 0, yields the member tab.
                return SignAppFragment.newInstance();
        }
    }
}
