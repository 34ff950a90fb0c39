/*
 * Shows a paged, pull-to-refresh list of inquiry records from ApiUrl.QUISITON, filtered by
 * inquisitionType "0" and drawn by QuisitonAdapter. initView sets up the adapter and its empty and
 * error placeholder views. initData resets page to 1, wires refresh and load-more, and issues the
 * first request. All loads go through loadData, which reads the shared page counter. Its callback
 * replaces rows for page 1, appends later pages, advances page, and tells the adapter whether more
 * pages may exist.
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
import com.fenvaro.jkdservice.adapter.QuisitonAdapter;
import com.fenvaro.jkdservice.bean.QuisitonBean;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoQuisiton extends BaseMainFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<QuisitonBean.InforListBean> mList;
    private QuisitonAdapter mQuisitonAdapter;

    private View mEmptyView;
    private View mErrorView;

    /**
     * 1-based number of the next page to request. It is set to 1 on start and on refresh, and
     * increased after each non-empty successful response.
     */
    private int page;
    /**
     * Rows per request. A shorter response ends paging.
     */
    private int pageSize = 20;
    private String[] mTitles = {"视频问诊", "图文问诊", "处方"};
    public static VideoQuisiton newInstance() {
        Bundle bundle = new Bundle();
        VideoQuisiton quisiton = new VideoQuisiton();
        quisiton.setArguments(bundle);
        return quisiton;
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
        // Parent supplies layout params only; the view stays detached until the adapter shows it.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView empty = mEmptyView.findViewById(R.id.iv_empty);
        empty.setBackground(getResources().getDrawable(R.drawable.ic_inquiry_empty));
        TextView emptytv = mEmptyView.findViewById(R.id.tv_empty);
        emptytv.setVisibility(View.VISIBLE);
        emptytv.setText("暂无相关问诊");
        // Placeholder for a failed request or a server-side failure flag.
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) mRecyclerView.getParent(), false);
        mList = new ArrayList<>();
        // Empty backing list, replaced by page 1 data through setNewData.
        mQuisitonAdapter = new QuisitonAdapter(R.layout.item_list_qyisiton, mList, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mQuisitonAdapter);
    }

    /**
     * Needs the adapter built in initView, so initView must run before it.
     */
    @Override
    protected void initData() {
        page=1;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Back to page 1 so the next response replaces the list.
                page = 1;
                loadData();
            }
        });
        mQuisitonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {

                // Requests the page that the last successful response already advanced to.
                loadData();
            }
        }, mRecyclerView);

        loadData();
    }


    private void loadData() {

        // Token from preferences plus paging fields, type "1", and inquisitionType "0" as the
        // filter that distinguishes this list.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(getActivity(),"token",""));
        params.put("pageNo",""+page);
        params.put("pageSize",""+pageSize);
        params.put("type","1");
        params.put("inquisitionType","0");
        // The TypeToken subclass keeps the QuisitonBean type for HttpRequest to deserialize into.
        Type type = new TypeToken<QuisitonBean>() {
        }.getType();
        HttpRequest.execute(new MyProgressSubscriber<QuisitonBean>(getActivity()) {

            @Override
            public void onNext(QuisitonBean bean) {
                super.onNext(bean);
                // Skips the spinner when unbind has already nulled the view.
                if (mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (bean.success){
                    if (bean.inforList != null && bean.inforList.size() > 0) {
                        // page has not been advanced yet, so 1 here means a fresh list.
                        if (page == 1) {
                            mQuisitonAdapter.setNewData(bean.inforList);
                        } else {
                            mQuisitonAdapter.addData(bean.inforList);
                        }
                        // Example: page 1 returns 20 rows, so page becomes 2 and loading
                        // continues. Page 2 returns 5 rows, so page becomes 3 and loadMoreEnd
                        // stops paging.
                        page++;
                        if (bean.inforList.size() < pageSize) {
                            mQuisitonAdapter.loadMoreEnd();
                        } else {
                            mQuisitonAdapter.loadMoreComplete();
                        }
                    } else {
                        // Any empty response stops paging and sets the empty placeholder.
                        mQuisitonAdapter.setEmptyView(mEmptyView);
                        mQuisitonAdapter.loadMoreEnd();
                    }
                } else {
                    if (mSwipeRefreshLayout!=null){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // The server flagged failure: show the error placeholder and stop paging.
                    mQuisitonAdapter.setEmptyView(mErrorView);
                    mQuisitonAdapter.loadMoreEnd();
                }

            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The null guard here covers the adapter updates as well.
                if (mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                    mQuisitonAdapter.setEmptyView(mErrorView);
                    mQuisitonAdapter.loadMoreEnd();
                }
            }
        }, ApiUrl.QUISITON,params,type,getActivity());

    }


}
