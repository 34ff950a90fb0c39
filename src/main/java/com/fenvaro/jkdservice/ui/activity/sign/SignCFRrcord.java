/*
 * Shows a paged, pull-to-refresh list of prescription records for one customer, whose id arrives
 * as the "customerId" intent extra. initView reads that id and wires the back button. initData
 * inflates the empty and error views, builds the adapter, hooks swipe-refresh and load-more to
 * loadData, then fetches the first page. loadData sends the token, customer id, page number and
 * page size, and its callbacks either replace or append rows, advance the shared page counter and
 * tell the adapter whether more pages remain. Swipe-refresh and the error view's retry both reset
 * page to 1 before loading, so the next result replaces the list.
 */
package com.fenvaro.jkdservice.ui.activity.sign;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.SignChuFangAdapter;
import com.fenvaro.jkdservice.bean.SignCFRecordBean;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * --------------------------------------------
 * 签约处方记录
 * --------------------------------------------
 */
public class SignCFRrcord extends BaseActivity {
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rv_sign_app)
    RecyclerView mRvSignApp;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Adapter over mSignBeans; its setNewData and addData calls in loadData decide what the list
     * shows.
     */
    private SignChuFangAdapter mSignAppAdapter;
    private List<SignCFRecordBean.InforListBean> mSignBeans;
    private View mEmptyView;
    private View mErrorView;

    /**
     * One-based page to request next; each successful non-empty response increments it, and both
     * refresh paths reset it to 1.
     */
    private int page = 1;
    /**
     * Rows per page; a response shorter than this is taken as the last page.
     */
    private int pageSize = 20;
    private String customerId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign_cfrecord;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customerId = getIntent().getStringExtra("customerId");
        mTvTitle.setText("处方记录");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both state views are inflated against the list's parent but not attached, so they get
        // the parent's layout params and are handed to the adapter only when a response is empty
        // or fails.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) mRvSignApp.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) mRvSignApp.getParent(), false);
        LinearLayout ll_refrsh = (LinearLayout) mErrorView.findViewById(R.id.ll_refrsh);
        ll_refrsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reFresh();
            }
        });
        // The adapter must exist before the load-more listener below is set on it.
        initAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // Load-more leaves page alone, so it asks for whatever page the last success moved the
        // counter to.
        mSignAppAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, mRvSignApp);
        loadData();
    }

    private void reFresh() {
        // Posting to the layout defers showing the spinner and reloading to the UI thread's queue,
        // after the current click has been handled.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                page = 1;
                loadData();
            }
        });
    }


    private void initAdapter() {
        mSignBeans = new ArrayList<>();
        mSignAppAdapter = new SignChuFangAdapter(R.layout.item_list_chufang, mSignBeans, this);
        mRvSignApp.setLayoutManager(new LinearLayoutManager(this));
        mRvSignApp.setAdapter(mSignAppAdapter);
    }

    /**
     * Numbers go into the string-only request map as text, so page 2 is sent as "2" and the size
     * as "20".
     */
    private void loadData() {
        Map<String, String> parm = new HashMap();
        parm.put("access_token", PrefUtils.getString(this, "token", ""));
        parm.put("customerId", customerId);
        parm.put("pageNo", page + "");//页数
        parm.put("pageSize", pageSize + "");//条数
        HttpRequest.execute(new MyProgressSubscriber<SignCFRecordBean>(this) {

            @Override
            public void onNext(SignCFRecordBean bean) {
                super.onNext(bean);
                mSwipeRefreshLayout.setRefreshing(false);
                if (bean.success) {
                    // Example with pageSize 20: page 1 returns 20 rows, so they replace the list,
                    // page becomes 2 and loadMoreComplete lets scrolling ask for more; page 2
                    // returns 7 rows, which are appended, page becomes 3 and loadMoreEnd stops
                    // further requests.
                    if (bean.inforList != null && bean.inforList.size() > 0) {
                        if (page == 1) {
                            mSignAppAdapter.setNewData(bean.inforList);
                        } else {
                            //累加数据
                            mSignAppAdapter.addData(bean.inforList);
                        }
                        page++;
                        if (bean.inforList.size() < pageSize) {
                            mSignAppAdapter.loadMoreEnd();
                        } else {
                            mSignAppAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty first page clears old rows so the empty view can show; an empty
                        // later page keeps the loaded rows and only ends paging.
                        if (page == 1) {
                            mSignAppAdapter.setNewData(null);
                        }
                        mSignAppAdapter.setEmptyView(mEmptyView);
                        mSignAppAdapter.loadMoreEnd();//数据全部加载完毕
                    }
                } else {
                    // A response with success false neither advances page nor replaces data, so a
                    // later load-more asks for the same page again.
                    mSignAppAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The null check skips all view updates once the bound views have been cleared;
                // otherwise the error view with its retry row becomes the empty state and paging
                // is ended.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    //加载异常
                    mSignAppAdapter.setEmptyView(mErrorView);
                    mSignAppAdapter.loadMoreEnd();
                }
            }
        }, ApiUrl.SIGN_CF_RECORD, parm, new TypeToken<SignCFRecordBean>() {
        }.getType(), this);
    }
}
