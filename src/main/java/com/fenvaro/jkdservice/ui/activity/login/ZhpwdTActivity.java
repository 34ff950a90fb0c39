/*
 * Second step of password recovery. It reads the phone number passed in the launching intent and,
 * when the commit button is pressed, checks the two new-password entries and posts them with that
 * number to the ZHPWD_T endpoint. initView stores the extra in mPhone, initData wires the button
 * to pwd(), and pwd() reads mPhone, so the extra must be present in the intent that starts this
 * activity. The activity closes itself only when the server reports success.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.BaseRespT;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.StringUtil;
import com.fenvaro.jkdservice.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * content 找回密码页面 - 第二个页面
 */
public class ZhpwdTActivity extends BaseActivity {
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_t)
    EditText mEtPwdT;
    @BindView(R.id.bt_commit)
    Button mBtCommit;
    private String mPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zhpwdt;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getStringExtra returns null when the "phone" extra is missing; pwd() then stops at its
        // empty-phone check.
        mPhone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initData() {
        mBtCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwd();
            }
        });
    }

    /**
     * The checks run in order, and each stops at the first failure with a toast: empty new
     * password, empty confirmation, mismatch, then missing phone. Both entries are trimmed first,
     * so " abc" and "abc " count as equal.
     */
    private void pwd() {
        String pwd = mEtPwd.getText().toString().trim();
        String pwdt = mEtPwdT.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(pwdt)) {
            ToastUtils.showShort("请确认新密码");
            return;
        }
        if (!pwd.equals(pwdt)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("手机号为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mPhone);
        // By this point pwd equals pwdt, so both parameters are built from the same text.
        params.put("newPassword", StringUtil.getMd5Value(pwd));
        params.put("newPasswordSec", StringUtil.getMd5Value(pwdt));
        HttpRequest.execute(new MyProgressSubscriber<BaseRespT>(this){
            @Override
            public void onNext(BaseRespT baseRespT) {
                super.onNext(baseRespT);
                ToastUtils.showShort(baseRespT.getRespMsg());
                if (baseRespT.isSuccess()){
                    finish();
                }
            }
        }, ApiUrl.ZHPWD_T, params, new TypeToken<BaseRespT>() {}.getType(), this);
    }
}
