/*
 * Shows the same paged, pull-to-refresh prescription list as YaoShiAllFragment, but its request
 * also sends auditStatus 2, and a tapped row opens CommonWebViewActivity with the row's details
 * without waiting for a result. initView creates the adapter and placeholders, and initData's
 * listeners and first load depend on them. All loads share the page counter: pull-to-refresh
 * resets it to 1, load-more keeps it, and each reply with rows advances it. Because this fragment
 * has no result or visibility handling, the list reloads only on refresh or load-more. Replies are
 * parsed on OkHttp's thread and applied on the UI thread.
 */
package com.fenvaro.jkdservice.ui.fragment.yaoshifragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.Yaoshi;
import com.fenvaro.jkdservice.bean.YaoShiWaitBean;
import com.fenvaro.jkdservice.ui.activity.CommonWebViewActivity;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.util.JsonUtil;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YaoShiBHFragment extends BaseMainFragment {



    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    /**
     * Holds the rows on screen. The click handler reads rows from it by position.
     */
    private Yaoshi yaoshiAdapter;
    /**
     * Set as the placeholder when a successful reply has no rows.
     */
    private View mEmptyView;
    /**
     * Set as the placeholder on a network failure, an unparsable body or success false.
     */
    private View mErrorView;
    /**
     * Next page to request, counted from 1. It advances only when a reply brings rows.
     */
    private int page;
    /**
     * Page size sent to the server. A reply with fewer rows than this ends load-more.
     */
    private int pageSize = 20;
    private List<YaoShiWaitBean.InforListBean> beanList;

    @Override
    protected void setUpView() {

    }


    @Override
    protected void initView() {
        // The placeholders are inflated with the list's parent for layout params but left
        // unattached until the adapter shows them.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) rvList.getParent(), false);
        ImageView iv_empty = (ImageView) mEmptyView.findViewById(R.id.iv_empty);
        iv_empty.setBackground(getResources().getDrawable(R.drawable.ic_inquiry_empty));
        TextView tv_empty = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        tv_empty.setVisibility(View.VISIBLE);
        tv_empty.setText("暂无相关问诊");
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvList.getParent(), false);
        beanList = new ArrayList<>();
        yaoshiAdapter = new Yaoshi(R.layout.item_yaoshi_medicine_wait, beanList, getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(yaoshiAdapter);

        // The URL always carries only the prescriptionId and the stored auditAuthority, never a
        // pharmacist id. The intent also passes the row's address and id along with its name, sex
        // and age.
        yaoshiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = ApiUrl.ONLINE_CHUFANG + yaoshiAdapter.getData().get(position).prescriptionId + "&auditAuthority=" + PrefUtils.getString(getContext(), "auditAuthority","");
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("deletetitle", true);
                intent.putExtra("url", url);
                intent.putExtra("title", "电子处方");

                intent.putExtra("name", yaoshiAdapter.getData().get(position).customerName);
                intent.putExtra("sex", yaoshiAdapter.getData().get(position).sex);
                intent.putExtra("age", yaoshiAdapter.getData().get(position).age);
                intent.putExtra("address", yaoshiAdapter.getData().get(position).address);
                intent.putExtra("id", yaoshiAdapter.getData().get(position).id);
                intent.putExtra("customerId", yaoshiAdapter.getData().get(position).customerId);
                // Started without a result, so closing the web screen does not reload this list.
                startActivity(intent);

            }
        });


    }


    @Override
    protected void initData() {
        // Set first, so the loadData call at the end requests page 1.
        page = 1;
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // Load-more reuses the page value that the previous reply with rows advanced.
        yaoshiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rvList);
        loadData();
    }

    /**
     * Each call builds a new client and a form POST with the token, page, pageSize and fixed
     * filter values, then enqueues it and returns before any reply arrives.
     */
    private void loadData() {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("access_token", PrefUtils.getString(getContext(), "token", ""));
        formBuilder.add("pageNo", page + "");
        formBuilder.add("pageSize", pageSize + "");
        formBuilder.add("type", "1");
        // This field is the only difference from YaoShiAllFragment's request.
        formBuilder.add("auditStatus", "2");
        formBuilder.add("auditAuthority", "1");
        Request.Builder builder = new Request.Builder()
                .url(ApiUrl.YAOSHI_CHUFANG_LIST)
                .post(formBuilder.build());
        Request request = builder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Runs on an OkHttp worker thread, so the views are updated on the UI thread. A null
                // swipRefresh means unbind has cleared the views, so nothing is touched.
                if(getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(swipRefresh != null) {
                            swipRefresh.setRefreshing(false);
                            yaoshiAdapter.setEmptyView(mErrorView);
                            yaoshiAdapter.loadMoreEnd();
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the full body and closes it on OkHttp's thread.
                String body = response.body().string();
                // An error page is not JSON. Like an empty body, it parses to null, which shows the
                // error view below.
                final YaoShiWaitBean yaoShiWaitBean = JsonUtil.fromJsonOrNull(body, YaoShiWaitBean.class);
                // getActivity() is null once the fragment is detached, and then nothing is shown.
                if(getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if(swipRefresh != null)
                            swipRefresh.setRefreshing(false);
                        // Rows replace the list on page 1 and are appended on later pages.
                        if(yaoShiWaitBean != null && yaoShiWaitBean.success) {
                            if(yaoShiWaitBean.inforList != null && yaoShiWaitBean.inforList.size() > 0){
                                if (page == 1) {
                                    yaoshiAdapter.setNewData(yaoShiWaitBean.inforList);
                                } else {
                                    yaoshiAdapter.addData(yaoShiWaitBean.inforList);
                                }
                                // Skipped for empty replies, so the counter only moves past pages
                                // that returned rows.
                                page ++;
                                // For example, 12 rows against a pageSize of 20 ends load-more,
                                // while exactly 20 allows another request.
                                if(yaoShiWaitBean.inforList.size() < pageSize) {
                                    yaoshiAdapter.loadMoreEnd();
                                } else {
                                    yaoshiAdapter.loadMoreComplete();
                                }
                            }else{
                                // A null or empty list shows the empty view and stops load-more. On
                                // page 1 it also clears the old rows, so the empty view shows.
                                if (page == 1) {
                                    yaoshiAdapter.setNewData(null);
                                }
                                yaoshiAdapter.setEmptyView(mEmptyView);
                                yaoshiAdapter.loadMoreEnd();
                            }

                        } else {
                            // A null parse or success false shows the error view and ends
                            // load-more, keeping any rows already shown.
                            yaoshiAdapter.setEmptyView(mErrorView);
                            yaoshiAdapter.loadMoreEnd();
                        }

                    }
                });




            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_video;
    }


}
