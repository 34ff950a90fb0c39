/*
 * Fetches a hospital list from the server into one RecyclerView, lets the user mark a row, and
 * hands the marked hospital back to the caller. initData attaches an adapter over an empty list
 * and calls loadData, whose observer swaps in the response list when the request succeeds with
 * entries. A row tap checks that row in the adapter and stores its bean in mListBean, which the
 * save button returns under "hospital" with RESULT_OK; close only finishes.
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
import com.fenvaro.jkdservice.adapter.SelHospitalAdapter;
import com.fenvaro.jkdservice.bean.HospitalBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择医院
 */
public class SelHospitalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_save)
    TextView mBtnSave;
    @BindView(R.id.tv_sel_title)
    TextView mTvSelTitle;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.rv_keshi)
    RecyclerView mRvKeshi;
    private SelHospitalAdapter mSelHospitalAdapter;
    /**
     * Empty list the adapter starts with; after a successful load the adapter holds the response
     * list instead.
     */
    private List<HospitalBean.InforListBean> mListBeans;
    /**
     * Last tapped hospital. It stays null until a row is tapped, so saving before any tap returns
     * a null extra.
     */
    private HospitalBean.InforListBean mListBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sel_hospital;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mListBeans = new ArrayList<>();
        mSelHospitalAdapter = new SelHospitalAdapter(R.layout.item_ks_first, mListBeans, this);
        mRvKeshi.setLayoutManager(new LinearLayoutManager(this));
        mRvKeshi.setAdapter(mSelHospitalAdapter);
        loadData();
        mSelHospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelHospitalAdapter.setItemChecked(position);
                // Reads from the adapter's current data rather than mListBeans, so the index
                // matches the list that loadData installed.
                mListBean = (HospitalBean.InforListBean) adapter.getData().get(position);
            }
        });
    }

    private void loadData() {
        // No request parameters are sent.
        HashMap<String, String> params = new HashMap<>();
        HttpRequest.execute(new MyObserver<HospitalBean>(this) {
            @Override
            public void onNext(HospitalBean hospitalBean) {
                super.onNext(hospitalBean);
                // Only a successful response with at least one entry replaces the rows; otherwise
                // the list keeps what it had, which is empty on the first load.
                if (hospitalBean.success&&hospitalBean!=null&&hospitalBean.inforList.size()>0){
                    mSelHospitalAdapter.setNewData(hospitalBean.inforList);
                    // The row count goes to the adapter along with the data, e.g. 4 hospitals
                    // gives setSize(4).
                    mSelHospitalAdapter.setSize(hospitalBean.inforList.size());
                }
            }
        }, ApiUrl.HOSPITAL_LIST, params, new TypeToken<HospitalBean>() {
        }.getType(),this);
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
                // The bean is passed as an extra, so its type has to remain Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("hospital",mListBean);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
