/*
 * Shows the last registration step. initView marks the step indicator and reads the "zzsh" String
 * extra from the launching Intent. initData then uses that value to pick a page. The "0" and "2"
 * pages each have a button that opens RegistStepSecontActivity, and the "2" page also shows the
 * "failInfo" extra when it is present. The "1" page has a button that opens LoginActivity and
 * finishes this activity. initData depends on the mZzsh value set in initView.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;

/**
 * The final registration step. Shows one of three result pages inside commonContainer, chosen by
 * the "zzsh" String extra.
 */
public class RegistStepFourActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_callback)
    ImageView mImgCallback;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_step_two_number)
    TextView mTvStepTwoNumber;
    @BindView(R.id.tv_step_two_content)
    TextView mTvStepTwoContent;
    @BindView(R.id.iv_step_two_jt)
    ImageView mIvStepTwoJt;
    @BindView(R.id.tv_step_three_number)
    TextView mTvStepThreeNumber;
    @BindView(R.id.tv_step_three_content)
    TextView mTvStepThreeContent;
    @BindView(R.id.iv_step_three_jt)
    ImageView mIvStepThreeJt;
    @BindView(R.id.tv_step_four_number)
    TextView mTvStepFourNumber;
    @BindView(R.id.tv_step_four_content)
    TextView mTvStepFourContent;
    @BindView(R.id.iv_step_four_jt)
    ImageView mIvStepFourJt;
    @BindView(R.id.rl_content)
    FrameLayout commonContainer;

    private int zzsh;
    private String mZzsh;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_step_four;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("医生注册");
        // Highlights step three with the bubble background, green text and right arrow. The
        // step-two and step-four views are bound but stay as the layout defines them.
        mTvStepThreeNumber.setBackground(getResources().getDrawable(R.drawable.step_bubble));
        mTvStepThreeContent.setTextColor(getResources().getColor(R.color.color_green));
        mIvStepThreeJt.setImageResource(R.drawable.jiantou_you_icon);
        // Null when the extra is missing. initData calls equals on the literals, so a null value
        // matches no branch and cannot throw.
        mZzsh = getIntent().getStringExtra("zzsh");
    }

    @Override
    protected void initData() {
        // Any other value, including null, leaves commonContainer with whatever the layout put
        // there.
        if ("0".equals(mZzsh)) {
            View view = View.inflate(this, R.layout.layout_pager_shenhezhong, null);
            Button btModifyInfo = (Button) view.findViewById(R.id.bt_modify_info);
            btModifyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This activity is not finished here, so pressing back on the next screen
                    // returns to this page.
                    startActivity(new Intent(RegistStepFourActivity.this, RegistStepSecontActivity.class));
                }
            });
            changeViewTo(view);
        } else if ("1".equals(mZzsh)) {
            View view = View.inflate(this, R.layout.layout_pager_login, null);
            Button btOpenSystem = (Button) view.findViewById(R.id.bt_open_system);
            btOpenSystem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(RegistStepFourActivity.this, LoginActivity.class));
                    // finish removes this page from the back stack, so pressing back on the login
                    // screen does not return here.
                    finish();
                }
            });
            changeViewTo(view);
        } else if ("2".equals(mZzsh)) {
            String failInfo = getIntent().getStringExtra("failInfo");
            View view = View.inflate(this, R.layout.layout_pager_butongguo, null);
            Button btModifyInfo = (Button) view.findViewById(R.id.bt_modify_info);
            TextView tvtishi = (TextView) view.findViewById(R.id.tv_tishi);
            // With no failInfo, tv_tishi keeps its text from the layout.
            if (!TextUtils.isEmpty(failInfo))
                tvtishi.setText("审核提示："+failInfo);
            btModifyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(RegistStepFourActivity.this, RegistStepSecontActivity.class));
                }
            });
            changeViewTo(view);
        }
    }

    public void changeViewTo(View view) {
        // Removing the existing children first means repeated calls replace the page instead of
        // stacking pages inside the FrameLayout.
        commonContainer.removeAllViews();
        commonContainer.addView(view);
    }
}
