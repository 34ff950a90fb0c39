/*
 * Shows the third registration step, a review-status page chosen by the "zzsh" intent extra.
 * initView highlights the step-three indicator and reads the extra; initData then inflates the
 * page that matches "0", "1" or "2" and puts it into the frame container through changeViewTo. For
 * any other value, or when the extra is missing, the container keeps its layout content. initData
 * relies on initView having already filled mZzsh.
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
import com.fenvaro.jkdservice.ui.activity.MainActivity;

/**
 * 注册第三步
 */
public class RegistStepThreeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.img_callback)
    ImageView mImgCallback;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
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
    /**
     * Holds the one status page at a time; changeViewTo replaces its children.
     */
    @BindView(R.id.rl_content)
    FrameLayout commonContainer;
    /**
     * Status string taken from the intent; only "0", "1" and "2" lead to a page.
     */
    private String mZzsh;
    private int zzsh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //标题
        mTvTitle.setText("医生注册");

        // Marks step three as current by giving its number a bubble background, its label green
        // text, and its arrow a right-pointing image.
        mTvStepThreeNumber.setBackground(getResources().getDrawable(R.drawable.step_bubble));
        mTvStepThreeContent.setTextColor(getResources().getColor(R.color.color_green));
        mIvStepThreeJt.setImageResource(R.drawable.jiantou_you_icon);

        // Null when the starting Intent has no "zzsh" extra.
        mZzsh = getIntent().getStringExtra("zzsh");


    }

    @Override
    protected void initData() {
        // Comparing with the constant first means a null mZzsh simply matches no branch instead of
        // throwing.
        if ("0".equals(mZzsh)) {
            //审核中
            View viewShkz = View.inflate(this, R.layout.layout_pager_shenhezhong, null);
            Button btModifyInfo = (Button) viewShkz.findViewById(R.id.bt_modify_info);
            btModifyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This activity is not finished here, so Back from step two comes back to this
                    // status page.
                    startActivity(new Intent(RegistStepThreeActivity.this,RegistStepSecontActivity.class));
                }
            });
            changeViewTo(viewShkz);
        } else if ("1".equals(mZzsh)) {
            //审核通过
            View view = View.inflate(this, R.layout.layout_pager_tongguo, null);
            Button open_system = (Button) view.findViewById(R.id.bt_open_system);
            open_system.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing after opening the main screen takes this page off the back stack,
                    // so Back does not come back to it.
                    startActivity(new Intent(RegistStepThreeActivity.this, MainActivity.class));
                    finish();
                }
            });
            changeViewTo(view);
        } else if ("2".equals(mZzsh)) {
            //审核不通过
            String failInfo = getIntent().getStringExtra("failInfo");

            View view = View.inflate(this, R.layout.layout_pager_butongguo, null);
            Button btModifyInfo = (Button) view.findViewById(R.id.bt_modify_info);
            TextView tv_tishi= (TextView) view.findViewById(R.id.tv_tishi);
            // When failInfo is null or empty, the layout's own text in tv_tishi stays as it is.
            if(!TextUtils.isEmpty(failInfo)){
                tv_tishi.setText("审核提示："+failInfo);
            }
            btModifyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(RegistStepThreeActivity.this, RegistStepSecontActivity.class));
                }
            });
            changeViewTo(view);
        }
    }

    /**
     * Removing the old children first keeps a single page in the container, so calling this again
     * swaps pages rather than stacking them.
     */
    public void changeViewTo(View view) {
        commonContainer.removeAllViews();
        commonContainer.addView(view);
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain rl_content and the step-indicator views that the binding class
        // looks up, or binding throws.
        return R.layout.activity_regist_step_three;
    }
}
