/*
 * Collects the second registration step for a doctor: certificate and identity images, two
 * certificate numbers, an ID number, a medical direction and a function. Each image view opens a
 * single-image picker whose request code names the slot. onActivityResult uploads the picked file,
 * and the upload callback stores the returned download URL in that slot's field and shows a
 * thumbnail. The two list dialogs store the tapped item's index as a code. Submitting checks that
 * every slot is filled and that a doctor id is saved in preferences, then posts all values and
 * moves to the referees step on success.
 */
package com.fenvaro.jkdservice.ui.activity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.bean.RegistSecontBean;
import com.fenvaro.jkdservice.bean.UploadPicBean;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.LoadImageUtil;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册步骤二
 */
public class RegistStepSecontActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_head)
    ImageView mHead;
    @BindView(R.id.et_zyzsbh)
    EditText mEtZyzsbh;
    @BindView(R.id.tv_medical)
    TextView mTvMedical;
    @BindView(R.id.tv_function)
    TextView mTvFunction;
    @BindView(R.id.iv_zyzs)
    ImageView mIvZyzs;
    @BindView(R.id.iv_zyddxqy)
    ImageView mIvZyddxqy;
    @BindView(R.id.et_zczsbh)
    EditText mEtZczsbh;
    @BindView(R.id.iv_zczs)
    ImageView mIvZczs;
    @BindView(R.id.iv_qmsmj)
    ImageView mIvQmsmj;
    @BindView(R.id.id_card)
    TextView mIdCard;
    @BindView(R.id.iv_sfzzm)
    ImageView mIvSfzzm;
    @BindView(R.id.iv_sfzfm)
    ImageView mIvSfzfm;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_callback)
    ImageView mImgCallback;
    @BindView(R.id.tv_step_four_number)
    TextView mTvStepFourNumber;
    @BindView(R.id.tv_step_four_content)
    TextView mTvStepFourContent;
    @BindView(R.id.tv_step_two_number)
    TextView mTvStepTwoNumber;
    @BindView(R.id.tv_step_three_number)
    TextView mTvStepThreeNumber;
    @BindView(R.id.tv_step_three_content)
    TextView mTvStepThreeContent;
    @BindView(R.id.iv_step_four_jt)
    ImageView mIvStepFourJt;
    @BindView(R.id.iv_step_three_jt)
    ImageView mIvStepThreeJt;
    @BindView(R.id.tv_step_two_content)
    TextView mTvStepTwoContent;
    @BindView(R.id.iv_step_two_jt)
    ImageView mIvStepTwoJt;
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;

    /**
     * Shared state read by regist(): tvgn and yxfx hold the index codes set by the two dialogs,
     * and the rest hold download URLs set by uploadPic. All stay null until set, so
     * TextUtils.isEmpty in regist() treats an unpicked or failed slot as missing.
     */
    private String tvgn,yszyzs,ddxqy,zczs,qmsmj,sfzzm,sfzfm,head,yxfx;

    /**
     * Codes 1 to 7 do double duty: selectFile passes one as the picker request code,
     * onActivityResult gets it back, and uploadPic switches on the same value to choose the field
     * and ImageView to fill.
     */
    private static final int YSZYZS=1;
    private static final int DDXQY=2;
    private static final int ZCZS=3;
    private static final int QMSMJ=4;
    private static final int SFZZM=5;
    private static final int SFZFM=6;
    private static final int HEAD=7;
    private static final int MEDICAL=8;
    private static final int FUNCTION=9;

    /**
     * One-element array reused for every upload; onActivityResult overwrites slot 0 with the
     * newest picked file right before calling uploadPic.
     */
    File[] filesArr = new File[1];
    /**
     * Marks step two as current in the progress header by giving its number the bubble background,
     * its label green text and its arrow the right-pointing icon.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("医生注册");
        mTvStepTwoNumber.setBackground(getResources().getDrawable(R.drawable.step_bubble));
        mTvStepTwoContent.setTextColor(getResources().getColor(R.color.color_green));
        mIvStepTwoJt.setImageResource(R.drawable.jiantou_you_icon);
    }

    @Override
    protected void initData() {

    }

    /**
     * Each image id maps to its slot code for selectFile, and the two text ids open the selection
     * dialogs. Back starts the first step without calling finish(), so this screen stays on the
     * back stack with its entered values.
     */
    @Override
    @OnClick({R.id.tv_medical, R.id.tv_function, R.id.iv_zyzs, R.id.iv_zyddxqy, R.id.iv_zczs, R.id.iv_qmsmj, R.id.iv_sfzzm, R.id.iv_sfzfm, R.id.iv_head, R.id.bt_back, R.id.bt_submit})
    public void onWidgetClick(View v) {
        super.onWidgetClick(v);
        switch (v.getId()) {
            case R.id.tv_medical:
                showMedical(this, "医学方向");
                break;
            case R.id.tv_function:
                showFunction(this,"功能");
                break;
            case R.id.iv_zyzs:
                selectFile(YSZYZS);
                break;
            case R.id.iv_zyddxqy:
                selectFile(DDXQY);
                break;
            case R.id.iv_zczs:
                selectFile(ZCZS);
                break;
            case R.id.iv_qmsmj:
                selectFile(QMSMJ);
                break;
            case R.id.iv_sfzzm:
                selectFile(SFZZM);
                break;
            case R.id.iv_sfzfm:
                selectFile(SFZFM);
                break;
            case R.id.iv_head:
                selectFile(HEAD);
                break;
            case R.id.bt_back:
                startActivity(new Intent(this,RegistStepFirstActivity.class));
                break;
            case R.id.bt_submit:
                regist();
                break;
        }
    }

    /**
     * The stored code is the tapped position as a string, so the array order must match the
     * if-chain. For example, tapping the third item gives which = 2, so tvgn becomes "2" and the
     * label shows 在线处方.
     */
    private void showFunction(Context context,String title) {
        final String[] array={"视频问诊","图文问诊","在线处方","家庭医生签约","私人医生签约","医患大厅浏览","医患大厅回复"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            tvgn="0";
                            mTvFunction.setText("视频问诊");
                        } else if (which == 1) {
                            tvgn="1";
                            mTvFunction.setText("图文问诊");
                        }else if (which == 2) {
                            tvgn="2";
                            mTvFunction.setText("在线处方");
                        }else if (which == 3) {
                            tvgn="3";
                            mTvFunction.setText("家庭医生签约");
                        }else if (which == 4) {
                            tvgn="4";
                            mTvFunction.setText("私人医生签约");
                        }else if (which == 5) {
                            tvgn="5";
                            mTvFunction.setText("医患大厅浏览");
                        }else if (which == 6) {
                            tvgn="6";
                            mTvFunction.setText("医患大厅回复");
                        }
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Works the same way as showFunction over six items. Tapping 药剂师 gives which = 2, so yxfx
     * becomes "2"; the code is kept in yxfx and sent as "medicine".
     */
    private void showMedical(Context context, String title) {
        final String[] array={"中医","西医","药剂师","心理咨询师","健身教练","营养师"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            yxfx="0";
                            mTvMedical.setText("中医");
                        } else if (which == 1) {
                            yxfx="1";
                            mTvMedical.setText("西医");
                        }else if (which == 2) {
                            yxfx="2";
                            mTvMedical.setText("药剂师");
                        }else if (which == 3) {
                            yxfx="3";
                            mTvMedical.setText("心理咨询师");
                        }else if (which == 4) {
                            yxfx="4";
                            mTvMedical.setText("健身教练");
                        }else if (which == 5) {
                            yxfx="5";
                            mTvMedical.setText("营养师");
                        }
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. If both the avatar
     * and the ID photos are missing, only the avatar message appears. doctor_id is read from
     * preferences under "doctor_id", and when it is absent nothing else is checked.
     */
    private void regist() {
        Map<String,String> map = new HashMap<>();
        String doctor_id = PrefUtils.getString(this, "doctor_id", "");
        if (TextUtils.isEmpty(doctor_id)) {
            ToastUtils.showShort("医生id为空");
            return;
        }
        if(TextUtils.isEmpty(head)){
            ToastUtils.showShort("请上传头像");
            return;
        }
        if(TextUtils.isEmpty(mEtZyzsbh.getText().toString().trim())){
            ToastUtils.showShort("医生职业证书编号为空");
            return;
        }
        if(TextUtils.isEmpty(mEtZczsbh.getText().toString().trim())){
            ToastUtils.showShort("医生职称证书编号为空");
            return;
        }
        if(TextUtils.isEmpty(yxfx)){
            ToastUtils.showShort("请选择医学方向");
            return;
        }
        if(TextUtils.isEmpty(tvgn)){
            ToastUtils.showShort("请选择功能");
            return;
        }
        if(TextUtils.isEmpty(yszyzs)){
            ToastUtils.showShort("请上传医生职业证书");
            return;
        }
        if(TextUtils.isEmpty(ddxqy)){
            ToastUtils.showShort("请上传职业地点详情页");
            return;
        }
        if(TextUtils.isEmpty(zczs)){
            ToastUtils.showShort("请上传医生职称证书");
            return;
        }
        if(TextUtils.isEmpty(qmsmj)){
            ToastUtils.showShort("请上传签名扫描件");
            return;
        }
        if(TextUtils.isEmpty(mIdCard.getText().toString().trim())){
            ToastUtils.showShort("请填写身份证号");
            return;
        }
        if(TextUtils.isEmpty(sfzzm)){
            ToastUtils.showShort("请上传身份证正面照片");
            return;
        }
        if(TextUtils.isEmpty(sfzfm)){
            ToastUtils.showShort("请上传身份证反面照片");
            return;
        }

        // Server keys differ from the local names: the practice-location image ddxqy goes under
        // yszyzsiconBack, the title certificate number mEtZczsbh goes under cyzgbm, and the
        // practising certificate number mEtZyzsbh goes under zyzgzbm. Changing a key here changes
        // what the server receives.
        map.put("id",doctor_id);
        map.put("cardicon",sfzzm);
        map.put("cardiconBack",sfzfm);
        map.put("cyzgbm",mEtZczsbh.getText().toString().trim());
        map.put("zyzgzbm",mEtZyzsbh.getText().toString().trim());
        map.put("yszyzsicon",yszyzs);
        map.put("yszyzsiconBack",ddxqy);
        map.put("yszcicon",zczs);
        map.put("autographicon",qmsmj);
        map.put("headicon",head);
        map.put("medicine",yxfx);
        map.put("ltsFunction",tvgn);
        map.put("idCard",mIdCard.getText().toString().trim());

        // Only a successful response advances. It passes getRespMsg() to the referees screen as
        // the "zzsh" extra and finishes this screen, so back does not return to the filled form.
        // Any other outcome is left to MyObserver.
        HttpRequest.execute(new MyObserver<RegistSecontBean>(this){
            @Override
            public void onNext(RegistSecontBean bean) {
                super.onNext(bean);
                if (bean.isSuccess()) {
                    startActivity(new Intent(RegistStepSecontActivity.this,RegistStepRefereesActivity.class).putExtra("zzsh",bean.getRespMsg()));
                    finish();
                }
            }
        },ApiUrl.REGIST_SECONT, map, new TypeToken<RegistSecontBean>() {}.getType(), this);

    }

    /**
     * Sends the file array with an empty parameter map to ApiUrl.FILE under a "正在上传" progress
     * indicator. Only the first entry of inforList is read. When success is false nothing is
     * stored, so the slot stays empty and regist() will ask for it again. A later upload for the
     * same slot overwrites the earlier URL.
     */
    private void uploadPic(File[] filesArr,final int type) {
        HashMap<String, String> params = new HashMap<>();
        HttpRequest.execute(new MyProgressSubscriber<UploadPicBean>(this,"正在上传") {
            @Override
            public void onNext(UploadPicBean data) {
                super.onNext(data);
                if (data.success) {
                    switch (type) {
                        case YSZYZS:
                            yszyzs = data.inforList.get(0).downUrl;
                            LoadImageUtil.loadFindImage(RegistStepSecontActivity.this,yszyzs,mIvZyzs);
                            break;
                        case DDXQY:
                            ddxqy = data.inforList.get(0).downUrl;
                            LoadImageUtil.loadFindImage(RegistStepSecontActivity.this,ddxqy,mIvZyddxqy);
                            break;
                        case ZCZS:
                            zczs = data.inforList.get(0).downUrl;
                            LoadImageUtil.loadFindImage(RegistStepSecontActivity.this,zczs,mIvZczs);
                            break;
                        case QMSMJ:
                            qmsmj = data.inforList.get(0).downUrl;
                            LoadImageUtil.loadFindImage(RegistStepSecontActivity.this,qmsmj,mIvQmsmj);
                            break;
                        case SFZZM:
                            sfzzm = data.inforList.get(0).downUrl;
                            LoadImageUtil.loadFindImage(RegistStepSecontActivity.this,sfzzm,mIvSfzzm);
                            break;
                        case SFZFM:
                            sfzfm = data.inforList.get(0).downUrl;
                            LoadImageUtil.loadFindImage(RegistStepSecontActivity.this,sfzfm,mIvSfzfm);
                            break;
                        case HEAD:
                            head = data.inforList.get(0).downUrl;
                            LoadImageUtil.loadFindImage(RegistStepSecontActivity.this,head,mHead);
                            break;
                        default:
                            break;
                    }
                }
            }
        }, ApiUrl.FILE, params, filesArr, new TypeToken<UploadPicBean>() {
        }.getType(), this);
    }

    /**
     * Opens an image-only gallery that also offers the camera, with minimum and maximum both 1, so
     * exactly one picture comes back. The slot code is used as the request code so the result can
     * be routed back to the right field.
     */
    private void selectFile(int type) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(type);
    }

    /**
     * Results other than RESULT_OK, such as a cancelled picker, are ignored. filesArr[0] is
     * replaced before the switch, so a request code outside 1 to 7 still changes the array but
     * starts no upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            filesArr[0] = new File(selectList.get(0).getPath());
            switch (requestCode) {
                case YSZYZS:
                    uploadPic(filesArr, YSZYZS);
                    break;
                case DDXQY:
                    uploadPic(filesArr, DDXQY);
                    break;
                case ZCZS:
                    uploadPic(filesArr, ZCZS);
                    break;
                case QMSMJ:
                    uploadPic(filesArr, QMSMJ);
                    break;
                case SFZZM:
                    uploadPic(filesArr, SFZZM);
                    break;
                case SFZFM:
                    uploadPic(filesArr, SFZFM);
                    break;
                case HEAD:
                    uploadPic(filesArr, HEAD);
                    break;
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_step_secont;
    }
}
