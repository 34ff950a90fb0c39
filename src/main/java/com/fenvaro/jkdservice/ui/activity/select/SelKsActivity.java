/*
 * Two-level department picker: the first list comes from the server, and tapping one of its rows
 * fills the second list with that row's ksdmList. Tapping a second-level entry marks it and, when
 * its ksdm is set, stores it in mKsdmListBean; the save button returns that bean with RESULT_OK
 * and close only finishes. Both lists start empty and share one row layout.
 */
package com.fenvaro.jkdservice.ui.activity.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.SelKsFirstAdapter;
import com.fenvaro.jkdservice.adapter.SelKsSecondAdapter;
import com.fenvaro.jkdservice.bean.KsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择科室
 */
public class SelKsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_save)
    TextView mBtnSave;
    @BindView(R.id.tv_sel_title)
    TextView mTvSelTitle;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.rv_keshi)
    RecyclerView mRvKeshi;
    @BindView(R.id.rv_keshi_two)
    RecyclerView mRvKeshiTwo;
    private SelKsFirstAdapter mSelKsFirstAdapter;
    private List<KsBean.InforListBean> mListBeans;
    private SelKsSecondAdapter mSelKsSecondAdapter;
    /**
     * Empty starting list for the second adapter; a first-level tap replaces the adapter's data
     * with that row's own ksdmList.
     */
    private List<KsBean.InforListBean.KsdmListBean> mKsdmListBeans;
    /**
     * Second-level entry to return on save, reset on every first-level tap.
     */
    private KsBean.InforListBean.KsdmListBean mKsdmListBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sel_ks;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mListBeans = new ArrayList<>();
        mSelKsFirstAdapter = new SelKsFirstAdapter(R.layout.item_ks_first, mListBeans, this);
        mRvKeshi.setLayoutManager(new LinearLayoutManager(this));
        mRvKeshi.setAdapter(mSelKsFirstAdapter);
        mKsdmListBeans = new ArrayList<>();
        mSelKsSecondAdapter = new SelKsSecondAdapter(R.layout.item_ks_first, mKsdmListBeans, this);
        mRvKeshiTwo.setLayoutManager(new LinearLayoutManager(this));
        mRvKeshiTwo.setAdapter(mSelKsSecondAdapter);
        // Fetches only the first level; second-level entries arrive inside each first-level bean.
        loadData();

        mSelKsFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelKsFirstAdapter.setItemChecked(position);
                KsBean.InforListBean ksBean = (KsBean.InforListBean) adapter.getData().get(position);
                // A new first-level row drops the entry picked under the previous one; a row with
                // no sub-entries empties the second list.
                mKsdmListBean = null;
                // A row with, say, 3 sub-entries shows those 3 and calls setSize(3); a null bean,
                // null list or empty list takes the else branch.
                if (ksBean != null && ksBean.ksdmList != null && ksBean.ksdmList.size() > 0) {
                    mSelKsSecondAdapter.setNewData(ksBean.ksdmList);
                    mSelKsSecondAdapter.setSize(ksBean.ksdmList.size());
                } else {
                    // BaseQuickAdapter turns a null list into an empty one, so the second list
                    // shows no rows.
                    mSelKsSecondAdapter.setNewData(null);
                }
            }
        });
        mSelKsSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is marked checked even when its ksdm is null, but in that case
                // mKsdmListBean keeps its earlier value.
                mSelKsSecondAdapter.setItemChecked(position);
                KsBean.InforListBean.KsdmListBean ksdmBean = (KsBean.InforListBean.KsdmListBean) adapter.getData().get(position);
                if (ksdmBean != null && ksdmBean.ksdm != null) {
                    mKsdmListBean = ksdmBean;
                }
            }
        });

    }

    private void loadData() {
        // The department list is requested with no parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpRequest.execute(new MyObserver<KsBean>(this) {
            @Override
            public void onNext(KsBean ksBean) {
                super.onNext(ksBean);
                // Failing, empty or null responses leave the first list unchanged, which is empty
                // after the first load.
                if (ksBean != null && ksBean.success && ksBean.inforList != null && ksBean.inforList.size() > 0) {
                    mSelKsFirstAdapter.setNewData(ksBean.inforList);
                    mSelKsFirstAdapter.setSize(ksBean.inforList.size());
                }
            }
        }, ApiUrl.KSLIST, params, new TypeToken<KsBean>() {
        }.getType(), this);
    }

    @Override
    @OnClick({R.id.tv_close,R.id.tv_save})
    public void onWidgetClick(View view) {
        super.onWidgetClick(view);
        switch (view.getId()){
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_save:
                Intent intent = new Intent();
                // The caller reads the choice under "ksdm". The value is null if no entry with a
                // ksdm was tapped since the last first-level row.
                intent.putExtra("ksdm",mKsdmListBean);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
