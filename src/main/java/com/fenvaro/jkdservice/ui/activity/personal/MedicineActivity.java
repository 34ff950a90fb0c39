/*
 * Shows medicine pickup records in two tabs, each backed by its own adapter on one RecyclerView.
 * NoMedicine and HasMedicine build the same request and differ only in the isDispensary value they
 * send ("0" or "1") and in the adapter they fill. The two methods share pageNo and selectedTab:
 * choosing a tab resets pageNo, starts that tab's request, swaps the adapter and records
 * selectedTab. Each callback acts only while selectedTab still matches its own tab, so an answer
 * meant for the other tab is dropped.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.HasMedicineAdapter;
import com.fenvaro.jkdservice.adapter.NoMedicineAdapter;
import com.fenvaro.jkdservice.base.BaseActivity;
import com.fenvaro.jkdservice.bean.NoMedicineBean;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 取药记录
 */
public class MedicineActivity extends BaseActivity {


    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_layout_sign)
    SegmentTabLayout tabLayoutSign;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private View mEmptyView;
    /**
     * The array index matches the tab position handled in onTabSelect: 0 is the first title, 1 the
     * second.
     */
    private String[] mTitles = {"未取药", "已取药"};
    /**
     * Starts at 0 to match the adapter set first in initView; both request callbacks compare
     * against it.
     */
    private int selectedTab = 0;
    private NoMedicineAdapter mNoMedicineAdapter;
    private HasMedicineAdapter mHasMedicineAdapter;
    /**
     * Both adapters are built with this same field, which nothing here assigns, so each starts
     * with null.
     */
    private List<NoMedicineBean.InforListBean> mNoMedicineBeans;
    private View mErrorView;
    /**
     * Shared by both tabs; each tab switch resets it to 1, so paging always starts fresh on the
     * tab just chosen.
     */
    private int pageNo = 1;
    /**
     * A page shorter than 10 rows ends paging for the tab that received it.
     */
    private int pageSize = 10;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_medicine;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("取药记录");
        mTvSave.setVisibility(View.INVISIBLE);
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayoutSign.setTabData(mTitles);

        mNoMedicineAdapter = new NoMedicineAdapter(R.layout.item_nomedicine, mNoMedicineBeans, this);
        // Uses the same list reference as the adapter above.
        mHasMedicineAdapter = new HasMedicineAdapter(R.layout.item_hasmedicine, mNoMedicineBeans, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The tab 0 adapter is shown first, matching the starting selectedTab of 0.
        mRecyclerView.setAdapter(mNoMedicineAdapter);
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) mRecyclerView.getParent(), false);

        // Loads the first page of tab 0 before the tab listener exists.
        NoMedicine("1");
        tabLayoutSign.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reset first so the request started below asks for page 1 and its answer replaces
                // the rows.
                pageNo = 1;
                if (position == 0) {
                    NoMedicine("1");
                    mRecyclerView.setAdapter(mNoMedicineAdapter);
                    // Empties the tab 0 rows at once so old rows are not shown while the new
                    // answer is pending.
                    mNoMedicineAdapter.getData().clear();
                    selectedTab = position;
                    mNoMedicineAdapter.notifyDataSetChanged();
                } else if (position == 1) {
                    HasMedicine("0");
                    mRecyclerView.setAdapter(mHasMedicineAdapter);
                    selectedTab = position;
                    mNoMedicineAdapter.getData().clear();
                    mNoMedicineAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUtils() {

    }

    //查询已取药
    private void HasMedicine(String status) {
        Map<String, String> map = new HashMap<String, String>();
        String doctorId = PrefUtils.getString(mContext, "doctor_id", "");
        map.put("access_token", PrefUtils.getString(this, "token", ""));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("doctorId", doctorId);
        // Fixed at "1" for this tab; NoMedicine sends "0" on the same endpoint.
        map.put("isDispensary", "1");
        HttpRequest.execute(new MyObserver<NoMedicineBean>(this) {
            @Override
            public void onNext(NoMedicineBean bean) {
                super.onNext(bean);
                // An answer that comes after the tab has changed is dropped.
                if (bean.success && selectedTab == 1) {
                    if (bean != null && bean.inforList != null && bean.inforList.size() > 0) {
                        List<NoMedicineBean.InforListBean> list = bean.inforList;
                        // Page 1 replaces the rows, later pages are appended; each answer with
                        // rows moves pageNo up by one.
                        if (pageNo == 1) {
                            mHasMedicineAdapter.setNewData(list);
                        } else {
                            mHasMedicineAdapter.addData(list);
                        }
                        pageNo++;
                        // Example: with pageSize 10, an answer with 4 rows ends paging, while one
                        // with 10 keeps it open.
                        if (list.size() < pageSize) {
                            mHasMedicineAdapter.loadMoreEnd();
                        } else {
                            mHasMedicineAdapter.loadMoreComplete();
                        }
                    } else {
                        // A null or empty inforList empties the list, stops paging and shows the
                        // empty view.
                        mHasMedicineAdapter.setNewData(null);
                        mHasMedicineAdapter.loadMoreEnd();
                        mHasMedicineAdapter.setEmptyView(mEmptyView);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only the base handling runs; pageNo and the shown rows stay as they were.
                super.onError(e);
            }
        }, ApiUrl.MEDICONE, map, new TypeToken<NoMedicineBean>() {
        }.getType(), this);
    }

    //查询未取药数据
    private void NoMedicine(String status) {
        Map<String, String> map = new HashMap<String, String>();
        String doctorId = PrefUtils.getString(mContext, "doctor_id", "");
        map.put("access_token", PrefUtils.getString(this, "token", ""));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("doctorId", doctorId);
        // The status argument is not sent; this value alone selects which records the server
        // returns.
        map.put("isDispensary", "0");
        HttpRequest.execute(new MyObserver<NoMedicineBean>(this) {
            @Override
            public void onNext(NoMedicineBean bean) {
                super.onNext(bean);
                if (bean.success && selectedTab == 0) {
                    if (bean != null && bean.inforList != null && bean.inforList.size() > 0) {
                        List<NoMedicineBean.InforListBean> list = bean.inforList;
                        if (pageNo == 1) {
                            mNoMedicineAdapter.setNewData(list);
                        } else {
                            mNoMedicineAdapter.addData(list);
                        }
                        pageNo++;
                        if (list.size() < pageSize) {
                            mNoMedicineAdapter.loadMoreEnd();
                        } else {
                            mNoMedicineAdapter.loadMoreComplete();
                        }
                    } else {
                        // Unlike the other tab, an empty answer here keeps any rows already
                        // present; it only ends paging and sets the empty view.
                        mNoMedicineAdapter.loadMoreEnd();
                        mNoMedicineAdapter.setEmptyView(mEmptyView);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ApiUrl.MEDICONE, map, new TypeToken<NoMedicineBean>() {
        }.getType(), this);
    }
}
