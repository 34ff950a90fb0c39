/*
 * Shows a paged, pull-to-refresh list of inquiry records from ApiUrl.QUISITON, filtered by
 * inquisitionType "1" and drawn by QuisitonAdapter. initView prepares the adapter and the empty
 * and error placeholders. initData resets page, registers the refresh and load-more listeners, and
 * starts the first load. loadData sends the shared page counter. Its callback either replaces or
 * extends the list, moves page forward, and tells the adapter whether more data may follow.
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

public class TuWenQuisiton extends BaseMainFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<QuisitonBean.InforListBean> mList;
    private QuisitonAdapter mQuisitonAdapter;

    private View mEmptyView;
    private View mErrorView;

    /**
     * Next page to request, 1-based. Refresh sets it back to 1, and each successful non-empty
     * response adds one.
     */
    private int page;
    /**
     * Fixed request size. Fewer rows than this in a response marks the end of the data.
     */
    private int pageSize = 20;
    public static TuWenQuisiton newInstance() {
        Bundle bundle = new Bundle();
        TuWenQuisiton quisiton = new TuWenQuisiton();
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
        // Inflated with the RecyclerView's parent for layout params only (attach false), so the
        // adapter can display it later.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView empty = mEmptyView.findViewById(R.id.iv_empty);
        empty.setBackground(getResources().getDrawable(R.drawable.ic_inquiry_empty));
        TextView emptytv = mEmptyView.findViewById(R.id.tv_empty);
        emptytv.setVisibility(View.VISIBLE);
        emptytv.setText("暂无相关问诊");
        // Shown when the server reports failure or the call throws.
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) mRecyclerView.getParent(), false);
        mList = new ArrayList<>();
        // Starts with an empty backing list that the first page replaces through setNewData.
        mQuisitonAdapter = new QuisitonAdapter(R.layout.item_list_qyisiton, mList, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mQuisitonAdapter);
    }

    /**
     * Depends on the adapter and bound views created before it, so initView has to run first.
     */
    @Override
    protected void initData() {
        page=1;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next response replace rows instead of appending.
                page = 1;
                loadData();
            }
        });
        mQuisitonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {

                // page was already advanced by the previous response, so it points at the next
                // page.
                loadData();
            }
        }, mRecyclerView);

        loadData();
    }


    private void loadData() {

        // Token from preferences, the current paging fields, type "1", and inquisitionType "1" as
        // the list filter.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(getActivity(),"token",""));
        params.put("pageNo",""+page);
        params.put("pageSize",""+pageSize);
        params.put("type","1");
        params.put("inquisitionType","1");
        // Captures QuisitonBean as the generic response type passed to HttpRequest.
        Type type = new TypeToken<QuisitonBean>() {
        }.getType();
        HttpRequest.execute(new MyProgressSubscriber<QuisitonBean>(getActivity()) {

            @Override
            public void onNext(QuisitonBean bean) {
                super.onNext(bean);
                // Guards against a response arriving after unbind has nulled the view.
                if (mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (bean.success){
                    if (bean.inforList != null && bean.inforList.size() > 0) {
                        // page still equals the page just fetched, so 1 means start the list over.
                        if (page == 1) {
                            mQuisitonAdapter.setNewData(bean.inforList);
                        } else {
                            mQuisitonAdapter.addData(bean.inforList);
                        }
                        // Example: 20 rows on page 1 give page 2 and loadMoreComplete. Then 12
                        // rows on page 2 give page 3 and loadMoreEnd, so no page 3 request is
                        // made.
                        page++;
                        if (bean.inforList.size() < pageSize) {
                            mQuisitonAdapter.loadMoreEnd();
                        } else {
                            mQuisitonAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty page on any request stops paging and sets the empty
                        // placeholder.
                        mQuisitonAdapter.setEmptyView(mEmptyView);
                        mQuisitonAdapter.loadMoreEnd();
                    }
                } else {
                    if (mSwipeRefreshLayout!=null){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // success is false: show the error placeholder and end paging.
                    mQuisitonAdapter.setEmptyView(mErrorView);
                    mQuisitonAdapter.loadMoreEnd();
                }

            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same null guard as onNext; it also covers the adapter calls.
                if (mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                    mQuisitonAdapter.setEmptyView(mErrorView);
                    mQuisitonAdapter.loadMoreEnd();
                }
            }
        }, ApiUrl.QUISITON,params,type,getActivity());

    }


}
