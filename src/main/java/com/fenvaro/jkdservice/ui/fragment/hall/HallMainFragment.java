/*
 * Shows a paged list of hall entries from the HALL_MAIN endpoint, requested with option "0", in a
 * RecyclerView inside a pull-to-refresh layout. initView creates the adapter and the empty view,
 * and initData needs that adapter, so initView must run first. initData sets up the refresh and
 * load-more listeners and makes the first request. All three reach the server through loadData,
 * which reads the shared page counter. Its callback replaces the list on page 1, appends on later
 * pages, advances the counter and tells the adapter whether more pages remain.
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
import com.fenvaro.jkdservice.adapter.HallMainAdapter;
import com.fenvaro.jkdservice.bean.HallBean;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HallMainFragment extends BaseMainFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts on the empty mList; setNewData and addData in the response callback change what it
     * shows.
     */
    private HallMainAdapter mHallMainAdapter;
    private List<HallBean.InforListBean> mList;
    /**
     * Shown by the adapter once setEmptyView is called, which happens only inside the response
     * callback.
     */
    private View mEmptyView;

    /**
     * Number of the next page to request. It starts at 1, rises only after a successful non-empty
     * page, and goes back to 1 on pull-to-refresh.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a reply with fewer rows is treated as the last page.
     */
    private int pageSize = 20;

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        mHallMainAdapter = new HallMainAdapter(R.layout.item_list_hall, mList, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mHallMainAdapter);
        // The view is inflated with the list's parent so it gets layout params, but it is not
        // attached (false), so it appears only when the adapter is given it.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty,
                (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    protected void initData() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes the callback treat the reply as page 1 and
                // replace the list instead of appending to it.
                page = 1;
                loadData();
            }
        });
        mHallMainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current page value, which the last successful non-empty reply has
                // already advanced.
                loadData();
            }
        }, mRecyclerView);
        loadData();
    }

    private void loadData() {
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(getActivity(), "token", ""));
        // Numbers are sent as strings, for example page 3 becomes "3" and pageSize becomes "20".
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        map.put("option", "0");
        map.put("imgSize", "300x300");
        HttpRequest.execute(new MyProgressSubscriber<HallBean>(getActivity()) {

            @Override
            public void onNext(HallBean hallBean) {
                super.onNext(hallBean);
                if(mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // When isSuccess is false the list stays as it is and the footer offers a retry.
                if (hallBean.isSuccess()) {
                    if (hallBean.getInforList() != null && hallBean.getInforList().size() > 0) {
                        if (page == 1) {
                            mHallMainAdapter.setNewData(hallBean.getInforList());
                        } else {
                            mHallMainAdapter.addData(hallBean.getInforList());
                        }
                        // Advancing only after rows arrive means an empty, refused or failed
                        // request leaves page unchanged, so a retry asks for the same page.
                        page++;
                        // With pageSize 20, a reply of 7 rows ends paging with loadMoreEnd, while
                        // a reply of exactly 20 rows leaves load-more on for page + 1.
                        if (hallBean.getInforList().size() < pageSize) {
                            mHallMainAdapter.loadMoreEnd();
                        } else {
                            mHallMainAdapter.loadMoreComplete();
                            mHallMainAdapter.setEmptyView(mEmptyView);
                        }

                    } else {
                        // A null or empty list ends loading and shows the empty view; on page 1 it
                        // first clears the items shown before.
                        if (page == 1) {
                            mHallMainAdapter.setNewData(null);
                        }
                        mHallMainAdapter.loadMoreEnd();
                        mHallMainAdapter.setEmptyView(mEmptyView);
                    }
                } else {
                    mHallMainAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The footer offers a retry of the page that failed.
                    mHallMainAdapter.loadMoreFail();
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
        return R.layout.fragment_main_hall;
    }

}
