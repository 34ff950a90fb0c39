/*
 * Displays one bundled agreement text full screen, chosen by the int extra "type" (LoginActivity
 * sends 3 and 1). initUtils reads the extra, and initView maps it to a raw resource and a heading,
 * loads that resource as UTF-8 text through getString, and shows a back icon that finishes the
 * activity.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.img_callback)
    ImageView imgCallback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_agreement_type)
    TextView tvAgreementType;
    @BindView(R.id.tv_agreement_details)
    TextView tvAgreementDetails;

    private int type;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initUtils() {
        // Defaults to 0 when the extra is absent; initView reads this value, so it has to be set
        // before initView runs.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        tvSave.setVisibility(View.GONE);
        String agreementType = null;
        int rawId = 0;
        // Each case sets both the raw resource and the heading shown above it, so the text and its
        // title always come from the same case: 1, 2 and 3 map to three different agreements.
        switch (type) {
            case 1:
                rawId = R.raw.fxgzs;
                agreementType = "互联网诊疗风险告知及知情同意书";
                break;
            case 2:
                rawId = R.raw.yhxk;
                agreementType = "壹点问诊APP软件服务平台用户隐私条款";
                break;
            case 3:
                rawId = R.raw.login_service;
                agreementType = "壹点问诊用户注册协议及隐私权政策";
                break;
        }
        InputStream is = getResources().openRawResource(rawId);
        tvAgreementDetails.setText(getString(is));
        tvAgreementType.setText(agreementType);
        iconBack.setVisibility(View.VISIBLE);
        tvTitle.setText("协议详情");
    }

    @Override
    protected void initListener() {
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Reads the stream line by line as UTF-8 and appends "\n" after every line, so a non-empty
     * result always ends with a newline; for example "a\r\nb" becomes "a\nb\n". An IOException is
     * printed and the text read up to that point is returned.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
