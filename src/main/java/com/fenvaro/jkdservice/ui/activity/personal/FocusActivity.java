/*
 * Shows a paged list of the user's followed entries for the stored doctor id, with pull-to-refresh
 * and a fresh reload whenever the activity restarts. initView wires the adapter, inflates the
 * empty view and sends the first request; initData installs the refresh listener. Every request
 * goes through loadData, which sends the current pageNo, and its callback advances pageNo after
 * each non-empty page so the next call asks for the following page. Refresh and onRestart reset
 * pageNo to 1 before calling loadData, so the answer replaces the list rather than being appended
 * to it.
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
import com.fenvaro.jkdservice.adapter.FocusAdapter;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注
 */
public class FocusActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_focus)
    RecyclerView mRvFocus;
    private FocusAdapter mFocusAdapter;
    /**
     * Nothing in this class assigns this field, so the adapter is constructed with null here.
     */
    private List<SignBean.InforListBean> mFocusBeans;
    private View mEmptyView;
    /**
     * One-based page index sent with each request; raised by one after every non-empty answer and
     * reset to 1 by refresh and onRestart.
     */
    private int pageNo = 1;
    /**
     * A page holding fewer rows than this is taken as the last page.
     */
    private int pageSize = 20;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("我的关注");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mFocusAdapter = new FocusAdapter(R.layout.item_fans_focus, mFocusBeans, this);
        mRvFocus.setLayoutManager(new LinearLayoutManager(this));
        mRvFocus.setAdapter(mFocusAdapter);
        mFocusAdapter.notifyDataSetChanged();
        // attachToRoot is false, so the parent only supplies layout params and the view joins the
        // hierarchy only when the adapter shows it as its empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_focus, (ViewGroup) mRvFocus.getParent(), false);
        loadData();
    }

    //请求网络
    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        // Missing preferences yield empty strings, so the request is still sent, with an empty
        // doctorId or token.
        String doctorId = PrefUtils.getString(this, "doctor_id", "");
        map.put("access_token", PrefUtils.getString(this, "token", ""));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("doctorId", doctorId);
        HttpRequest.execute(new MyProgressSubscriber<SignBean>(this) {
            @Override
            public void onNext(SignBean bean) {
                super.onNext(bean);
                // unbind in the binding class sets this field to null, so an answer arriving after
                // unbinding must not touch it.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (bean.success) {
                    // A missing or empty inforList empties the list and shows the empty view.
                    if (bean != null && bean.inforList != null && bean.inforList.size() > 0) {
                        List<SignBean.InforListBean> lists = bean.inforList;
                        // Example: the first answer has 20 rows, replaces the list and moves
                        // pageNo to 2; the next answer is appended after those rows.
                        if (pageNo == 1) {
                            mFocusAdapter.setNewData(lists);
                        } else {
                            mFocusAdapter.addData(lists);
                        }
                        pageNo++;
                        // With pageSize 20, a page of 7 rows ends paging, while exactly 20 rows
                        // leaves paging open for another request.
                        if (lists.size() < pageSize) {
                            mFocusAdapter.loadMoreEnd();
                        } else {
                            mFocusAdapter.loadMoreComplete();
                            mFocusAdapter.setEmptyView(mEmptyView);
                        }
                    } else {
                        mFocusAdapter.setNewData(null);
                        mFocusAdapter.setEmptyView(mEmptyView);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure only stops the spinner; the list and pageNo stay unchanged, so the
                // next load asks for the same page again.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, ApiUrl.FOCUS, map, new TypeToken<SignBean>() {
        }.getType(), this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pageNo = 1;
        loadData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_focus;
    }

    @Override
    protected void initData() {
        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadData();
            }
        });
    }
}
