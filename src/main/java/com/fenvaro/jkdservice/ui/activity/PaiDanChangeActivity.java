/*
 * Shows a paged list of dispatch records fetched by form POST, with pull-to-refresh and
 * scroll-triggered load-more. initView builds the placeholder views and the adapter, wires
 * refresh, load-more and back, then requests page 1. loadData sends the current page, parses the
 * reply on OkHttp's thread and applies it on the UI thread. The page field is shared by all these
 * paths: refresh and onRestart reset it to 1 before loading, load-more reuses it as is, and only a
 * successful non-empty reply advances it.
 */
package com.fenvaro.jkdservice.ui.activity;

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
import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.PaiDanAdapter;
import com.fenvaro.jkdservice.bean.PaiDanBean;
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

public class PaiDanChangeActivity extends BaseActivity {

    @BindView(R.id.img_callback)
    ImageView imgCallback;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;


    /**
     * One-based number of the next page to request.
     */
    private int page;
    /**
     * Sent as the page size and also used as the last-page test: a reply with fewer rows than this
     * ends load-more.
     */
    private int pageSize = 20;
    /**
     * Starting backing list for the adapter; later pages go through setNewData and addData on the
     * adapter.
     */
    private List<PaiDanBean.InforListBean> beanList;
    private PaiDanAdapter paiDanAdapter;

    /**
     * Inflated once and swapped in as the adapter's empty view, which the adapter shows only while
     * it has no rows.
     */
    private View mEmptyView;
    private View mErrorView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pai_dan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("派单调整");
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // come from that parent while the view stays detached until the adapter shows it.
        mEmptyView = getLayoutInflater().inflate(
                R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);

        ImageView iv = (ImageView) mEmptyView.findViewById(R.id.iv_empty);
        iv.setBackground(getResources().getDrawable(R.drawable.ic_inquiry_empty));

        TextView tv = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        tv.setVisibility(View.VISIBLE);
        tv.setText("暂无相关派单");

        mErrorView = getLayoutInflater().inflate(
                R.layout.item_error, (ViewGroup) recyclerView.getParent(), false);

        beanList = new ArrayList<>();
        paiDanAdapter = new PaiDanAdapter(R.layout.item_pai_dan, beanList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(paiDanAdapter);

        imgCallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must be set before the loadData call at the end of this method, since the request reads
        // page.
        page = 1;
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // Load-more requests whatever page holds, already advanced by the last successful reply.
        paiDanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recyclerView);
        loadData();
    }


    @Override
    protected void initData() {
    }

    private void loadData() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("access_token", PrefUtils.getString(this, "token", ""));
        builder.add("pageNo", page + "");
        builder.add("pageSize", pageSize + "");
        builder.add("type", "1");
        builder.add("auditAuthority", "2");
        // Captured for the UI-thread check below: if load-more sends page 3 and the user refreshes
        // before it answers, page is back to 1, and the late page-3 reply is ignored.
        final int requestPage = page;
        Request request = new Request.Builder().url("https://api.service.example/sysUserApi/api2/doctor/inquirys/queryPrescriptionListById")
                .post(builder.build()).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread; views must be touched on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // swipRefresh becomes null once the view binding is unbound, so a failure
                        // reported after that changes no views.
                        if (swipRefresh != null) {
                            swipRefresh.setRefreshing(false);
                            // A failure swaps in the error view and ends load-more, so scrolling
                            // does not fire another request.
                            paiDanAdapter.setEmptyView(mErrorView);
                            paiDanAdapter.loadMoreEnd();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed here on OkHttp's thread; only the parsed bean is
                // handed to the UI thread.
                final PaiDanBean paiDanBean = JsonUtil.fromJsonOrNull(response.body().string(), PaiDanBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A page asked for before a refresh started again at page 1 is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        if (swipRefresh != null) {
                            swipRefresh.setRefreshing(false);
                        }
                        // An error page or an empty body parses to nothing and shows the error view.
                        if (paiDanBean != null && paiDanBean.isSuccess()) {
                            if (paiDanBean.getInforList() != null && paiDanBean.getInforList().size() > 0) {
                                // Page 1 replaces the rows on screen; later pages append to them.
                                if (page == 1) {
                                    paiDanAdapter.setNewData(paiDanBean.getInforList());
                                } else {
                                    paiDanAdapter.addData(paiDanBean.getInforList());
                                }
                                // With pageSize 20, a full page 2 of 20 rows moves page to 3 and
                                // keeps load-more open; a page 2 of 7 rows also moves page to 3
                                // but ends load-more.
                                page++;
                                if (paiDanBean.getInforList().size() < pageSize) {
                                    paiDanAdapter.loadMoreEnd();
                                } else {
                                    paiDanAdapter.loadMoreComplete();
                                }
                            } else {
                                // An empty result shows the empty view and stops further load-more
                                // requests; an empty page 1 also clears the rows shown before.
                                if (page == 1) {
                                    paiDanAdapter.setNewData(null);
                                }
                                paiDanAdapter.setEmptyView(mEmptyView);
                                paiDanAdapter.loadMoreEnd();
                            }
                        } else {
                            // Rows already on screen stay; only the empty view changes, so the
                            // error view appears just when the list holds no rows.
                            paiDanAdapter.setEmptyView(mErrorView);
                            paiDanAdapter.loadMoreEnd();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return to this activity from the background reloads the list from page 1.
        page = 1;
        loadData();
    }
}
