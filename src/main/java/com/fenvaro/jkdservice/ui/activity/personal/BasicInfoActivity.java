/*
 * Shows and edits the user's name, sex and phone number. initView fills the fields from
 * preferences and makes the sex field open a two-choice dialog, and initData wires the save text
 * to modifyInfo, which validates the fields and posts them with the stored token. Sex is kept in
 * two forms: sexCode holds the code sent to the server ("1" or "2" from the dialog, or the stored
 * "sex" value), and mTvSex holds the label shown. After a successful save both go back to
 * preferences under "sex" and "sex_label".
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.BaseRespT;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * content 基本信息
 */
public class BasicInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_phone)
    EditText mTvPhone;
    /**
     * Null until a stored "sex" preference or a dialog choice sets it, and it is sent with
     * whatever value it holds at save time.
     */
    private String sexCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_basicinfo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("基本信息");
        mTvSave.setText("保存");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String name = PrefUtils.getString(this, "name", "");
        String phone = PrefUtils.getString(this, "phone", "");
        String sex = PrefUtils.getString(this, "sex_label", "");
        String savedSexCode = PrefUtils.getString(this, "sex", "");
        // An empty stored value leaves the layout's own text in place.
        if (!TextUtils.isEmpty(name)) mTvName.setText(name);
        if (!TextUtils.isEmpty(sex)) mTvSex.setText(sex);
        if (!TextUtils.isEmpty(phone)) mTvPhone.setText(phone);
        if (!TextUtils.isEmpty(savedSexCode)) {
            sexCode = savedSexCode;
        }
        mTvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectSingle(BasicInfoActivity.this, "选择性别");
            }
        });
    }

    @Override
    protected void initData() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyInfo();
            }
        });
    }

    private void modifyInfo() {
        Map<String, String> params = new HashMap<>();
        // The token is read on each save; when none is stored, the default empty string is what
        // gets sent.
        params.put("access_token", PrefUtils.getString(this, "token", ""));
        // These are final so the response callback can write back exactly the values that were
        // sent, not whatever the fields hold when the reply arrives.
        final String name = mTvName.getText().toString().trim();
        final String sex = mTvSex.getText().toString().trim();
        final String phone = mTvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.showShort("请填写性别");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号码");
            return;
        }
        params.put("name", name);
        params.put("sex", sexCode);
        params.put("mobile", phone);
        HttpRequest.execute(new MyProgressSubscriber<BaseRespT>(this){
            @Override
            public void onNext(BaseRespT baseRespT) {
                super.onNext(baseRespT);
                ToastUtils.showShort(baseRespT.getRespMsg());
                // Preferences change only on success, so after a failed save the next initView
                // still shows the previously stored values.
                if (baseRespT.isSuccess()){
                    PrefUtils.putString(BasicInfoActivity.this, "name", name);
                    PrefUtils.putString(BasicInfoActivity.this, "phone", phone);
                    PrefUtils.putString(BasicInfoActivity.this, "sex", sexCode);
                    PrefUtils.putString(BasicInfoActivity.this, "sex_label", sex);
                }
            }
        }, ApiUrl.MODIFI_INFO, params, new TypeToken<BaseRespT>() {}.getType(), this);
    }

    /**
     * Maps the list index to a code: item 0 sets sexCode to "1" and the label to the first item,
     * and item 1 sets "2" and the second. The choice stays in memory only until the user saves.
     */
    public void showSelectSingle(Context context, String title) {
        final String[] items = {"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which==0){
                    sexCode = "1";
                    mTvSex.setText("男");
                }else if (which==1){
                    sexCode = "2";
                    mTvSex.setText("女");
                }
            }
        });
        builder.create().show();
    }
}
