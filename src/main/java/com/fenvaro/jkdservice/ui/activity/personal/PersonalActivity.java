/*
 * Shows a profile screen with a back icon, a title-bar text button used for signing out, and rows
 * that each open another activity. PersonalActivity_ViewBinding fills the three view fields and
 * sends each bound click into onWidgetClick, which switches on the view id. Signing out takes
 * three steps in order. logOut shows a confirmation dialog, the positive button calls ChatHelper's
 * logout, and then clearUserData wipes the PrefUtils and Hawk stores, opens LoginActivity and
 * calls ActivityManage.finishAll.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.util.ActivityManage;
import com.orhanobut.hawk.Hawk;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.ui.activity.SysMessageActivity;
import com.fenvaro.jkdservice.ui.activity.login.LoginActivity;
import com.fenvaro.jkdservice.ui.chatui.ChatHelper;
import com.fenvaro.jkdservice.util.LogUtils;
import com.fenvaro.jkdservice.util.PrefUtils;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are assigned by PersonalActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.icon_back)
    ImageView mIconBack;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The tv_save view is reused here as the sign-out button, and its click reaches logOut
        // through onWidgetClick.
        mTvTitle.setText("我的");
        mTvSave.setText("退出");

        // The back icon is made visible, and its click goes through onWidgetClick to finish().
        mIconBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    /**
     * These ids must match the views that PersonalActivity_ViewBinding gives listeners to. Each
     * click arrives here through that class's DebouncingOnClickListener, not through
     * View.OnClickListener.onClick.
     */
    @OnClick({R.id.tv_save, R.id.icon_back, R.id.ll_mojar_info,R.id.ll_basic_info,R.id.ll_zjxx,R.id.ll_sc,R.id.ll_sys_message,R.id.ll_focus,R.id.ll_fans,R.id.ll_medicine})
    @Override
    public void onWidgetClick(View view) {
        // super is called before the switch, so any base handling runs for every id, including ids
        // that match no case.
        super.onWidgetClick(view);

        // Row clicks start a new activity on top and leave this one running. Only icon_back and a
        // confirmed tv_save lead away from it.
        switch (view.getId()) {
            case R.id.ll_basic_info:
                startActivity(new Intent(PersonalActivity.this, BasicInfoActivity.class));
                break;
            case R.id.ll_mojar_info:
                startActivity(new Intent(PersonalActivity.this, MojarInfoActivity.class));
                break;
            case R.id.ll_sc:
                startActivity(new Intent(PersonalActivity.this, ShanChangActivity.class));
                break;
            case R.id.ll_sys_message:
                startActivity(new Intent(PersonalActivity.this, SysMessageActivity.class));
                break;
            case R.id.ll_focus:
                startActivity(new Intent(PersonalActivity.this, FocusActivity.class));
                break;
            case R.id.ll_fans:
                startActivity(new Intent(PersonalActivity.this, FansActivity.class));
                break;
            case R.id.ll_medicine:
                startActivity(new Intent(PersonalActivity.this, MedicineActivity.class));
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.tv_save:
                logOut();
                break;
        }
    }

    //退出环信
    private void logOut() {
        // Nothing is signed out until the positive button is pressed. The negative button has a
        // null listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("是否退出？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ChatHelper.logout gets true as its first argument. The callback only
                        // logs on success, and errors and progress are ignored.
                        ChatHelper.getInstance().logout(true, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                LogUtils.a("环信登出");

                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                        // This call runs right after the chat logout is started, not inside
                        // onSuccess. Local data is therefore cleared and the login screen opened
                        // whether or not the chat sign-out succeeds.
                        clearUserData();
                    }
                })
                .create()
                .show();


    }

    void logout() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.Are_logged_out));
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        ChatHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                pd.dismiss();
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Both local stores, PrefUtils and Hawk, are emptied before LoginActivity is started.
     * finishAll is called after startActivity, so the login screen has already been requested when
     * the tracked activities are finished.
     */
    private void clearUserData() {
        PrefUtils.clearAll(PersonalActivity.this);
        Hawk.deleteAll();

        startActivity(new Intent(PersonalActivity.this, LoginActivity.class));
        ActivityManage.finishAll();
    }
}
