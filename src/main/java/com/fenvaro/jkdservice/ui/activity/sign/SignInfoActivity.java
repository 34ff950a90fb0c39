/*
 * Shows one member's profile, taken from the serialized "bean" extra, and offers actions on that
 * member: a prescribing screen, signing and prescription records, health pages in a web view, a
 * chat, and toggling follow state. initView fills the header from the bean and then calls
 * FocusData, which asks the server for the follow state and writes ifConcern and ifConcernCus back
 * into mBean while setting the follow label. onWidgetClick routes the bound clicks, and a tap on
 * the follow label calls seleData, which picks a request from those same two flags and updates
 * them and the label on success. seleData therefore relies on FocusData or an earlier toggle
 * having set the flags.
 */
package com.fenvaro.jkdservice.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.bean.CustomerBean;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.ui.activity.OpenDrugActivity;
import com.fenvaro.jkdservice.ui.activity.WebViewActivity;
import com.fenvaro.jkdservice.ui.chatui.ChatHelper;
import com.fenvaro.jkdservice.ui.chatui.ui.ChatActivity;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.LoadImageUtil;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class SignInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.ll_sex_bg)
    LinearLayout mLlSexBg;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_focus_name)
    TextView mTvFocusName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Member passed in by the caller; the click handlers and both requests read its id, and its
     * two follow flags are the only state shared between FocusData and seleData.
     */
    private SignBean.InforListBean mBean;
    private String ifgzcus;
    private String ifgz;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_info;
    }

    /**
     * Nothing to do here: all loading starts from initView, once the bean is known.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("会员信息");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the extra is absent, the header stays blank and no follow state is fetched.
        mBean = (SignBean.InforListBean) getIntent().getSerializableExtra("bean");
        if (mBean != null) {
            mTvName.setText(mBean.name + "");
            mTvPhone.setText(mBean.tel + "");
            // A missing age is shown as "0"; any other value is shown through string
            // concatenation.
            if (mBean.age == null) {
                mTvAge.setText("0");
            } else {
                mTvAge.setText(mBean.age + "");
            }
            LoadImageUtil.loadPersonalHead(this, mBean.photoImgPath, mIvHead);
            // Only sex "1" gets the male icon; any other value, including null, gets the female
            // icon and the female text color on the age.
            if ("1".equals(mBean.sex)) {
                mIvSex.setBackgroundResource(R.drawable.nan_icon);
            } else {
                mIvSex.setBackgroundResource(R.drawable.nv_icon);
                mTvAge.setTextColor(getResources().getColor(R.color.sex_nv));//设置女性文字颜色
            }
            FocusData();
        }
    }

    @OnClick({R.id.ll_sign_kf, R.id.ll_sign_qy, R.id.ll_sign_cf, R.id.ll_tjsh, R.id.jiwang_shi,
            R.id.tv_focus_name, R.id.jiankang_dangan, R.id.jiazu_shi, R.id.shenghuo_fangshi,
            R.id.chat})
    @Override
    public void onWidgetClick(View view) {
        super.onWidgetClick(view);
        // This web-view intent is built on every click but used only by the four health-page
        // cases, which each add their own url.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "详情");
        switch (view.getId()) {
            case R.id.ll_sign_kf:
                // Passes the member's age, sex name, address, name and id on to the prescribing
                // screen as extras.
                Intent intentCreat = new Intent(this, OpenDrugActivity.class);
                intentCreat.putExtra("age", mBean.age);
                intentCreat.putExtra("sex", mBean.sexName);
                intentCreat.putExtra("address", mBean.address);
                intentCreat.putExtra("name", mBean.name);
                intentCreat.putExtra("customerId", mBean.id);
                startActivity(intentCreat);
                break;
            case R.id.ll_sign_qy:
                startActivity(new Intent(this, SignRecordActivity.class)
                        .putExtra("customerId", mBean.id));
                break;
            // Both record screens get only the member id, which the prescription list reads back
            // as its customerId extra.
            case R.id.ll_sign_cf:
                startActivity(new Intent(this, SignCFRrcord.class)
                        .putExtra("customerId", mBean.id));
                break;
            case R.id.ll_tjsh:
                // The exam data page address is the Api.TJSH prefix with the member id appended.
                if (mBean != null)
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("url", Api.TJSH + mBean.id).putExtra("title", "体检数据"));
                break;
            case R.id.tv_focus_name:
                seleData();
                break;
            // Each of the four health pages follows one pattern: a fixed page address with the
            // member id and auditAuthority set to 0 as query parameters.
            case R.id.jiankang_dangan://查看健康档案
                intent.putExtra("url", "https://app.clinic.example/html/tab-my/health_record.html?customerId="
                        + mBean.id + "&auditAuthority=0");
                startActivity(intent);
                break;
            case R.id.jiwang_shi://查看既往史
                intent.putExtra("url", "https://app.clinic.example/html/tab-my/past_history.html?customerId="
                        + mBean.id + "&auditAuthority=0");
                startActivity(intent);
                break;
            case R.id.jiazu_shi://查看家族史详情
                intent.putExtra("url", "https://app.clinic.example/html/tab-my/family_history.html?customerId="
                        + mBean.id + "&auditAuthority=0");
                startActivity(intent);
                break;
            case R.id.shenghuo_fangshi://查看生活方式详情
                intent.putExtra("url", "https://app.clinic.example/html/tab-my/life_style.html?customerId="
                        + mBean.id + "&auditAuthority=0");
                startActivity(intent);
                break;
            case R.id.chat://聊天窗口
                Intent chatIntent = new Intent(this, ChatActivity.class);
                // Chat needs a name; without one a toast asks to have the phone number maintained
                // by an administrator and no chat opens. Otherwise the name, photo and id are
                // stored through ChatHelper before the chat screen starts.
                if (!TextUtils.isEmpty(mBean.name)) {
                    chatIntent.putExtra("userId", mBean.id);
                    chatIntent.putExtra("userName", mBean.name);
                    chatIntent.putExtra("headUrl", mBean.photoImgPath);
                    ChatHelper.getInstance().saveUserInfo(mBean.name, mBean.photoImgPath, mBean.id);
                    startActivity(chatIntent);
                } else {
                    ToastUtils.showLong("对方暂不支持聊天，请联系管理员维护手机号");
                }
                break;
        }
    }

    /**
     * Chooses among three requests to the same endpoint by the current flags and, on success,
     * updates ifConcernCus and the label so the next tap takes another branch. Example: ifConcern
     * "1" with ifConcernCus "0" takes the first branch, sends "0", and success sets ifConcernCus
     * to "1" with the mutual label; the next tap takes the third branch, sends "1", and success
     * resets it to "0" with the plain follow label. A flag value other than null, "0" or "1"
     * matches no branch, so nothing is sent.
     */
    private void seleData() {
        // The member follows the doctor but the doctor does not follow back, so following now
        // makes it mutual.
        if ("1".equals(mBean.ifConcern) && !"1".equals(mBean.ifConcernCus)) {
            Map<String, String> parm = new HashMap();
            String doctor_id = PrefUtils.getString(this, "doctor_id", "");
            parm.put("access_token", PrefUtils.getString(this, "token", ""));
            parm.put("IfConcernCus", "0");
            parm.put("customerId", mBean.id);
            parm.put("doctorId", doctor_id);
            HttpRequest.execute(new MyProgressSubscriber<CustomerBean>(this) {
                @Override
                public void onNext(CustomerBean bean) {
                    super.onNext(bean);
                    if (bean.success) {
                        mBean.ifConcernCus = "1";
                        mTvFocusName.setText("互相关注");
                    }
                }
            }, ApiUrl.CANCELFOCUS, parm, new TypeToken<CustomerBean>() {
            }.getType(), this);
        } else if ("0".equals(mBean.ifConcernCus) || mBean.ifConcernCus == null) {
            // The doctor does not follow yet (flag "0" or unset): the current flag is sent as is,
            // and success marks the member as followed.
            Map<String, String> parm = new HashMap();
            String doctor_id = PrefUtils.getString(this, "doctor_id", "");
            parm.put("access_token", PrefUtils.getString(this, "token", ""));
            parm.put("IfConcernCus", mBean.ifConcernCus);
            parm.put("customerId", mBean.id);
            parm.put("doctorId", doctor_id);
            HttpRequest.execute(new MyProgressSubscriber<CustomerBean>(this) {
                @Override
                public void onNext(CustomerBean bean) {
                    super.onNext(bean);
                    if (bean.success) {
                        mBean.ifConcernCus = "1";
                        mTvFocusName.setText("已关注");
                    }
                }
            }, ApiUrl.CANCELFOCUS, parm, new TypeToken<CustomerBean>() {
            }.getType(), this);
        } else if ("1".equals(mBean.ifConcernCus)) {
            // The doctor already follows: sending "1" and succeeding unfollows, resetting the flag
            // to "0".
            Map<String, String> parm = new HashMap();
            String doctor_id = PrefUtils.getString(this, "doctor_id", "");
            parm.put("access_token", PrefUtils.getString(this, "token", ""));
            parm.put("IfConcernCus", mBean.ifConcernCus);
            parm.put("customerId", mBean.id);
            parm.put("doctorId", doctor_id);
            HttpRequest.execute(new MyProgressSubscriber<CustomerBean>(this) {

                @Override
                public void onNext(CustomerBean bean) {
                    super.onNext(bean);
                    if (bean.success) {
                        mBean.ifConcernCus = "0";
                        mTvFocusName.setText("关注");
                    }
                }
            }, ApiUrl.CANCELFOCUS, parm, new TypeToken<CustomerBean>() {
            }.getType(), this);
        }
    }

    /**
     * Fetches the follow relationship between the stored doctor id and this member, reading only
     * the first entry of the returned list.
     */
    private void FocusData() {
        Map<String, String> parm = new HashMap();
        String doctor_id = PrefUtils.getString(this, "doctor_id", "");
        parm.put("access_token", PrefUtils.getString(this, "token", ""));
        parm.put("doctorId", doctor_id);
        parm.put("customerId", mBean.id);
        HttpRequest.execute(new MyObserver<SignBean>(this) {

            @Override
            public void onNext(SignBean bean) {
                super.onNext(bean);
                if (bean.success == true) {
                    // Both flags "1" gives the mutual label; ifConcernCus "1" alone gives the
                    // followed label and leaves ifConcern as it was; any other pair is copied as
                    // returned and the plain follow label shows.
                    if ("1".equals(bean.inforList.get(0).ifConcern) && "1".equals(bean.inforList.get(0).ifConcernCus)) {
                        mBean.ifConcern = "1";
                        mBean.ifConcernCus = "1";
                        mTvFocusName.setText("互相关注");
                    } else if ("1".equals(bean.inforList.get(0).ifConcernCus)) {
                        mBean.ifConcernCus = "1";
                        mTvFocusName.setText("已关注");
                    } else {
                        mBean.ifConcern = bean.inforList.get(0).ifConcern;
                        mBean.ifConcernCus = bean.inforList.get(0).ifConcernCus;
                        mTvFocusName.setText("关注");
                    }
                } else {
                    // On an unsuccessful response a missing list resets both flags to "0", so a
                    // later tap takes seleData's not-yet-followed branch; the label reads plain
                    // follow in either case.
                    if (bean.inforList == null) {
                        mBean.ifConcern = "0";
                        mBean.ifConcernCus = "0";
                    } else {
                        mBean.ifConcern = bean.inforList.get(0).ifConcern;
                        mBean.ifConcernCus = bean.inforList.get(0).ifConcernCus;
                    }
                    mTvFocusName.setText("关注");
                }

            }
        }, ApiUrl.SELECTIS, parm, new TypeToken<SignBean>() {
        }.getType(), this);
    }
}
