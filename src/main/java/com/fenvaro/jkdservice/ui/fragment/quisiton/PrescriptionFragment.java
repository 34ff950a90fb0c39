/*
 * Shows a paged, pull-to-refresh list of QuisitonBean.InforListBean records fetched from
 * ApiUrl.CHUFANG and drawn by ChuFangAdapter. initView builds the adapter and two placeholder
 * views (empty and error). initData then sets page to 1, wires the refresh and load-more
 * listeners, and fires the first request. Every request goes through loadData, which sends the
 * current page. Its callback replaces the rows on page 1 and appends them otherwise, advances
 * page, and tells the adapter whether another page may exist.
 */
package com.fenvaro.jkdservice.ui.fragment.quisiton;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.ChuFangAdapter;
import com.fenvaro.jkdservice.bean.QuisitonBean;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionFragment extends BaseMainFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<QuisitonBean.InforListBean> mList;
    private ChuFangAdapter mChuFangAdapter;

    private View mEmptyView;
    private View mErrorView;

    /**
     * 1-based page number sent as pageNo. It is reset to 1 by initData and by a refresh, and
     * incremented only after a successful non-empty response, so it names the next page to fetch.
     */
    private int page;
    /**
     * Rows asked for per request. A response with fewer rows than this is taken as the last page.
     */
    private int pageSize = 20;
    /**
     * Attaches an empty argument bundle; this class reads no arguments from it.
     */
    public static PrescriptionFragment newInstance() {
        Bundle bundle = new Bundle();
        PrescriptionFragment fragment = new PrescriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_video;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initView() {
        // Inflated against the RecyclerView's parent for layout params but not attached (false).
        // The adapter shows it later through setEmptyView.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView empty = mEmptyView.findViewById(R.id.iv_empty);
        empty.setBackground(getResources().getDrawable(R.drawable.ic_inquiry_empty));
        TextView emptytv = mEmptyView.findViewById(R.id.tv_empty);
        emptytv.setVisibility(View.VISIBLE);
        emptytv.setText("暂无相关问诊");
        // Placeholder used when the server reports failure or the request throws.
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) mRecyclerView.getParent(), false);
        mList = new ArrayList<>();
        // The adapter starts with an empty list; the first page of data replaces it through
        // setNewData.
        mChuFangAdapter = new ChuFangAdapter(R.layout.item_list_chufang, mList, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mChuFangAdapter);
    }

    /**
     * Uses mChuFangAdapter and the bound views, so initView must already have run.
     */
    @Override
    protected void initData() {
        page=1;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onNext replace the list instead of appending to it.
                page = 1;
                loadData();
            }
        });
        mChuFangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {

                // No page change here: onNext already advanced page past the last loaded page.
                loadData();
            }
        }, mRecyclerView);

        loadData();
    }


    private void loadData() {

        // The access token comes from preferences under "token". pageNo and pageSize follow the
        // paging fields, and type is fixed at "1".
        Map<String, String> params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(getActivity(),"token",""));
        params.put("pageNo",""+page);
        params.put("pageSize",""+pageSize);
        params.put("type","1");
        // The anonymous TypeToken subclass captures QuisitonBean as the response type handed to
        // HttpRequest.
        Type type = new TypeToken<QuisitonBean>() {
        }.getType();
        HttpRequest.execute(new MyProgressSubscriber<QuisitonBean>(getActivity()) {

            @Override
            public void onNext(QuisitonBean bean) {
                super.onNext(bean);
                // The view may already be cleared by unbind when a late response arrives, so it is
                // checked first.
                if (mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (bean.success){
                    if (bean.inforList != null && bean.inforList.size() > 0) {
                        // page still holds the number that was just requested, so 1 means this
                        // response starts a fresh list.
                        if (page == 1) {
                            mChuFangAdapter.setNewData(bean.inforList);
                        } else {
                            mChuFangAdapter.addData(bean.inforList);
                        }
                        // Example: page 1 returns 20 rows, so page becomes 2 and loadMoreComplete
                        // lets the next scroll request page 2. If page 2 then returns 7 rows, page
                        // becomes 3 and loadMoreEnd stops further requests.
                        page++;
                        if (bean.inforList.size() < pageSize) {
                            mChuFangAdapter.loadMoreEnd();
                        } else {
                            mChuFangAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty result on any page stops paging and sets the empty placeholder.
                        mChuFangAdapter.setEmptyView(mEmptyView);
                        mChuFangAdapter.loadMoreEnd();
                    }
                } else {
                    // The server answered but flagged failure: show the error placeholder and stop
                    // paging.
                    mChuFangAdapter.setEmptyView(mErrorView);
                    mChuFangAdapter.loadMoreEnd();
                }

            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The same guard as in onNext. Here it also wraps the adapter calls.
                if (mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                    mChuFangAdapter.setEmptyView(mErrorView);
                    mChuFangAdapter.loadMoreEnd();
                }
            }
        }, ApiUrl.CHUFANG,params,type,getActivity());

    }


}
