/*
 * Shows two edit fields, filled from PrefUtils strings stored under the keys "grjj" and "goodAt",
 * with a back icon that finishes the screen. The screen only reads these values and never writes
 * edits back.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.util.PrefUtils;

public class ShanChangActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_grjj)
    EditText mGrjj;
    @BindView(R.id.et_goodat)
    EditText mGoodat;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shanchang;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("个人介绍及擅长");
        mIconBack.setVisibility(View.VISIBLE);
        // The back click is wired here by hand because ShanChangActivity_ViewBinding binds views
        // only and sets no click listeners.
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String grjj = PrefUtils.getString(this,"grjj","");
        String goodAt = PrefUtils.getString(this,"goodAt","");

        // A missing or empty stored value leaves the field with whatever text or hint the layout
        // gives it.
        if(!TextUtils.isEmpty(grjj)){
            mGrjj.setText(grjj);
        }

        if(!TextUtils.isEmpty(goodAt)){
            mGoodat.setText(goodAt);
        }
    }
}
