/*
 * Shows the personal menu screen: the saved name, plus links to personal info, daily management,
 * dispatch changes and logout, with some rows shown or hidden by the auditAuthority preference.
 * Clicks on the listed ids reach onViewClicked, whose switch opens the matching screen. Logout
 * goes through a confirmation dialog into clearUserData, which wipes stored user data and returns
 * to login. Like YaoShiRecipeActivity, it registers with ActivityManage and needs two back presses
 * within 1.5 seconds to close.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.util.ActivityManage;
import com.orhanobut.hawk.Hawk;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.activity.login.LoginActivity;
import com.fenvaro.jkdservice.ui.activity.personal.PersonalActivity;
import com.fenvaro.jkdservice.util.LogUtils;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.RoundImageView;

/**
 * 主任管理
 */

public class ZhuRenActivity extends BaseActivity {

    @BindView(R.id.iv_head_pic)
    RoundImageView ivHeadPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_baseinfo)
    TextView tvBaseinfo;
    @BindView(R.id.tv_my_recipe)
    TextView tvMyRecipe;
    @BindView(R.id.tv_daily_manage)
    TextView tvDailyManage;
    @BindView(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @BindView(R.id.tv_change_phone_number)
    TextView tvChangePhoneNumber;
    @BindView(R.id.tv_paidan_change)
    TextView tvPaidanChange;
    @BindView(R.id.tv_quit)
    TextView tvQuit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvName.setText(PrefUtils.getString(this, "name", ""));
        // Only the value "2" swaps the recipe row for the daily-management and dispatch-change
        // rows; other values keep the layout's default visibility.
        if ("2".equals(PrefUtils.getString(this, "auditAuthority", ""))) {
            tvDailyManage.setVisibility(View.VISIBLE);
            tvPaidanChange.setVisibility(View.VISIBLE);
            tvMyRecipe.setVisibility(View.GONE);
        }
        ActivityManage.addActivity(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_baseinfo, R.id.tv_my_recipe, R.id.tv_daily_manage, R.id.tv_modify_password,
            R.id.tv_change_phone_number, R.id.tv_paidan_change, R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseinfo:
                startActivity(new Intent(ZhuRenActivity.this, PersonalActivity.class));
                break;
            case R.id.tv_daily_manage://日常管理
                // The daily-management screen is a web page whose URL carries the saved token as
                // access_token. deletetitle is sent as a boolean and noKaiFang as the string
                // "true", so the receiver must read each one in that type.
                Intent intent = new Intent(ZhuRenActivity.this, CommonWebViewActivity.class);
                intent.putExtra("deletetitle", true);
                intent.putExtra("noKaiFang", "true");
                intent.putExtra("url", "https://app.clinic.example/html/dispatch/dispatch.html?access_token=" + PrefUtils.getString(this, "token", ""));
                LogUtils.d("https://app.clinic.example/html/dispatch/dispatch.html");
                startActivity(intent);
                break;
            case R.id.tv_paidan_change://派单
                startActivity(new Intent(ZhuRenActivity.this, PaiDanChangeActivity.class));
                break;
            // The negative button has a null listener, so it only dismisses the dialog; only the
            // positive button logs out.
            case R.id.tv_quit:
                // 退出
                AlertDialog quitDialog = new AlertDialog.Builder(this)
                        .setMessage("是否退出？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                clearUserData();
                            }
                        }).create();// 创建对话框

                quitDialog.show();
                break;
        }
    }


    private void clearUserData() {
        // Clears both stores of user data, SharedPreferences through PrefUtils and Hawk, then
        // starts LoginActivity and only after that calls ActivityManage.finishAll. initView
        // registered this activity with ActivityManage.
        PrefUtils.clearAll(this);
        Hawk.deleteAll();
        startActivity(new Intent(ZhuRenActivity.this, LoginActivity.class));
        ActivityManage.finishAll();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Same double-back rule as YaoShiRecipeActivity: firstBackTime starts at 0, so the first press
     * always shows the toast, and a second press within 1500 ms finishes the activity.
     */
    private long firstBackTime;
    private int delay_exit_time = 1500;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondBackTime = System.currentTimeMillis();
                if (secondBackTime - firstBackTime > delay_exit_time) {
                    Toast.makeText(this, R.string.app_exit_toast_msg, Toast.LENGTH_SHORT).show();
                    firstBackTime = secondBackTime;
                    // Returning false after the toast skips super, so the first press does not run
                    // the default back action.
                    return false;
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
