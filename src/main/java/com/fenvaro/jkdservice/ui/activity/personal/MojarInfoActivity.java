/*
 * Fetches one record of professional information using the stored token and copies six of its text
 * fields into six TextViews. initView sets the header and the back button, and initData sends the
 * single request. There is no paging or refresh. Each field is written only when the value is
 * non-empty, so a blank value leaves the text that the layout already shows.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.ZyxxBean;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 从业信息
 */
public class MojarInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_yiyuan)
    TextView mTvYiyuan;
    @BindView(R.id.tv_keshi)
    TextView mTvKeshi;
    @BindView(R.id.tv_zhicheng)
    TextView mTvZhicheng;
    @BindView(R.id.tv_lcnx)
    TextView mTvLcnx;
    @BindView(R.id.tv_zczsbh)
    TextView mTvZczsbh;
    @BindView(R.id.tv_zyzsbh)
    TextView mTvZyzsbh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("专业信息");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        
    }

    @Override
    protected void initData() {
        loadData();
    }

    //请求网络
    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        // Only the token is sent; an empty string goes out when no token is stored.
        map.put("access_token", PrefUtils.getString(this, "token", ""));
        HttpRequest.execute(new MyObserver<ZyxxBean>(this) {
            @Override
            public void onNext(ZyxxBean beans) {
                super.onNext(beans);
                // A failed answer changes nothing on screen.
                if (beans.success) {
                    // An exception while filling views is printed, and the fields after the
                    // failing one are left as they were.
                    try {
                        if (beans.object != null) {
                            ZyxxBean.ObjectBean zyxxBean = beans.object;
                            // TextUtils.isEmpty is true for both null and "", so either case keeps
                            // the existing text.
                            if (!TextUtils.isEmpty(zyxxBean.officeName)) {
                                mTvYiyuan.setText(zyxxBean.officeName);
                            }
                            if (!TextUtils.isEmpty(zyxxBean.ksdmLabel)) {
                                mTvKeshi.setText(zyxxBean.ksdmLabel);
                            }
                            if (!TextUtils.isEmpty(zyxxBean.postTitleLabel)) {
                                mTvZhicheng.setText(zyxxBean.postTitleLabel);
                            }

                            if (!TextUtils.isEmpty(zyxxBean.experienceLife)) {
                                mTvLcnx.setText(zyxxBean.experienceLife);
                            }
                            if (!TextUtils.isEmpty(zyxxBean.cyzgbm)) {
                                mTvZczsbh.setText(zyxxBean.cyzgbm);
                            }
                            if (!TextUtils.isEmpty(zyxxBean.zyzgzbm)) {
                                mTvZyzsbh.setText(zyxxBean.zyzgzbm);
                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }, ApiUrl.ZYXX, map, new TypeToken<ZyxxBean>() {
        }.getType(), this);
    }


    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every id that MojarInfoActivity_ViewBinding looks up.
        return R.layout.activity_mojarinfo;
    }
}
