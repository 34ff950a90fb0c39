/*
 * Shows a paged list from the HALL_MAIN endpoint, requested with option "2", through
 * HallMeCommentAdapter in a RecyclerView inside a pull-to-refresh layout. initView builds the
 * adapter and the empty view, and initData wires refresh and load-more and then loads the first
 * page. Every request goes through loadData and its page counter. The callback replaces the rows
 * for page 1, appends them for later pages, and moves the counter on only when rows arrive. A
 * short page ends paging; a failed or refused request leaves a retry footer.
 */
package com.fenvaro.jkdservice.ui.fragment.hall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.HallMeCommentAdapter;
import com.fenvaro.jkdservice.bean.HallBean;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFaBuFragment extends BaseMainFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts empty; the response callback fills it with setNewData or extends it with addData.
     */
    private HallMeCommentAdapter mHallMeCommentAdapter;
    private List<HallBean.InforListBean> mList;
    private View mEmptyView;

    /**
     * Next page to fetch. It goes back to 1 on refresh and rises by one after each successful
     * non-empty reply.
     */
    private int page = 1;
    /**
     * Page length sent to the server, and also the limit that decides whether another page may
     * exist.
     */
    private int pageSize = 20;

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        mHallMeCommentAdapter = new HallMeCommentAdapter(R.layout.item_list_hall, mList, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mHallMeCommentAdapter);
        // The view is inflated unattached, using the list's parent only for layout params, and is
        // handed to the adapter later through setEmptyView.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty,
                (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected void initData() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Must be set before loadData so the reply replaces the rows rather than being
                // added after the old ones.
                page = 1;
                loadData();
            }
        });
        mHallMeCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, mRecyclerView);
        // Initial request for page 1; the listeners above handle the ones that follow.
        loadData();
    }

    private void loadData() {
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(getActivity(), "token", ""));
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        // Same endpoint as the hall list; only this option value differs between the two
        // fragments.
        map.put("option", "2");
        map.put("imgSize", "300x300");
        HttpRequest.execute(new MyProgressSubscriber<HallBean>(getActivity()) {

            @Override
            public void onNext(HallBean hallBean) {
                super.onNext(hallBean);
                if(mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (hallBean.isSuccess()) {
                    if (hallBean.getInforList() != null && hallBean.getInforList().size() > 0) {
                        if (page == 1) {
                            mHallMeCommentAdapter.setNewData(hallBean.getInforList());
                        } else {
                            mHallMeCommentAdapter.addData(hallBean.getInforList());
                        }
                        // The counter is not moved on empty or failed replies, so the next
                        // load-more or retry asks again for the same page.
                        page++;
                        // With pageSize 20, 12 rows on page 2 call loadMoreEnd, while 20 rows call
                        // loadMoreComplete and page becomes 3.
                        if (hallBean.getInforList().size() < pageSize) {
                            mHallMeCommentAdapter.loadMoreEnd();
                        } else {
                            mHallMeCommentAdapter.loadMoreComplete();
                            mHallMeCommentAdapter.setEmptyView(mEmptyView);
                        }

                    } else {
                        // A missing or empty list ends paging and shows the empty view; on page 1 it
                        // first clears the items shown before.
                        if (page == 1) {
                            mHallMeCommentAdapter.setNewData(null);
                        }
                        mHallMeCommentAdapter.loadMoreEnd();
                        mHallMeCommentAdapter.setEmptyView(mEmptyView);
                    }
                } else {
                    // A reply with success false keeps the current rows and shows the retry
                    // footer.
                    mHallMeCommentAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The footer offers a retry of the page that failed.
                    mHallMeCommentAdapter.loadMoreFail();
                }
            }
        }, ApiUrl.HALL_MAIN, map, new TypeToken<HallBean>() {
        }.getType(), getActivity());
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_fabu;
    }
}
