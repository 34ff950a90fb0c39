/*
 * Shows a patient's name and sex taken from the launching intent, and turns four rows into links
 * to web pages about that patient. Each row click builds an intent to CommonWebViewActivity that
 * carries a fixed title and a page URL. The URL's customerId query value comes from
 * getEncodedCustomerId. The back image finishes the activity.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MoreDetailActivity extends BaseActivity {
    /** 返回 */
    @BindView(R.id.img_callback)
    ImageView imgCallback;
    /** 标题栏 */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    PercentRelativeLayout layoutTitle;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;

    /** 患者姓名 */
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    /** 患者签约状态 */
    @BindView(R.id.tv_patient_sign_state)
    TextView tvPatientSignState;
    /** 患者性别 */
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    /** 患者电话 */
    @BindView(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    /** 患者慢病 */
    @BindView(R.id.tv_patient_ckd)
    TextView tvPatientCkd;
    /** 患者治疗方式 */
    @BindView(R.id.tv_patient_treat_methods)
    TextView tvPatientTreatMethods;

    @BindView(R.id.rl_jkda)
    RelativeLayout rlJkda;
    @BindView(R.id.rl_jiwangshi)
    RelativeLayout rlJiwangshi;
    @BindView(R.id.rl_jiazushi)
    RelativeLayout rlJiazushi;
    @BindView(R.id.rl_shenghuofs)
    RelativeLayout rlShenghuofs;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title text is hidden on this screen.
        tvTitle.setVisibility(View.GONE);
        setPatientData();
        tvPatientName.setText(getIntent().getStringExtra("name"));
        tvPatientSex.setText(getIntent().getStringExtra("sex"));
        tvPatientTreatMethods.setText(getIntent().getStringExtra("age"));

        // Every listener is this activity, so each click arrives at onClick and is told apart by
        // view id.
        imgCallback.setOnClickListener(this);
        rlJkda.setOnClickListener(this);
        rlJiwangshi.setOnClickListener(this);
        rlJiazushi.setOnClickListener(this);
        rlShenghuofs.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        // One intent is prepared before the switch; each row case only adds its own url extra and
        // starts it, while the back case finishes without using it.
        Intent intent = new Intent(MoreDetailActivity.this, CommonWebViewActivity.class);
        intent.putExtra("title", "详情");
        switch (v.getId()) {
            //返回
            case R.id.img_callback:
                finish();
                break;
            case R.id.rl_jkda:
                // The customer id is URL-encoded on each click, so an id such as a b&c enters the
                // query as a+b%26c and cannot split it into extra parameters.
                intent.putExtra("url","https://app.health-platform.example/html/tab-my/health_record.html?customerId="+getEncodedCustomerId()+"&auditAuthority=0");
                startActivity(intent);
                break;
            case R.id.rl_jiwangshi:
                intent.putExtra("url","https://app.health-platform.example/html/tab-my/past_history.html?customerId="+getEncodedCustomerId()+"&auditAuthority=0");
                startActivity(intent);
                break;
            case R.id.rl_jiazushi:
                intent.putExtra("url","https://app.health-platform.example/html/tab-my/family_history.html?customerId="+getEncodedCustomerId()+"&auditAuthority=0");
                startActivity(intent);
                break;
            case R.id.rl_shenghuofs:
                intent.putExtra("url","https://app.health-platform.example/html/tab-my/life_style.html?customerId="+getEncodedCustomerId()+"&auditAuthority=0");
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads the customerId extra and encodes it for use in a query string. String.valueOf turns a
     * missing extra into the text null, which is then encoded and sent as is. UTF-8 is a charset
     * every Java platform must support, so the catch only turns the checked exception into an
     * unchecked one.
     */
    private String getEncodedCustomerId() {
        String customerId = String.valueOf(getIntent().getStringExtra("customerId"));
        try {
            return URLEncoder.encode(customerId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 设置患者数据
     */
    private void setPatientData() {
        // Fills name and sex from the intent extras; initView calls it before wiring the click
        // listeners.
        tvPatientName.setText(getIntent().getStringExtra("name"));
        tvPatientSex.setText(getIntent().getStringExtra("sex"));
    }
}
