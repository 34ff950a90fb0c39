/*
 * Runs a login screen that shows an image captcha and a tappable consent sentence, requests
 * runtime permissions, and fills in the phone number saved by the last successful login. The login
 * button validates the input and posts the credentials to ApiUrl.LOGIN. The response decides where
 * the user goes next: zzsh and isFirst pick a registration step, and auditAuthority picks a home
 * screen. The ltsFunction codes are stored as Hawk flags. The failure counter count is shared by
 * login() and the response callback: from the third failure on, the captcha must match before a
 * request is sent, and from the sixth a dialog offers password recovery.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.orhanobut.hawk.Hawk;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.app.CommonUtil;
import com.fenvaro.jkdservice.bean.BaseRespT;
import com.fenvaro.jkdservice.bean.LoginBean;
import com.fenvaro.jkdservice.chat.StartChatP2P;
import com.fenvaro.jkdservice.ui.activity.MainActivity;
import com.fenvaro.jkdservice.ui.activity.YaoShiRecipeActivity;
import com.fenvaro.jkdservice.ui.activity.ZhuRenActivity;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.KeyBoardUtils;
import com.fenvaro.jkdservice.util.LogUtils;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.StringUtil;
import com.fenvaro.jkdservice.util.ToastUtils;
import com.fenvaro.jkdservice.util.UpdateAppHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.bt_regist)
    Button mBtRegist;
    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.tv_login_agreement_context)
    TextView tv_agreement_context;
    @BindView(R.id.cb_login_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.et_box)
    LinearLayout mBox;
    @BindView(R.id.et_yzm)
    EditText mEyYzm;
    @BindView(R.id.image_yzm)
    ImageView mImageYzm;
    /**
     * Set by getCode(), which initView calls, so it is non-null before login() compares typed text
     * against codeUtils.getCode().
     */
    private CodeUtils codeUtils;
    /**
     * Captcha text the user typed; it is read only once count has reached 3.
     */
    private String codeStr;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setArgeementStyle();
        getCode();
    }

    /**
     * Called at start-up, when the captcha image is tapped, and after failed logins, so the image
     * on screen changes each of those times. login() matches input against codeUtils.getCode()
     * ignoring case, so "aB3x" and "AB3X" both pass.
     */
    private void getCode() {
        // 获取验证码图片
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        mImageYzm.setImageBitmap(bitmap);
    }

    /**
     * Only the two bracketed titles in the consent sentence react to taps, and both share one
     * highlight colour.
     */
    private void setArgeementStyle() {
        SpannableStringBuilder agreement = new SpannableStringBuilder();
        agreement.append("已阅读并同意《壹点问诊用户注册协议及隐私权政策》、《互联网诊疗风险告知及知情同意书》");
        ClickableSpan register = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println("dddddd");
                startActivity(new Intent(LoginActivity.this, AgreementActivity.class).putExtra("type", 3));
                System.out.println("dddddd");
            }

            // Does not call super, so the span skips ClickableSpan's default link styling; its
            // colour comes only from colorSpan below.
            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan record = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println("wwww");
                startActivity(new Intent(LoginActivity.this, AgreementActivity.class).putExtra("type", 1));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#20d3b3"));
        // Offsets are counted in characters: the six leading characters occupy 0–5, the first
        // bracketed title with its brackets runs from 6 up to 24 (exclusive) and opens type 3, and
        // the second runs from 25 to the end (42) and opens type 1. The separator at 24 stays
        // untappable. Any edit to the sentence means recounting these numbers.
        agreement.setSpan(register, 6, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(record, 25, "已阅读并同意《壹点问诊用户注册协议及隐私权政策》、《互联网诊疗风险告知及知情同意书》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers 6 to 42, so the separator between the titles is coloured too, even though it is
        // not clickable.
        agreement.setSpan(colorSpan, 6, "已阅读并同意《壹点问诊用户注册协议及隐私权政策》、《互联网诊疗风险告知及知情同意书》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod. The
        // transparent highlight stops a coloured box from flashing over the tapped title.
        tv_agreement_context.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement_context.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tv_agreement_context.setText(agreement);
    }

    @Override
    protected void initData() {
        // The permission request does not block what follows; the version check, the database copy
        // and the phone pre-fill run at once.
        permission();
        UpdateAppHelper.checkVersion(this, ApiUrl.VERSION);

        CommonUtil.copyDatabase(this, "drug.db");
        String phone = PrefUtils.getString(this, "phone", "");
        // "phone" is written after a successful login, so a returning user finds the number
        // already filled in.
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
            mEtPassword.setFocusable(true);
        }
        // Any key event delivered to the phone field clears the password. Returning false lets the
        // key still reach the field.
        mEtPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                mEtPassword.setText("");
                return false;
            }
        });
    }

    /**
     * Asks for three runtime permissions. Granting does nothing further and denying only shows a
     * toast, so login works either way.
     */
    private void permission() {
        AndPermission.with(this)
                .runtime()
                .permission(
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort("请授予权限，以免影响正常使用");
                    }
                }).start();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    @OnClick({R.id.bt_regist, R.id.bt_login, R.id.image_yzm})
    public void onWidgetClick(View view) {
        super.onWidgetClick(view);
        switch (view.getId()) {
            case R.id.bt_regist:
                startActivity(new Intent(LoginActivity.this, RegistStepFirstActivity.class));
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.image_yzm:
                getCode();
                break;
        }

    }

    /**
     * Counts failed login responses on this screen and is never reset in this class. It is read
     * before sending (captcha gate) and after a failure (toasts, captcha refresh, recovery
     * dialog).
     */
    int count = 0;

    /**
     * Checks run in order: phone, password, agreement checkbox, then the captcha once count is at
     * least 3. The first check that fails shows a toast and returns without sending a request.
     */
    private void login() {
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String pushId = PushServiceFactory.getCloudPushService().getDeviceId();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (!cb_agreement.isChecked()) {
            ToastUtils.showShort("请先阅读并同意用户协议以及风险告知书");
            return;
        }
        // mBox is made visible only here, so the captcha field appears once count has reached 3. A
        // blank field or a mismatch returns before any request, and a mismatch also swaps in a new
        // image so the same guess can't be retried.
        if (count >= 3) { // 失败三次后，验证码核对无误才发出登录请求
            mBox.setVisibility(View.VISIBLE);
            codeStr = mEyYzm.getText().toString().trim();
            if (codeStr == null || TextUtils.isEmpty(codeStr)) { //先判断输入框是否有内容
                Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!codeUtils.getCode().equalsIgnoreCase(codeStr)) { // 与生成的验证码核对是否一致
                Toast.makeText(LoginActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                getCode();
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The password is not sent as typed; it goes through StringUtil.getMd5Value first. The
        // push device id is sent as "registrationid".
        map.put("password", StringUtil.getMd5Value(password));
        map.put("registrationid", pushId);

        LogUtils.a("phone" + phone);
        LogUtils.a("pushId" + pushId);
        LogUtils.a("url" + ApiUrl.LOGIN);

        KeyBoardUtils.hideKeyBoard(this);
        // The progress subscriber shows "登录中..." while the request runs. onNext receives the body
        // parsed into LoginBean through the TypeToken.
        HttpRequest.execute(new MyProgressSubscriber<LoginBean>(this, "登录中...") {
            @Override
            public void onNext(LoginBean result) {
                super.onNext(result);
                if (result.success) {
                    if (result != null && result.object != null) {
                        final LoginBean.ObjectBean object = result.object;
                        // zzsh decides the branch: "1" saves the profile and continues. "0" and
                        // "2" save only doctor_id and open RegistStepThreeActivity with zzsh, and
                        // "2" also passes failInfo. Any other value only shows a toast and stays
                        // on this screen.
                        if ("1".equals(object.zzsh)) {
                            ToastUtils.showShort(result.respMsg);
                            // These preference keys are read elsewhere; "phone" also feeds the
                            // pre-fill in initData on the next launch.
                            PrefUtils.putString(LoginActivity.this, "token", object.token.access_token);
                            PrefUtils.putString(LoginActivity.this, "auditAuthority", object.auditAuthority);
                            PrefUtils.putString(LoginActivity.this, "doctor_id", object.id);
                            PrefUtils.putString(LoginActivity.this, "name", object.name);
                            PrefUtils.putString(LoginActivity.this, "phone", object.mobile);
                            PrefUtils.putString(LoginActivity.this, "sex", object.sex);
                            PrefUtils.putString(LoginActivity.this, "sex_label", object.sexLabel);
                            PrefUtils.putString(LoginActivity.this, "grjj", object.grjj);
                            PrefUtils.putString(LoginActivity.this,"goodAt",object.goodAt);
                            PrefUtils.putString(LoginActivity.this,"officeId",object.officeId);
                            // Each flag is a presence test on a code. For example, codes
                            // containing "2" and "5" but not "0", "1" or "6" give video=false,
                            // online_cf=true, hall_see=true and huifu=false. A null ltsFunction
                            // sets all four flags to false.
                            if (object.ltsFunction!=null){
                                boolean videoConsult = object.ltsFunction.contains("0");
                                boolean textConsult = object.ltsFunction.contains("1");
                                // The chat login only runs when "0" or "1" is present, the same
                                // condition that sets the "video" flag to true.
                                if (!videoConsult && !textConsult) {
                                    Hawk.put("video",false);
                                } else {
                                    Hawk.put("video",true);
                                    StartChatP2P.doLogin(LoginActivity.this, object.id, StringUtil.getMd5Value("123456"));
                                }
                                boolean online_cf = object.ltsFunction.contains("2"); //在线处方
                                Hawk.put("online_cf",online_cf);
                                boolean hall_see = object.ltsFunction.contains("5"); //问诊
                                Hawk.put("hall_see",hall_see);
                                boolean huifu = object.ltsFunction.contains("6"); //在线问诊回复
                                Hawk.put("huifu",huifu);
                            }else {
                                Hawk.put("video",false);
                                Hawk.put("online_cf",false);
                                Hawk.put("hall_see",false);
                                Hawk.put("huifu",false);
                            }
                            // On a first login, the server is told that the first login has
                            // happened, and the user goes to RegistStepThreeActivity with zzsh "1"
                            // instead of a home screen.
                            if ("0".equals(object.isFirst)){
                                modifyFirst(object.id);
                                startActivity(new Intent(LoginActivity.this,RegistStepThreeActivity.class).putExtra("zzsh",object.zzsh));
                                finish();
                            }else {
                                // auditAuthority picks the home screen: "0" opens MainActivity,
                                // "1" opens YaoShiRecipeActivity, and "2" opens ZhuRenActivity and
                                // also stores the id under "id". The last two pass auditAuthority
                                // along as an extra.
                                if ("0".equals(object.auditAuthority)) {
                                    startActivity(new Intent(LoginActivity.this,MainActivity.class));
                                } else if ("1".equals(object.auditAuthority)) {
                                    Intent intent = new Intent(LoginActivity.this,YaoShiRecipeActivity.class);
                                    intent.putExtra("auditAuthority",object.auditAuthority);
                                    startActivity(intent);
                                } else if ("2".equals(object.auditAuthority)) {
                                    Intent intent = new Intent(LoginActivity.this, ZhuRenActivity.class);
                                    intent.putExtra("auditAuthority", object.auditAuthority);
                                    PrefUtils.putString(LoginActivity.this, "id", object.id);
                                    startActivity(intent);
                                    finish();
                                }
                                finish();
                            }
                        } else if ("0".equals(object.zzsh)) {
                            ToastUtils.showShort("医生未审核");
                            PrefUtils.putString(LoginActivity.this, "doctor_id", object.id);
                            startActivity(new Intent(LoginActivity.this,RegistStepThreeActivity.class).putExtra("zzsh",object.zzsh));
                            finish();
                        } else if ("2".equals(object.zzsh)) {
                            ToastUtils.showShort("审核未通过");
                            PrefUtils.putString(LoginActivity.this, "doctor_id", object.id);
                            startActivity(new Intent(LoginActivity.this,RegistStepThreeActivity.class).putExtra("zzsh",object.zzsh).putExtra("failInfo",object.failInfo));
                            finish();
                        }else {
                            ToastUtils.showShort("医生未审核");
                        }
                    }
                } else {
                    // Trace of the failure path: failures 1–3 (count 0→3) each toast and refresh
                    // through the count<=3 block below. Failures 4 and 5 (count 3→5) toast and
                    // refresh here. Failure 6 refreshes without a toast and, with count now 6,
                    // opens the dialog, as does every later failure.
                    if (count >= 3) { // 验证码已在请求前核对过，失败后换一张
                        Log.d("LoginActivity","1111111111111111111");
                        if (count <= 4) {
                            ToastUtils.showShort(result.respMsg);
                        }
                        getCode();
                    }
                    count++;
                    if (count>=6){
                        // "找回密码" opens ZhPwdActivity and leaves this screen in place. "取消" only
                        // shows a toast. The dialog's title is the server message.
                        new AlertDialog.Builder(LoginActivity.this)
                                .setTitle(result.respMsg)
                                .setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        startActivity(new Intent(LoginActivity.this, ZhPwdActivity.class));
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Toast.makeText(LoginActivity.this, "取消按钮", Toast.LENGTH_SHORT).show();
                                    }
                                }).create().show();
                    }
                    if(count<=3){
                        if (result.respMsg.equals(result.respMsg)) {
                            ToastUtils.showShort(result.respMsg);
                            getCode();
                        }
                    }
                }

            }
        },ApiUrl.LOGIN, map, new TypeToken<LoginBean>() {
        }.getType(), this);

    }

    /**
     * Posts the doctor id to ApiUrl.UPDATEISFIRST. The result goes only to MyObserver's own
     * handling, and the caller does not wait for it: it starts the next screen and finishes
     * straight away.
     */
    private void modifyFirst(String id) {
        Map<String,String> upDate=new HashMap<>();
        upDate.put("id",id);
        HttpRequest.execute(new MyObserver<BaseRespT>(this){
            @Override
            public void onNext(BaseRespT result) {
                super.onNext(result);

            }
        },ApiUrl.UPDATEISFIRST,upDate,new TypeToken<BaseRespT>(){}.getType(),this);
    }
}
