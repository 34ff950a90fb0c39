/*
 * Runs the first registration step for a doctor: it collects personal, workplace and contact
 * details, checks them in a fixed order and posts them to the server. Hospital, department and
 * region come back from picker activities through onActivityResult, matched by request code. Sex
 * and job title are chosen in dialogs, and the title list is fetched from the server first.
 * getCode requests an SMS code and starts a 60-second countdown that keeps the code button
 * disabled. On a successful submit, the returned doctor id is stored in preferences, reused as
 * "id" on later submits, and the second step opens.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.fenvaro.jkdservice.bean.BaseRespT;
import com.fenvaro.jkdservice.bean.CityAreaBean;
import com.fenvaro.jkdservice.bean.CityCityBean;
import com.fenvaro.jkdservice.bean.CityProvinceBean;
import com.fenvaro.jkdservice.bean.HospitalBean;
import com.fenvaro.jkdservice.bean.KsBean;
import com.fenvaro.jkdservice.bean.RegistFirstBean;
import com.fenvaro.jkdservice.bean.ZcBean;
import com.fenvaro.jkdservice.ui.activity.select.CityActivity;
import com.fenvaro.jkdservice.ui.activity.select.SelHospitalActivity;
import com.fenvaro.jkdservice.ui.activity.select.SelKsActivity;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistStepFirstActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_step_one_number)
    TextView mTvStepOneNumber;
    @BindView(R.id.tv_step_one_content)
    TextView mTvStepOneContent;
    @BindView(R.id.iv_step_one_jt)
    ImageView mIvStepOneJt;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_sel_sex)
    TextView mTvSelSex;
    @BindView(R.id.tv_hospital)
    TextView hospital;
    @BindView(R.id.tv_sel_ks)
    TextView mTvSelKs;
    @BindView(R.id.tv_sel_zc)
    TextView mTvSelZc;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_experienceLife)
    EditText mEtExperienceLife;
    @BindView(R.id.et_shanchang)
    EditText mEtShanchang;
    @BindView(R.id.et_jieshao)
    EditText mEtJieshao;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_yzm)
    TextView mTvYzm;
    @BindView(R.id.et_yzm_code)
    EditText mEtYzmCode;
    @BindView(R.id.bt_code)
    TextView mBtCode;
    @BindView(R.id.bt_register)
    Button mBtRegister;
    @BindView(R.id.et_hospitalname)
    TextView mHospitalName;

    /**
     * Department returned by SelKsActivity; its ksdm is sent and its ksmc is shown, and regist
     * refuses to continue until ksdm is set.
     */
    private KsBean.InforListBean.KsdmListBean mKsdmBean;

    /**
     * Hospital returned by SelHospitalActivity; its id is sent as officeId.
     */
    private HospitalBean.InforListBean hospitalBean;
    //职称
    private String postTitle;
    private CityProvinceBean.InforListBean mListProvinceBeans;//省份枚举
    private CityCityBean.InforListBean mListCityBeans;//城市枚举
    private CityAreaBean.InforListBean mListAreaBean;//县级市枚举
    /**
     * Filled together from the chosen area in onActivityResult; only areaId is checked before
     * submitting.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Request codes for the three pickers.
     */
    private static final int SWL_KS = 1;
    private static final int SWL_HOSPITAL = 2;
    private static final int SWL_CITY = 3;
    /**
     * "1" for the first dialog choice and "2" for the second; it stays null until one is picked,
     * which blocks regist.
     */
    private String sexCode;//性别

    //倒计时
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Counts 60000 ms down in 1000 ms ticks. Errors from updating the button are printed
        // instead of thrown, so a late tick cannot crash the activity.
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division truncates, so 59400 ms left shows as 59.
                mBtCode.setText(millisUntilFinished / 1000 + "秒");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            try {
                // Only this re-enables the code button after getCode disabled it.
                mBtCode.setEnabled(true);
                mBtCode.setText("重新获取验证码");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_step_first;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Highlights step one of the step indicator.
        mTvTitle.setText("医生注册");
        mTvStepOneNumber.setBackground(getResources().getDrawable(R.drawable.step_bubble));
        mTvStepOneContent.setTextColor(getResources().getColor(R.color.color_green));
        mIvStepOneJt.setImageResource(R.drawable.jiantou_you_icon);
        mIconBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.tv_sel_sex, R.id.tv_hospital, R.id.tv_sel_ks, R.id.tv_sel_zc, R.id.tv_city, R.id.bt_code, R.id.bt_register, R.id.icon_back})
    public void onWidgetClick(View v) {
        // The base class handles the click before the switch dispatches on the view id.
        super.onWidgetClick(v);
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.tv_sel_sex:
                showSelectSingle(this, "选择性别");
                break;
            case R.id.tv_hospital:
                Intent intentHospital = new Intent(RegistStepFirstActivity.this, SelHospitalActivity.class);
                // The request code is how onActivityResult tells which picker answered.
                startActivityForResult(intentHospital, SWL_HOSPITAL);
                overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
                break;
            case R.id.tv_sel_ks:
                Intent intentKs = new Intent(RegistStepFirstActivity.this, SelKsActivity.class);
                startActivityForResult(intentKs, SWL_KS);
                overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
                break;
            case R.id.tv_sel_zc:
                // Fetches the title list first; the dialog opens only after a good response.
                loadData();
                break;
            case R.id.tv_city:
                Intent intentCity = new Intent(RegistStepFirstActivity.this, CityActivity.class);
                startActivityForResult(intentCity, SWL_CITY);
                overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
                break;
            case R.id.bt_code:
                getCode();
                break;
            case R.id.bt_register:
                regist();
                break;
        }
    }

    /**
     * Returns without a dialog when the list is null or empty. Items are built in list order, so
     * the index the user taps maps straight back into mInforList.
     */
    public void showSingleListDialog(List<ZcBean.InforListBean> mInforList) {
        if (mInforList == null || mInforList.size() <= 0)
            return;
        String[] items = new String[mInforList.size()];
        for (int i = 0; i < mInforList.size(); i++) {
            items[i] = mInforList.get(i).label;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择职称").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped position, e.g. 2 picks the third label and stores that
                // entry's value.
                ZcBean.InforListBean bean = mInforList.get(which);
                postTitle = bean.value;
                mTvSelZc.setText(bean.label);
            }
        });
        alertDialog.show();
    }

    /**
     * Sends no parameters; the response is parsed as a ZcBean through the TypeToken.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        HttpRequest.execute(new MyObserver<ZcBean>(RegistStepFirstActivity.this) {
            @Override
            public void onNext(ZcBean bean) {
                super.onNext(bean);
                // Shows the dialog only when the request succeeded and at least one title came
                // back.
                if (bean.success && bean != null && bean.inforList.size() > 0) {
                    showSingleListDialog(bean.inforList);
                }
            }
        }, ApiUrl.ZC_LIST, map, new TypeToken<ZcBean>() {
        }.getType(), this);
    }

    /**
     * Maps the first choice to code "1" and the second to "2"; dismissing the dialog leaves any
     * earlier choice unchanged.
     */
    public void showSelectSingle(Context context, String title) {
        final String[] sexItems = new String[]{"男", "女"};
        new AlertDialog.Builder(context).setTitle(title).
                setItems(sexItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            sexCode = "1";
                            mTvSelSex.setText("男");
                        } else if (which == 1) {
                            sexCode = "2";
                            mTvSelSex.setText("女");
                        }
                    }
                }).create().show();
    }


    // 注册
    private void regist() {
        // Every input is trimmed, so text that is only spaces counts as empty below.
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String goodAt = mEtShanchang.getText().toString().trim();
        String introduction = mEtJieshao.getText().toString().trim();
        String experienceLife = mEtExperienceLife.getText().toString().trim();
        String yzmCode = mEtYzmCode.getText().toString().trim();
        String hospitalName=mHospitalName.getText().toString().trim();

        // Checks stop at the first missing item and name it in a toast, so the user fixes one
        // field at a time in this order.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(experienceLife)) {
            ToastUtils.showShort("请输入临床年限");
            return;
        }
        if (TextUtils.isEmpty(sexCode)) {
            ToastUtils.showShort("请选择性别");
            return;
        }
        if (hospitalBean == null || TextUtils.isEmpty(hospitalBean.id)) {
            ToastUtils.showShort("请选择医院");
            return;
        }
        if (mKsdmBean == null || TextUtils.isEmpty(mKsdmBean.ksdm)) {
            ToastUtils.showShort("请选择科室");
            return;
        }
        if (TextUtils.isEmpty(postTitle)) {
            ToastUtils.showShort("请选择职称");
            return;
        }
        // A region counts as chosen only once a picked area has supplied areaId.
        if (TextUtils.isEmpty(areaId)) {
            ToastUtils.showShort("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(introduction)) {
            ToastUtils.showShort("请输入个人介绍");
            return;
        }
        if (TextUtils.isEmpty(goodAt)) {
            ToastUtils.showShort("请输入个人擅长");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(yzmCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Holds the id stored by an earlier successful submit, so a repeat submit sends it. With
        // none stored, "id" is sent as an empty string rather than left out.
        String doctorId = PrefUtils.getString(this, "doctor_id", "");
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(doctorId)) {
            map.put("id", doctorId);
        } else {
            map.put("id", "");
        }
        map.put("name", name);
        map.put("sex", sexCode);
        map.put("mobile", phone);
        // Taken from the hospital-name text view, not from the picked hospital bean, whose id goes
        // in officeId.
        map.put("hospitalName", hospitalName);
        map.put("vCode", yzmCode);
        map.put("officeId", hospitalBean.id);
        map.put("ksdm", mKsdmBean.ksdm);
        map.put("postTitle", postTitle);
        map.put("experienceLife", experienceLife);
        map.put("grjj", introduction);
        map.put("goodAt", goodAt);
        map.put("province", provinceId);
        map.put("city", cityId);
        map.put("town", areaId);
        // The server's message is shown whether the submit succeeded or not.
        HttpRequest.execute(new MyObserver<RegistFirstBean>(this) {
            @Override
            public void onNext(RegistFirstBean bean) {
                super.onNext(bean);
                ToastUtils.showShort(bean.getRespMsg());
                // Moves on only when the response is a success carrying a non-null id; otherwise
                // the user stays on this form with the toast.
                if (bean.isSuccess() && bean.getObject() != null && bean.getObject().getId() != null) {//资料填写完成
                    PrefUtils.putString(RegistStepFirstActivity.this, "doctor_id", bean.getObject().getId());
                    Intent intent = new Intent(RegistStepFirstActivity.this, RegistStepSecontActivity.class);
                    startActivity(intent);
                    // Finishing this screen means Back from step two does not return to this form.
                    finish();

                }
            }
        }, ApiUrl.REGIST_FIRST, map, new TypeToken<RegistFirstBean>() {
        }.getType(), this);
    }

    //获取验证码
    private void getCode() {
        // Only a non-empty phone is required here; its format is not checked.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        HttpRequest.execute(new MyObserver<BaseRespT>(this) {
            @Override
            public void onNext(BaseRespT bean) {
                super.onNext(bean);
                ToastUtils.showShort(bean.getRespMsg());
                // The button stays disabled until the timer's onFinish, which blocks repeat
                // requests during the countdown.
                if (bean.isSuccess()) {
                    mBtCode.setEnabled(false);
                    timer.start();
                }
            }
        }, ApiUrl.YZM, map, new TypeToken<BaseRespT>() {
        }.getType(), this);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any result that carries a choice is applied. A picker that
        // returns none leaves the earlier choice as it was.
        if (data != null) {
            // For department and hospital, a result without the extra leaves the earlier choice
            // untouched.
            if (requestCode == SWL_KS && data.getSerializableExtra("ksdm") != null) {
                mKsdmBean = (KsBean.InforListBean.KsdmListBean) data.getSerializableExtra("ksdm");
                if (mKsdmBean != null) {
                    mTvSelKs.setText(mKsdmBean.ksmc);
                }
            }
            if (requestCode == SWL_HOSPITAL && data.getSerializableExtra("hospital") != null) {
                hospitalBean = (HospitalBean.InforListBean) data.getSerializableExtra("hospital");
                if (hospitalBean != null) {
                    hospital.setText(hospitalBean.name);
                }
            }
            if (requestCode == SWL_CITY) {
                // A missing extra casts to null, and the guard below then skips the update. The
                // region's full name is shown only when an area was actually returned.
                mListAreaBean = (CityAreaBean.InforListBean) data.getSerializableExtra("citydm");
                String allName = String.valueOf(data.getSerializableExtra("allName"));
                if (mListAreaBean != null) {
                    provinceId = mListAreaBean.provinceId;
                    cityId = mListAreaBean.cityId;
                    areaId = mListAreaBean.id;
                    tvCity.setText(allName);
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep touching the button after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }

    }
}
