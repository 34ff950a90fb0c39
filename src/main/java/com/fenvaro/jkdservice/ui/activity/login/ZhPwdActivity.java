/*
 * Runs the first step of password recovery. Tapping tv_yzm checks the phone field and asks the
 * server for a verification code; on success the tap target is disabled and a 60-second countdown
 * starts. Tapping commit sends the phone number and code to the password endpoint; on success it
 * cancels the countdown, opens ZhpwdTActivity with the phone number, and finishes. getCode, pwd
 * and onDestroy all use the same timer field.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.BaseRespT;
import com.fenvaro.jkdservice.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ZhPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_yzm)
    TextView mTvYzm;
    @BindView(R.id.bt_commit)
    Button mBtCommit;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mTvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        mBtCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd();
            }
        });
    }

    private void getCode() {
        Map<String, String> params = new HashMap<>();
        String phone = mEtPhone.getText().toString().trim();
        // An empty or whitespace-only phone number stops here, so no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        params.put("mobile", phone);
        HttpRequest.execute(new MyObserver<BaseRespT>(this) {
            @Override
            public void onNext(BaseRespT baseResp) {
                super.onNext(baseResp);
                // The server's message is shown whether or not the request succeeded.
                ToastUtils.showShort(baseResp.getRespMsg());
                if (baseResp.isSuccess()) {
                    //验证码获取成功 倒计时
                    mTvYzm.setEnabled(false);
                    timer.start();
                }
            }
        }, ApiUrl.YZM, params, new TypeToken<BaseRespT>() {
        }.getType(), this);
    }

    /**
     * Set up once at construction and started only after a successful code request; it runs for
     * 60000 ms with a tick each 1000 ms.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45500 ms left shows "45秒".
            mTvYzm.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mTvYzm.setEnabled(true);//可以点击
            mTvYzm.setText("重新获取验证码");
        }
    };

    private void pwd() {
        // Declared final so the response callback can pass the phone number on to the next screen.
        final String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("vCode", code);
        HttpRequest.execute(new MyObserver<BaseRespT>(this) {
            @Override
            public void onNext(BaseRespT baseResp) {
                super.onNext(baseResp);
                ToastUtils.showShort(baseResp.getRespMsg());
                if (baseResp.isSuccess()) {
                    // Stopped before finishing so later ticks do not update a view on a screen
                    // that is closing.
                    timer.cancel();
                    //跳转到下一步
                    startActivity(new Intent(ZhPwdActivity.this, ZhpwdTActivity.class).putExtra("phone", phone));
                    finish();

                }
            }
        }, ApiUrl.ZHPWD, params, new TypeToken<BaseRespT>() {
        }.getType(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops onTick and onFinish from touching mTvYzm after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zhpwd;
    }
}
