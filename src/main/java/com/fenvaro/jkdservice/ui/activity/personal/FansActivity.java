/*
 * Lists the patients of the stored doctor id one page at a time in a pull-to-refresh RecyclerView.
 * loadData posts the token, doctor id, pageNo and pageSize to the FANS endpoint. Its callback
 * replaces the adapter's data on page 1, appends on later pages, and then advances pageNo.
 * Pull-to-refresh and returning to the activity through onRestart both reset pageNo to 1 before
 * loading, so every reload starts from the first page. The first load runs from initView.
 */
package com.fenvaro.jkdservice.ui.activity.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.FansAdapter;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * content 我的患者
 */
public class FansActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.rv_focus)
    RecyclerView mRvFans;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<SignBean.InforListBean> mFansBeans;
    private FansAdapter mFansAdapter;
    private View mEmptyView;
    /**
     * Next page to request, starting at 1; it grows only after a successful response that has
     * rows.
     */
    private int pageNo = 1;
    /**
     * Sent to the server as the page size, and also used as the threshold for deciding whether
     * more pages remain.
     */
    private int pageSize = 20;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("我的患者");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mFansAdapter = new FansAdapter(R.layout.item_fans_focus, mFansBeans, this);
        mRvFans.setLayoutManager(new LinearLayoutManager(this));
        mRvFans.setAdapter(mFansAdapter);

        // Inflated against the RecyclerView's parent for its layout params but not attached; the
        // adapter shows it when there are no rows.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_fans, (ViewGroup) mRvFans.getParent(), false);

        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        String doctorId = PrefUtils.getString(this, "doctor_id", "");
        params.put("access_token", PrefUtils.getString(this, "token", ""));
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("doctorId", doctorId);
        HttpRequest.execute(new MyProgressSubscriber<SignBean>(this) {
            @Override
            public void onNext(SignBean fansFocusBean) {
                super.onNext(fansFocusBean);
                // The refresh spinner is stopped on every response and also on errors, so it does
                // not keep spinning after a failed reload.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (fansFocusBean.success&&fansFocusBean!=null&&fansFocusBean.inforList!=null&&fansFocusBean.inforList.size()>0){
                    List<SignBean.InforListBean> content = fansFocusBean.inforList;
                    // pageNo 1 means a fresh load, so the list is replaced rather than appended
                    // to.
                    if (pageNo == 1) {
                        mFansAdapter.setNewData(content);
                    } else {
                        mFansAdapter.addData(content);
                    }
                    pageNo++;
                    // A short page ends paging. With pageSize 20, a reply of 12 rows calls
                    // loadMoreEnd, while exactly 20 rows calls loadMoreComplete and leaves further
                    // loading possible.
                    if (content.size()<pageSize){
                        mFansAdapter.loadMoreEnd();
                        mFansAdapter.setEmptyView(mEmptyView);
                    }else {
                        mFansAdapter.loadMoreComplete();
                        mFansAdapter.setEmptyView(mEmptyView);
                    }
                } else if (fansFocusBean.success) {
                    mFansAdapter.setNewData(null);
                    mFansAdapter.setEmptyView(mEmptyView);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, ApiUrl.FANS, params, new TypeToken<SignBean>() {}.getType(), this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pageNo = 1;
        loadData();
    }

    @Override
    protected void initData() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadData();
            }
        });
    }
}
