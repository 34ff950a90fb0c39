/*
 * Shows a paged, pull-to-refresh list of prescription rows fetched by form POST from
 * ApiUrl.YAOSHI_CHUFANG_LIST, and opens a tapped row in CommonWebViewActivity. initView builds the
 * adapter and the empty and error views, and initData needs it to have run first, because it
 * attaches its refresh and load-more listeners to that adapter and then starts the first load.
 * Every load reads the shared page counter. Pull-to-refresh, any cancelled return from the web
 * screen and re-showing the fragment all reset it to 1, while load-more keeps it. Each reply is
 * parsed on OkHttp's thread and applied on the UI thread: page 1 replaces the rows and later pages
 * append.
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
import com.fenvaro.jkdservice.bean.UserInfoBean;
import com.fenvaro.jkdservice.bean.YaoShiWaitBean;
import com.fenvaro.jkdservice.ui.activity.CommonWebViewActivity;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.util.JsonUtil;
import com.fenvaro.jkdservice.util.LogUtils;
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

public class YaoShiAllFragment extends BaseMainFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    /**
     * Holds the rows on screen. The click handler reads rows back from it by position, so a click
     * sees whatever the last setNewData or addData left.
     */
    private Yaoshi yaoshiAdapter;
    /**
     * Set as the adapter's placeholder when a successful reply carries no rows.
     */
    private View mEmptyView;
    /**
     * Set as the placeholder when the request fails, the body does not parse, or success is false.
     */
    private View mErrorView;
    /**
     * Next page to request, counted from 1. Only a reply that brings rows increments it, so after
     * two full pages it is 3.
     */
    private int page;
    /**
     * Rows asked for per request. A reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 20;
    /**
     * Empty starting list handed to the adapter before any data arrives.
     */
    private List<YaoShiWaitBean.InforListBean> beanList;

    @Override
    protected void setUpView() {

    }


    @Override
    protected void initView() {
        // Both placeholders are inflated against the list's parent without being attached, so they
        // get its layout params but appear only when the adapter shows them.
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

        // The URL is ONLINE_CHUFANG plus the row's prescriptionId and the stored auditAuthority.
        // For example, id 42 and authority 1 give ONLINE_CHUFANG + "42&auditAuthority=1". Only
        // rows whose auditStatusLabel equals the pending label also get "&auditedPharmacistId="
        // with the stored doctor_id appended.
        yaoshiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url;
                if("待审核".equals(yaoshiAdapter.getItem(position).auditStatusLabel)) {
                    url = ApiUrl.ONLINE_CHUFANG + yaoshiAdapter.getData().get(position).prescriptionId + "&auditAuthority=" + PrefUtils.getString(getContext(), "auditAuthority","") + "&auditedPharmacistId=" + PrefUtils.getString(getContext(), "doctor_id","");
                    LogUtils.a(ApiUrl.ONLINE_CHUFANG + yaoshiAdapter.getData().get(position).prescriptionId + "&auditAuthority=" + PrefUtils.getString(getContext(), "auditAuthority","") + "&auditedPharmacistId=" + PrefUtils.getString(getContext(), "doctor_id",""));
                } else {
                    url = ApiUrl.ONLINE_CHUFANG + yaoshiAdapter.getData().get(position).prescriptionId + "&auditAuthority=" + PrefUtils.getString(getContext(), "auditAuthority","");
                    LogUtils.a(ApiUrl.ONLINE_CHUFANG + yaoshiAdapter.getData().get(position).prescriptionId + "&auditAuthority=" + PrefUtils.getString(getContext(), "auditAuthority",""));
                }
                // Saves the tapped row's customer id and name under fixed preference keys before
                // the web screen starts.
                UserInfoBean.saveOtherParam(getContext(), "key_save_patient_id", yaoshiAdapter.getData().get(position).customerId );
                UserInfoBean.saveOtherParam(getContext(), "key_save_patient_name", yaoshiAdapter.getData().get(position).customerName );
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("deletetitle", true);
                intent.putExtra("url", url);
                intent.putExtra("customerId", yaoshiAdapter.getData().get(position).customerId );
                intent.putExtra("title", "电子处方");
                intent.putExtra("name", yaoshiAdapter.getData().get(position).customerName);
                intent.putExtra("age", yaoshiAdapter.getData().get(position).age);
                intent.putExtra("sex", yaoshiAdapter.getData().get(position).sex);
                intent.putExtra("shenhe", true);
                // Started for a result so that onActivityResult runs when the web screen closes.
                // That method ignores the request code 0 and reloads from page 1 on a cancelled
                // result.
                startActivityForResult(intent, 0);

            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The web screen returns RESULT_CANCELED when it closes without setting a result. Any
        // such return reloads from page 1.
        if(resultCode == Activity.RESULT_CANCELED) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 when the fragment is shown again.
        if(!hidden) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void initData() {
        // Set before the listeners are attached, so the loadData call at the end of this method
        // fetches the first page.
        page = 1;
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // Load-more does not touch page, which the last reply with rows already advanced, so it
        // fetches the following page.
        yaoshiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rvList);
        loadData();
    }

    /**
     * Each call builds a new client and a form POST carrying the stored token, the current page
     * and pageSize, and fixed type and auditAuthority values. It then enqueues the request, so
     * this method returns before any reply arrives.
     */
    private void loadData() {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("access_token", PrefUtils.getString(getContext(), "token", ""));
        formBuilder.add("pageNo", page + "");
        formBuilder.add("pageSize", pageSize + "");
        formBuilder.add("type", "1");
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
                // string() reads the whole body and closes it. This runs here on OkHttp's thread,
                // not on the UI thread.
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
                        // A reply that carries rows replaces the list on page 1 and appends to it
                        // on later pages.
                        if(yaoShiWaitBean != null && yaoShiWaitBean.success) {
                            if(yaoShiWaitBean.inforList != null && yaoShiWaitBean.inforList.size() > 0){
                                if (page == 1) {
                                    yaoshiAdapter.setNewData(yaoShiWaitBean.inforList);
                                } else {
                                    yaoshiAdapter.addData(yaoShiWaitBean.inforList);
                                }
                                // Only advanced when rows arrived, so an empty reply leaves the
                                // counter where it was.
                                page ++;
                                // A short page, such as 7 rows against a pageSize of 20, ends
                                // load-more. A full page of 20 marks it complete so the next
                                // scroll can request more.
                                if(yaoShiWaitBean.inforList.size() < pageSize) {
                                    yaoshiAdapter.loadMoreEnd();
                                } else {
                                    yaoshiAdapter.loadMoreComplete();
                                }
                            }else{
                                // A null or empty list sets the empty view and stops load-more. On
                                // page 1 it also clears the old rows, so the empty view shows.
                                if (page == 1) {
                                    yaoshiAdapter.setNewData(null);
                                }
                                yaoshiAdapter.setEmptyView(mEmptyView);
                                yaoshiAdapter.loadMoreEnd();
                            }

                        } else {
                            // A null parse or success false shows the error view and ends
                            // load-more. Rows already on screen are not cleared.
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
