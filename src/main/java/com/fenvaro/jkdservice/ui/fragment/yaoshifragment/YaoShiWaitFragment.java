/*
 * Shows a paged list of prescriptions from the list endpoint with auditStatus 0 and opens a tapped
 * one in a web view started for a result. The first page is reloaded whenever that page comes back
 * cancelled or the fragment is shown again. initView sets up the adapter, the empty and error
 * views and the tap handler. initData adds the refresh and load-more listeners and makes the first
 * request, and loadData posts the form and applies the reply on the UI thread. The page counter is
 * shared by all of them: refresh, return and re-show reset it to 1 so the reply replaces rows,
 * load-more leaves it, and each non-empty successful reply advances it.
 */
package com.fenvaro.jkdservice.ui.fragment.yaoshifragment;

import android.app.Activity;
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

public class YaoShiWaitFragment extends BaseMainFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    /**
     * Rows requested per call, and the threshold below which a reply counts as the last page.
     */
    private int pageSize = 20;
    /**
     * Next page to request, starting at 1; only a successful non-empty reply moves it forward.
     */
    private int page;
    private Yaoshi yaoshiAdapter;
    private List<YaoShiWaitBean.InforListBean> beanList;
    private View mEmptyView;
    /**
     * Error view used when the call fails or the reply cannot be parsed or reports no success.
     */
    private View mErrorView;

    @Override
    protected void initView() {
        // Inflated with the list's parent for layout params but left unattached until the adapter
        // shows it.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty,
                (ViewGroup) rvList.getParent(), false);
        ImageView ivEmpty = mEmptyView.findViewById(R.id.iv_empty);
        ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_inquiry_empty));
        TextView tvEmpty = mEmptyView.findViewById(R.id.tv_empty);
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无相关问诊");

        mErrorView = getLayoutInflater().inflate(R.layout.item_error,
                (ViewGroup) rvList.getParent(), false);

        beanList = new ArrayList<>();
        yaoshiAdapter = new Yaoshi(R.layout.item_yaoshi_medicine_wait, beanList, getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(yaoshiAdapter);

        yaoshiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Besides the id and auditAuthority, the URL carries auditedPharmacistId from the
                // stored doctor_id. For example, id 42, auditAuthority "1" and doctor_id "7" give
                // "42&auditAuthority=1&auditedPharmacistId=7", and missing preferences leave empty
                // values.
                String url = ApiUrl.ONLINE_CHUFANG + yaoshiAdapter.getData().get(position).prescriptionId + "&auditAuthority=" + PrefUtils.getString(getContext(), "auditAuthority", "") + "&" +
                        "auditedPharmacistId=" + PrefUtils.getString(getContext(), "doctor_id", "");
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("deletetitle", true);
                intent.putExtra("url", url);
                // customerId is taken from the same tapped row as the prescription id.
                intent.putExtra("customerId", yaoshiAdapter.getData().get(position).customerId);
                intent.putExtra("title", "电子处方");
                intent.putExtra("shenhe", true);
                // Started for a result so that onActivityResult below can reload the list when the
                // page closes.
                startActivityForResult(intent, 0);
            }
        });
    }


    /**
     * requestCode is not checked, and any result other than RESULT_CANCELED leaves the list as it
     * is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the first page when the prescription page returns
        if (resultCode == Activity.RESULT_CANCELED) {
            // An activity returns RESULT_CANCELED unless it sets another result, so a plain back
            // press also reloads.
            page = 1;
            loadData();
        }
    }

    /**
     * Fires only on hide and show transitions, not on first creation, so the initial request still
     * comes from initData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 when the fragment is shown again.
        if (!hidden) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void initData() {
        // Relies on yaoshiAdapter from initView, since the load-more listener is attached to it.
        page = 1;
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the reply replaces the rows rather than being appended.
                page = 1;
                loadData();
            }
        });
        yaoshiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Leaves page alone, because after the last good reply it already names the next
                // page.
                loadData();
            }
        }, rvList);
        loadData();
    }

    private void loadData() {
        // A new client is built per call. The form asks for type 1, auditStatus 0 and
        // auditAuthority 1 plus the paging fields.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("access_token", PrefUtils.getString(getContext(), "token", ""));
        builder.add("pageNo", page + "");
        builder.add("pageSize", pageSize + "");
        builder.add("type", "1");
        builder.add("auditStatus", "0");
        builder.add("auditAuthority", "1");

        final Request request = new Request.Builder()
                .url(ApiUrl.YAOSHI_CHUFANG_LIST)
                .post(builder.build())
                .build();
        // Callbacks arrive on an OkHttp background thread, so all UI work is posted with
        // runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null swipRefresh means the binding was cleared, and a null activity means the
                // fragment is detached; the failure is then ignored.
                if (swipRefresh == null || getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked because unbinding can happen after the task is posted but
                        // before it runs.
                        if (swipRefresh == null) {
                            return;
                        }
                        swipRefresh.setRefreshing(false);
                        // The error view shows only while the adapter is empty, so a failed
                        // load-more keeps the existing rows and just stops paging.
                        yaoshiAdapter.setEmptyView(mErrorView);
                        yaoshiAdapter.loadMoreEnd();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read in full on the background thread before parsing.
                String json = response.body().string();
                // An error page is not JSON. Like an empty body, it parses to null, which shows the
                // error view below.
                final YaoShiWaitBean yaoShiWaitBean = JsonUtil.fromJsonOrNull(json, YaoShiWaitBean.class);
                // getActivity() is null once the fragment is detached, and then nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipRefresh != null) {
                            swipRefresh.setRefreshing(false);
                        }
                        if (yaoShiWaitBean != null && yaoShiWaitBean.success) {
                            if (yaoShiWaitBean.inforList != null && yaoShiWaitBean.inforList.size() > 0) {
                                // For example, a page-1 reply of 20 rows replaces the list, page
                                // becomes 2 and load-more stays on. A page-2 reply of 13 rows is
                                // appended, page becomes 3, and load-more ends because 13 is below
                                // 20.
                                if (page == 1) {
                                    yaoshiAdapter.setNewData(yaoShiWaitBean.inforList);
                                } else {
                                    yaoshiAdapter.addData(yaoShiWaitBean.inforList);
                                }
                                page++;
                                if (yaoShiWaitBean.inforList.size() < pageSize) {
                                    yaoshiAdapter.loadMoreEnd();
                                } else {
                                    yaoshiAdapter.loadMoreComplete();
                                }
                            } else {
                                // An empty page 1 clears the old rows, so the empty view shows. A
                                // later empty page keeps them. Either ends load-more.
                                if (page == 1) {
                                    yaoshiAdapter.setNewData(null);
                                }
                                yaoshiAdapter.setEmptyView(mEmptyView);
                                yaoshiAdapter.loadMoreEnd();
                            }
                        } else {
                            // Reached when the body did not parse or success is false.
                            yaoshiAdapter.setEmptyView(mErrorView);
                            yaoshiAdapter.loadMoreEnd();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void setUpView() {
    }


    @Override
    protected int getContentViewLayoutID() {
        // The layout must hold rv_list and swipRefresh, because the binding requires both.
        return R.layout.fragment_video;
    }

}
