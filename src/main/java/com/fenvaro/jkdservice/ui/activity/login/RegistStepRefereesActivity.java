/*
 * Handles the optional referrer step of registration. Clicking bt_submit with an empty referee
 * field skips ahead to RegistStepFourActivity. Otherwise referees sends the stored doctor id and
 * the referrer name, and a successful reply opens RegistStepThreeActivity and finishes this
 * activity. The mZzsh value from the launching Intent is forwarded on both paths.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.RegistRefereesBean;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐人信息
 */
public class RegistStepRefereesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_step_tuijian_number)
    TextView mTvStepRefereesNumber;
    @BindView(R.id.tv_step_tuijian_content)
    TextView mTvStepRefereesContent;
    @BindView(R.id.iv_step_tuijian_jt)
    ImageView mIvStepRefereesJt;
    @BindView(R.id.tv_referees)
    TextView mTvReferees;

    /**
     * Carried over from the previous step and passed on unchanged.
     */
    private String mZzsh;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_step_referees;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("医生注册");
        mTvStepRefereesNumber.setBackground(getResources().getDrawable(R.drawable.step_bubble));
        mTvStepRefereesContent.setTextColor(getResources().getColor(R.color.color_green));
        mIvStepRefereesJt.setImageResource(R.drawable.jiantou_you_icon);
        mZzsh = getIntent().getStringExtra("zzsh");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // trim makes whitespace-only input count as empty. This path leaves the activity
                // on the back stack, unlike the success path in referees.
                if (mTvReferees.getText().toString().trim().equals("")) {
                    startActivity(new Intent(this, RegistStepFourActivity.class).putExtra("zzsh", mZzsh));
                } else {
                    referees();
                }
                break;
        }
    }

    /**
     * 推荐人信息
     */
    private void referees() {
        String referee = mTvReferees.getText().toString().trim();
        // Falls back to an empty id when no "doctor_id" was saved, and the request is still sent
        // with it.
        String doctorId = PrefUtils.getString(this, "doctor_id", "");
        Map<String, String> params = new HashMap<>();
        params.put("id", doctorId);
        params.put("referrerName", referee);
        // The Gson TypeToken carries the RegistRefereesBean type, which matches the type argument
        // of MyObserver.
        HttpRequest.execute(new MyObserver<RegistRefereesBean>(this) {
            @Override
            public void onNext(RegistRefereesBean t) {
                super.onNext(t);
                // A reply whose isSuccess is false leaves the user on this screen with the entered
                // name.
                if (t.isSuccess()) {
                    startActivity(new Intent(RegistStepRefereesActivity.this, RegistStepThreeActivity.class).putExtra("zzsh", mZzsh));
                    finish();
                }
            }
        }, ApiUrl.REFEREES, params, new TypeToken<RegistRefereesBean>() {
        }.getType(), this);
    }
}
