/*
 * Lets the user pick a province, then a city, then a district from three lists filled by
 * HttpRequest calls, and hands the choice back to the caller through setResult. The province list
 * is requested on start. Tapping a province requests its cities, and tapping a city requests its
 * districts. The click listeners and the request methods share state: provinceId and cityId are
 * recorded when a request is sent, allName is rebuilt at each level, and mListAreaBean holds the
 * chosen district. tv_save returns the extras "citydm" and "allName", while tv_close finishes
 * without setting a result.
 */
package com.fenvaro.jkdservice.ui.activity.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.SelkAreaAdapter;
import com.fenvaro.jkdservice.adapter.SelkCityAdapter;
import com.fenvaro.jkdservice.adapter.SelkProvinceAdapter;
import com.fenvaro.jkdservice.bean.CityAreaBean;
import com.fenvaro.jkdservice.bean.CityCityBean;
import com.fenvaro.jkdservice.bean.CityProvinceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_province)
    RecyclerView mProvince;
    @BindView(R.id.rv_city)
    RecyclerView mCity;
    @BindView(R.id.rv_area)
    RecyclerView mArea;
    /**
     * These start as empty lists for the adapters. On a successful response, setNewData gives each
     * adapter the response's inforList instead.
     */
    private List<CityProvinceBean.InforListBean> mListBeans;
    private List<CityCityBean.InforListBean> mListCityBeans;
    private List<CityAreaBean.InforListBean> mListAreaBeans;
    private SelkProvinceAdapter mSelkProvinceAdapter;
    private SelkCityAdapter mSelkCityAdapter;
    private SelkAreaAdapter mSelkAreaAdapter;
    /**
     * provinceId is set in cityData and cityId in areaData when each request is sent. A district
     * tap later copies both into the district bean.
     */
    private String provinceId;
    private String cityId;
    /**
     * Names are joined with no separator. For example, province "A", city "B" and district "C"
     * give "ABC".
     */
    private String allName;
    // names of the currently selected province and city, used to rebuild allName
    private String provinceName;
    private String cityName;
    /**
     * This stays null until a district is tapped, and a province or city tap resets it to null.
     */
    private CityAreaBean.InforListBean mListAreaBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mListBeans = new ArrayList<>();
        // All three adapters draw their rows with the same item_ks_first layout.
        mSelkProvinceAdapter = new SelkProvinceAdapter(R.layout.item_ks_first, mListBeans, this);
        mProvince.setLayoutManager(new LinearLayoutManager(this));
        mProvince.setAdapter(mSelkProvinceAdapter);

        mListCityBeans = new ArrayList<>();
        mSelkCityAdapter = new SelkCityAdapter(R.layout.item_ks_first, mListCityBeans, this);
        mCity.setLayoutManager(new LinearLayoutManager(this));
        mCity.setAdapter(mSelkCityAdapter);

        mListAreaBeans = new ArrayList<>();
        mSelkAreaAdapter = new SelkAreaAdapter(R.layout.item_ks_first, mListAreaBeans, this);
        mArea.setLayoutManager(new LinearLayoutManager(this));
        mArea.setAdapter(mSelkAreaAdapter);

        provinceData();
        mSelkProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a province resets allName to the province alone and drops the picked
                // district; the city and district columns keep their old rows until the new
                // response replaces them.
                mSelkProvinceAdapter.setItemChecked(position);
                mListAreaBean = null;
                // The tapped row's bean is read from the adapter's current data, which is the list
                // from the last successful province response.
                CityProvinceBean.InforListBean listBean = (CityProvinceBean.InforListBean) adapter.getData().get(position);
                if (listBean != null) {
                    cityData(listBean.id);
                    provinceName = listBean.name;
                    allName = listBean.name;
                }

            }
        });

        mSelkCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelkCityAdapter.setItemChecked(position);
                mListAreaBean = null;
                CityCityBean.InforListBean listBean = (CityCityBean.InforListBean) adapter.getData().get(position);
                if (listBean != null) {
                    areaData(listBean.id);
                    cityName = listBean.name;
                    // Only the province name comes first here, so any earlier city or district
                    // name is dropped. For example, provinceName "A" and city "B" give "AB".
                    allName = provinceName + listBean.name;
                }

            }
        });

        mSelkAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelkAreaAdapter.setItemChecked(position);
                CityAreaBean.InforListBean listBean = (CityAreaBean.InforListBean) adapter.getData().get(position);
                if (listBean != null) {
                    // The bean is stamped with the ids recorded when the lists were requested:
                    // cityId from areaData and provinceId from cityData.
                    listBean.cityId = cityId;
                    listBean.provinceId = provinceId;
                    mListAreaBean = listBean;
                    // All three names are concatenated. For example, "A" + "B" + "C" gives "ABC".
                    allName = provinceName + cityName + listBean.name;
                }

            }
        });
    }

    //区县
    private void areaData(String id) {
        // The id is recorded at request time, before any response arrives.
        cityId = id;

        Map<String, String> map = new HashMap<>();

        map.put("cityId", id);

        // The district list is replaced only on a successful response with at least one entry.
        // Otherwise the rows already shown stay in place.
        HttpRequest.execute(new MyObserver<CityAreaBean>(this) {
            @Override
            public void onNext(CityAreaBean bean) {
                super.onNext(bean);
                if (bean.success) {
                    if (bean == null || bean.inforList.size() <= 0) {

                    } else {
                        mSelkAreaAdapter.setNewData(bean.inforList);
                        mSelkAreaAdapter.setSize(bean.inforList.size());
                    }
                }

            }
        }, ApiUrl.AREA, map, new TypeToken<CityAreaBean>() {
        }.getType(), this);
    }

    //市
    private void cityData(String id) {
        // Like areaData, this records the id at request time, and it replaces the city rows only
        // on a successful, non-empty response.
        provinceId = id;

        Map<String, String> map = new HashMap<>();
        map.put("provinceId", id);
        HttpRequest.execute(new MyObserver<CityCityBean>(this) {
            @Override
            public void onNext(CityCityBean bean) {
                super.onNext(bean);
                if (bean.success) {
                    if (bean == null || bean.inforList.size() <= 0) {

                    } else {
                        mSelkCityAdapter.setNewData(bean.inforList);
                        mSelkCityAdapter.setSize(bean.inforList.size());
                    }
                }

            }
        }, ApiUrl.SHI, map, new TypeToken<CityCityBean>() {
        }.getType(), this);

    }

    //省
    private void provinceData() {

        // The province request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();

        HttpRequest.execute(new MyObserver<CityProvinceBean>(this) {
            @Override
            public void onNext(CityProvinceBean bean) {
                super.onNext(bean);
                if (bean.success) {
                    if (bean == null || bean.inforList.size() <= 0) {

                    } else {
                        mSelkProvinceAdapter.setNewData(bean.inforList);
                        mSelkProvinceAdapter.setSize(bean.inforList.size());
                    }
                }

            }
        }, ApiUrl.SHENG, map, new TypeToken<CityProvinceBean>() {
        }.getType(), this);
    }

    @OnClick({R.id.tv_close, R.id.tv_save})
    @Override
    public void onWidgetClick(View view) {
        super.onWidgetClick(view);
        switch (view.getId()) {
            // Finishing without setResult returns RESULT_CANCELED to the caller, with no extras.
            case R.id.tv_close:
                finish();
                break;
            // If no district was picked since the last province or city, "citydm" is null and
            // allName holds the last level clicked, or null if nothing was clicked.
            case R.id.tv_save:
                Intent intent = new Intent();
                // The district bean is passed as an extra, so the caller reads it back under the
                // key "citydm".
                intent.putExtra("citydm", mListAreaBean);
                intent.putExtra("allName", allName);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }
}
