/*
 * Lets a user write a prescription for one patient and save it to the server. Patient details and
 * ids come from the launching intent. Western and Chinese medicines are picked in
 * DrugListActivity, which is started for a result with the current selection; the list it returns
 * replaces the matching adapter's data. initData fills the local western and Chinese drug tables
 * on a background thread when they are empty, and the usage spinner maps its labels to codes read
 * from Hawk storage. Saving checks the form, builds a parameter map and posts it; on success it
 * broadcasts an event, opens the prescription detail page and closes.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.orhanobut.hawk.Hawk;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.OpenDrugAdapter;
import com.fenvaro.jkdservice.adapter.OpenDrugZyAdapter;
import com.fenvaro.jkdservice.adapter.SpinnerAdapter;
import com.fenvaro.jkdservice.app.Api;
import com.fenvaro.jkdservice.bean.SaveCfBean;
import com.fenvaro.jkdservice.bean.drug.DrugCommonBean;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;
import com.fenvaro.jkdservice.bean.entity.EventQuisitonEntity;
import com.fenvaro.jkdservice.db.DrugDao;
import com.fenvaro.jkdservice.ui.activity.drug.PinyinComparator;
import com.fenvaro.jkdservice.ui.activity.drug.PinyinUtils;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.DrugListString;
import com.fenvaro.jkdservice.util.LogUtils;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功	能 开具处方
 * ================================================
 */
@SuppressWarnings("unchecked")
public class OpenDrugActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag used by the table-seeding thread in initData.
     */
    private static final String TAG = "OpenDrugActivity";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_zhenduan)
    EditText mEtZhenduan;
    @BindView(R.id.et_fushu)
    EditText mEtFushu;
    @BindView(R.id.cb_dj)
    CheckBox mCbDj;
    @BindView(R.id.sp_select)
    AppCompatSpinner mSpSelect;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Inquiry text from the intent; it is shown in mEtJieshao, whose content is later sent as
     * disease.
     */
    private String mInquiryContent;
    private OpenDrugAdapter mOpenDrugAdapter;
    private OpenDrugZyAdapter mOpenDrugZyAdapter;
    /**
     * Initial empty list handed to the western adapter. After a pick result the adapter holds the
     * returned list instead, so current items are always read through getData.
     */
    private List<DrugEntity> mXyList;
    private List<DrugEntity> mZyList;
    /**
     * Inquisition id from the intent, sent as inquisitionId only when it is not empty.
     */
    private String mId;
    private String mCustomerId;
    /**
     * Sent as createId only when it is not empty.
     */
    private String mCreateId;
    /**
     * Usage code for Chinese medicine. initView sets it to the first code, the spinner replaces it
     * on each selection, and it is sent as takeWay only when a Chinese drug is listed.
     */
    private String usageCode;
    private SpinnerAdapter mSpinnerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_drug;
    }

    @BindView(R.id.et_jieshao)
    EditText mEtJieshao;

    @BindView(R.id.rv_list_zy)
    RecyclerView mRvListZy;
    /**
     * Header rows for the two lists. They are inflated once in initView and attached when a pick
     * result arrives while the list is still empty.
     */
    private View mHeadView;
    private View mZyHeadView;
    /**
     * Created in initData before the seeding thread starts; that thread uses it to sort the drug
     * lists.
     */
    private PinyinComparator pinyinComparator;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("开方");
        mTvSave.setText("保存处方");
        mIconBack.setVisibility(View.VISIBLE);
        String name = getIntent().getStringExtra("name");
        String sex = getIntent().getStringExtra("sex");
        String age = getIntent().getStringExtra("age");
        String address = getIntent().getStringExtra("address");
        mInquiryContent = getIntent().getStringExtra("inquiryContent");
        mId = getIntent().getStringExtra("id");
        mCustomerId = getIntent().getStringExtra("customerId");
        mCreateId = getIntent().getStringExtra("createId");
        if (!TextUtils.isEmpty(name)) {
            mTvName.setText("" + name);
        }
        if (!TextUtils.isEmpty(sex)) {
            mTvSex.setText("" + sex);
        }
        if (!TextUtils.isEmpty(age)) {
            mTvAge.setText("" + age);
        }
        if (!TextUtils.isEmpty(address)) {
            mTvAddress.setText("" + address);
        }
        if (!TextUtils.isEmpty(mInquiryContent)) {
            mEtJieshao.setText("" + mInquiryContent);
        }
        // Inflated against the list's parent so it gets the right layout params, but not attached;
        // the adapter adds it as a header later.
        mHeadView = getLayoutInflater().inflate(R.layout.item_open_drug_head, (ViewGroup) mRecyclerView.getParent(), false);
        mZyHeadView = getLayoutInflater().inflate(R.layout.item_open_drug_zy_head, (ViewGroup) mRvListZy.getParent(), false);
        initAdapter();
        // Needs a non-empty drug_usage list of DrugCommonBean.InforListBean items already stored
        // in Hawk. The casts assume that item type, and the default code below reads index 0.
        List usage = (List) Hawk.get("drug_usage");
        // Two parallel arrays share one index: the labels fill the spinner and the codes are what
        // gets sent. Picking position 2 therefore sets usageCode to stringUsageCode[2].
        final String[] labelUsage = new String[usage.size()];
        for (int i = 0; i < usage.size(); i++) {
            labelUsage[i] = ((DrugCommonBean.InforListBean) usage.get(i)).getLabel();
        }

        final String[] stringUsageCode = new String[usage.size()];
        for (int i = 0; i < usage.size(); i++) {
            stringUsageCode[i] = ((DrugCommonBean.InforListBean) usage.get(i)).getValue();
        }
        // Matches the spinner's initial selection of its first item, so a prescription saved
        // without touching the spinner still carries a code.
        usageCode = stringUsageCode[0];
        mSpinnerAdapter = new SpinnerAdapter(this, labelUsage);
        mSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpSelect.setAdapter(mSpinnerAdapter);
        mSpSelect.getSelectedItemPosition();
        mSpSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                usageCode = stringUsageCode[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {
        pinyinComparator = new PinyinComparator();
        // Seeding reads, sorts and inserts whole drug lists, so it runs off the main thread and
        // the screen does not wait for it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Each table is seeded only when it is null or empty. The source drugs get
                    // pinyin letters, are sorted A to Z by the comparator, and are then inserted.
                    // Any exception ends the run and is only printed, so a table left empty is
                    // tried again the next time this screen opens.
                    if (DrugDao.getWestTable() == null || DrugDao.getWestTable().size() <= 0) {
                        List<DrugEntity> drugEntityList = PinyinUtils.setLetters(DrugDao.getWestDrug());
                        Collections.sort(drugEntityList, pinyinComparator);//根据a-z进行排序源数据
                        DrugDao.insertWest(drugEntityList);
                        Log.e(TAG, "xi table: " + drugEntityList.size());
                        drugEntityList.clear();
                    }
                    if (DrugDao.getZYTable() == null || DrugDao.getZYTable().size() <= 0) {
                        List<DrugEntity> drugEntityList = PinyinUtils.setLetters(DrugDao.getZYDrug());
                        Collections.sort(drugEntityList, pinyinComparator);//根据a-z进行排序源数据
                        DrugDao.insertZYTable(drugEntityList);
                        Log.e(TAG, "zy table: " + drugEntityList.size());
                        drugEntityList.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void initAdapter() {
        mXyList = new ArrayList<>();
        mRecyclerView.setNestedScrollingEnabled(false);
        mOpenDrugAdapter = new OpenDrugAdapter(R.layout.item_open_drug, mXyList, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mOpenDrugAdapter);
        mZyList = new ArrayList<>();
        mRvListZy.setNestedScrollingEnabled(false);
        mOpenDrugZyAdapter = new OpenDrugZyAdapter(R.layout.item_open_drug_zy, mZyList, this);
        mRvListZy.setLayoutManager(new LinearLayoutManager(this));
        mRvListZy.setAdapter(mOpenDrugZyAdapter);
    }

    /**
     * ButterKnife routes the four clicks here. The two picker buttons pass the matching adapter's
     * current items as drugList and use separate request codes, so onActivityResult knows which
     * list to replace.
     */
    @OnClick({R.id.tv_save, R.id.tv_online_drug, R.id.tv_online_drug_zy, R.id.icon_back})
    @Override
    public void onWidgetClick(View view) {
        super.onWidgetClick(view);
        switch (view.getId()) {
            case R.id.tv_save:
                saveChuFang();
                break;
            case R.id.tv_online_drug:
                Intent intent = new Intent(this, DrugListActivity.class);
                overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
                intent.putExtra("drugType", "0");
                // The cast requires the adapter's data to be an ArrayList. drugType is 0 from the
                // western button and 1 from the Chinese one.
                intent.putParcelableArrayListExtra("drugList", (ArrayList<? extends Parcelable>) mOpenDrugAdapter.getData());
                startActivityForResult(intent, DRUG_CODE);
                break;
            case R.id.tv_online_drug_zy:
                Intent zyIntent = new Intent(this, DrugListActivity.class);
                zyIntent.putExtra("drugType", "1");
                zyIntent.putParcelableArrayListExtra("drugList", (ArrayList<? extends Parcelable>) mOpenDrugZyAdapter.getData());
                overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
                startActivityForResult(zyIntent, DRUG_CODE_ZY);
                break;
            case R.id.icon_back:
                finish();
                break;
        }
    }

    private static final int DRUG_CODE = 1;
    private static final int DRUG_CODE_ZY = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves both lists as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == DRUG_CODE) {
                // A result without the drugList extra returns early and keeps the current
                // selection.
                List<DrugEntity> drugEntityList = data.getParcelableArrayListExtra("drugList");
                if (drugEntityList == null || drugEntityList.size() < 0) {
                    return;
                }
                // The header is set only while the adapter holds no items, so it is added with the
                // first result rather than at startup.
                if (mOpenDrugAdapter.getData() == null || mOpenDrugAdapter.getData().size() <= 0) {
                    mOpenDrugAdapter.setHeaderView(mHeadView);
                }
                // The returned list replaces the selection rather than adding to it: a list
                // holding A and B, given a result of B and C, ends up holding B and C.
                mOpenDrugAdapter.getData().clear();
                mOpenDrugAdapter.setNewData(drugEntityList);
                mOpenDrugAdapter.notifyDataSetChanged();
            }
            if (requestCode == DRUG_CODE_ZY) {
                List<DrugEntity> drugEntityList = data.getParcelableArrayListExtra("drugList");
                if (drugEntityList == null || drugEntityList.size() < 0) {
                    return;
                }
                if (mOpenDrugZyAdapter.getData() == null || mOpenDrugZyAdapter.getData().size() <= 0) {
                    mOpenDrugZyAdapter.setHeaderView(mZyHeadView);
                }
                mOpenDrugZyAdapter.getData().clear();
                mOpenDrugZyAdapter.setNewData(drugEntityList);
            }
        }
    }


    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns without
     * sending. The order is: diagnosis text, at least one drug, complete western entries, a count
     * on every Chinese entry, then portions and usage when Chinese drugs exist, the patient id,
     * and finally the symptom text.
     */
    private void saveChuFang() {
        String diagnosis = mEtZhenduan.getText().toString().trim();
        if (TextUtils.isEmpty(diagnosis)) {
            ToastUtils.showShort("请填写诊断内容");
            return;
        }
        List<DrugEntity> drugEntities = mOpenDrugAdapter.getData();
        List<DrugEntity> drugEntitiesZy = mOpenDrugZyAdapter.getData();
        List<DrugEntity> allDrugs = new ArrayList<>();
        // Chinese drugs are added first, so they come before the western ones in the serialized
        // drugList string.
        allDrugs.addAll(drugEntitiesZy);
        allDrugs.addAll(drugEntities);
        if (allDrugs.size() <= 0) {
            ToastUtils.showShort("请选择药物");
            return;
        }
        String drugListStr = DrugListString.drugListStr(allDrugs);
        LogUtils.e("药品" + drugListStr);
        for (int i = 0; i < drugEntities.size(); i++) {
            DrugEntity drugEntity = drugEntities.get(i);
            // Every western entry needs all seven fields; one empty field on any entry stops the
            // save.
            if (TextUtils.isEmpty(drugEntity.getJl())
                    || TextUtils.isEmpty(drugEntity.getJldw())
                    || TextUtils.isEmpty(drugEntity.getYf())
                    || TextUtils.isEmpty(drugEntity.getPl())
                    || TextUtils.isEmpty(drugEntity.getDay())
                    || TextUtils.isEmpty(drugEntity.getYpgg())
                    || TextUtils.isEmpty(drugEntity.getNumber())) {
                ToastUtils.showShort("请完善西药药品信息");
                return;
            }
        }
        for (int i = 0; i < drugEntitiesZy.size(); i++) {
            DrugEntity drugEntity = drugEntitiesZy.get(i);
            if (TextUtils.isEmpty(drugEntity.getNumber())) {
                ToastUtils.showShort("请填写中药药品数量");
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        // The Chinese-only parameters fewVice, decoction and takeWay are added only when at least
        // one Chinese drug is listed.
        if (drugEntitiesZy.size() > 0) {
            String fewVice = mEtFushu.getText().toString().trim();
            if (TextUtils.isEmpty(fewVice)) {
                ToastUtils.showShort("请填写中药副数");
                return;
            }
            if (TextUtils.isEmpty(usageCode)) {
                ToastUtils.showShort("请选择中药服用方法");
                return;
            }
            // A checked box sends decoction 0, and an unchecked one sends 1.
            String decoction = "1";
            if (mCbDj.isChecked()) {
                decoction = "0";
            }
            map.put("fewVice", fewVice);
            map.put("decoction", decoction);
            map.put("takeWay", usageCode);
        }
        map.put("drugList", drugListStr);
        // The token comes from preferences and is an empty string when none is stored.
        map.put("access_token", PrefUtils.getString(this, "token", ""));
        if (TextUtils.isEmpty(mCustomerId)) {
            ToastUtils.showShort("患者id为空");
            return;
        }
        if (TextUtils.isEmpty(mEtJieshao.getText().toString())) {
            ToastUtils.showShort("病症不能为空");
            return;
        }
        if (!TextUtils.isEmpty(mId)) {
            map.put("inquisitionId", mId);
        }
        if (!TextUtils.isEmpty(mCreateId)) {
            map.put("createId", mCreateId);
        }
        map.put("customerId", mCustomerId);
        map.put("disease", mEtJieshao.getText().toString().trim());
        map.put("diagnosis", diagnosis);
        // remarks is always sent, as an empty string.
        map.put("remarks", "");
        // MyProgressSubscriber is given the saving message for the duration of the request. The
        // TypeToken gives HttpRequest SaveCfBean as the type to parse the response into.
        HttpRequest.execute(new MyProgressSubscriber<SaveCfBean>(OpenDrugActivity.this, "正在保存处方") {
            @Override
            public void onNext(final SaveCfBean resp) {
                super.onNext(resp);
                // The message toast is posted through runOnUiThread, so it shows whichever thread
                // delivers onNext.
                OpenDrugActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(resp.getRespMsg());
                    }
                });
                // Only a successful response goes further. An EventQuisitonEntity(true) is posted
                // to EventBus subscribers, the detail page at Api.CHUFANG plus the saved id opens
                // in WebViewActivity, and this form closes so that back does not return to it.
                if (resp.isSuccess()) {
                    EventBus.getDefault().post(new EventQuisitonEntity(true));
                    OpenDrugActivity.this.startActivity(new Intent(OpenDrugActivity.this, WebViewActivity.class)
                            .putExtra("title", "处方详情")
                            .putExtra("url", Api.CHUFANG + resp.getObject().getId()));
                    LogUtils.d(Api.CHUFANG+ resp.getObject().getId());
                    OpenDrugActivity.this.finish();
                }
            }
        }, ApiUrl.SAVE_CF, map, new TypeToken<SaveCfBean>() {
        }.getType(), this);
    }
}
