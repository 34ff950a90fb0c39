/*
 * Shows prescription records as four titled tabs over a ViewPager, choosing the screen title and
 * tab fragments from the auditAuthority preference. onCreate finds the views by id and fills the
 * fragment and title lists. It then hands both lists to YaoShiChuFangAdapter before the tab bar is
 * set up from the pager. It also stores itself in the static instance field, registers with
 * ActivityManage, and closes only on a second back press within 1.5 seconds.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralledor.core.util.ActivityManage;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.YaoShiChuFangAdapter;
import com.fenvaro.jkdservice.app.CommonUtil;
import com.fenvaro.jkdservice.ui.activity.personal.PersonalActivity;
import com.fenvaro.jkdservice.ui.fragment.yaoshifragment.YaoShiAllFragment;
import com.fenvaro.jkdservice.ui.fragment.yaoshifragment.YaoShiBHFragment;
import com.fenvaro.jkdservice.ui.fragment.yaoshifragment.YaoShiEdFragment;
import com.fenvaro.jkdservice.ui.fragment.yaoshifragment.YaoShiWaitFragment;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 我的处方
 */

public class YaoShiRecipeActivity extends SupportActivity{

    /**
     * Holds the most recently created instance; onCreate sets it and nothing here clears it.
     */
    public static YaoShiRecipeActivity instance = null;
    TextView tvTitle;
    ImageView iconBack;
    ViewPager viewPager;
    TabLayout tablayout;
    TextView tvSave;
    private List<String> list_Title;
    private List<Fragment> fragmentList;
    private String auditAuthority;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recipe);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        iconBack = (ImageView) findViewById(R.id.icon_back);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setText("我的");

        instance = this;

        // "0" titles the screen as prescription records and "1" as review records; any other value
        // leaves the layout's default title.
        auditAuthority = PrefUtils.getString(getBaseContext(), "auditAuthority", "");
        if("0".equals(auditAuthority)){
            tvTitle.setText("处方记录");
        }else if("1".equals(auditAuthority)){
            tvTitle.setText("审方记录");
        }

        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        // Fragments are added only for "1", while the four tab titles below are added in every
        // case, in the same order as these fragments.
        if("1".equals(auditAuthority)){
            fragmentList.add(new YaoShiAllFragment());
            fragmentList.add(new YaoShiWaitFragment());
            fragmentList.add(new YaoShiEdFragment());
            fragmentList.add(new YaoShiBHFragment());
        }


        list_Title.add("全部");
        list_Title.add("待审核");
        list_Title.add("已审核");
        list_Title.add("驳回");


        viewPager.setAdapter(new YaoShiChuFangAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        tablayout.setupWithViewPager(viewPager);
        ActivityManage.addActivity(this);
        // The three CommonUtil loaders are called with this activity as context once the pager is
        // set up.
        CommonUtil.loadPinlv(this);
        CommonUtil.loadUsage(this);
        CommonUtil.loadJldw(this);
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YaoShiRecipeActivity.this,PersonalActivity.class));
            }
        });
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long firstBackTime;
    private int delay_exit_time = 1500;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example: a press at time t and another at t+1000 ms finishes the activity, since
                // 1000 is not above 1500; a second press at t+2000 ms only shows the toast again
                // and restarts the window.
                long secondBackTime = System.currentTimeMillis();
                if (secondBackTime - firstBackTime > delay_exit_time) {
                    Toast.makeText(this, R.string.app_exit_toast_msg, Toast.LENGTH_SHORT).show();
                    firstBackTime = secondBackTime;
                    // Returning false here skips super, so the first press does not run the
                    // default back action.
                    return false;
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
