/*
 * Shows a four-column grid of candidates loaded from the server. After the user confirms one, it
 * posts that candidate's id together with the "chufangId" extra and the stored user id, and closes
 * the screen when the reply reports success. initView inflates the empty and error placeholders,
 * builds the adapter, starts loadData and lets the error view's refresh area reload. Both requests
 * run asynchronously through OkHttp. loadData hands its result to the UI thread, where pageNumber
 * and pageSize drive the adapter's load-more state.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.ChangePDAdapter;
import com.fenvaro.jkdservice.bean.BaseResultBean;
import com.fenvaro.jkdservice.bean.ChangePDBean;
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

public class ChangePDPersonActivity extends BaseActivity {

    @BindView(R.id.img_callback)
    ImageView imgCallback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChangePDAdapter pdAdapter;
    private View mEmptyView;
    private View mErrorView;
    /**
     * Backing list given to the adapter; the retry handler clears it before reloading.
     */
    private List<ChangePDBean.InforListBean> list;
    /**
     * Next page number; it starts at 1 and goes up after each successful non-empty load. While it
     * is 1, a load replaces the shown rows instead of appending to them.
     */
    private int pageNumber = 1;
    /**
     * Size threshold for the last page: a load returning fewer than 10 items ends load-more.
     */
    private int pageSize = 10;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("调整审方人");
        // Both placeholders are inflated with the list's parent for layout parameters but are not
        // attached (false); the adapter shows one of them when there are no rows.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty,
                (ViewGroup) recyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.item_error,
                (ViewGroup) recyclerView.getParent(), false);
        // The adapter must exist before loadData starts, because the request callbacks write to
        // pdAdapter.
        initAdapter();
        loadData();
        // The retry control sits inside the error view, so the user can only reach it after a load
        // has failed.
        LinearLayout ll_refrsh = (LinearLayout) mErrorView.findViewById(R.id.ll_refrsh);
        ll_refrsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                loadData();
            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        pdAdapter = new ChangePDAdapter(R.layout.item_change_pd, list, this);
        pdAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Four candidates per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(pdAdapter);
        pdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing is sent until the user confirms in this dialog; the negative button only
                // dismisses it.
                new AlertDialog.Builder(ChangePDPersonActivity.this).setTitle("调整审方人")
                        .setMessage("确定选择该审方人")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OkHttpClient client = new OkHttpClient();
                                FormBody.Builder builder = new FormBody.Builder();
                                builder.add("id", getIntent().getStringExtra("chufangId"));
                                // position is the tapped grid index captured by the click
                                // listener, and it picks the candidate's id from the adapter's
                                // current data.
                                builder.add("distrAuditedPharmacistId", pdAdapter.getData().get(position).getId());
                                // The acting user's id, read from preferences with null as the
                                // default.
                                builder.add("adjustUserId", PrefUtils.getString(ChangePDPersonActivity.this, "id", null));
                                Request request = new Request.Builder().url("https://api.service.example/commonApi/api2/business/prescription/updateDistrAuditedPharmacistId")
                                        .post(builder.build())
                                        .build();
                                client.newCall(request).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        // A failed update is only logged; the dialog has already
                                        // closed and the screen stays open.
                                        Log.e("ChangePd:", String.valueOf(e.getMessage()));
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // Only a reply that parses and reports success closes the
                                        // screen; any other reply leaves it open with no message.
                                        BaseResultBean baseResultBean = JsonUtil.fromJsonOrNull(response.body().string(), BaseResultBean.class);
                                        if (baseResultBean != null && baseResultBean.isSuccess()) {
                                            finish();
                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null).show();
            }
        });
    }


    /**
     * Posts the stored token to fetch candidates and handles the result on the UI thread. A
     * network failure or an unparseable body shows the error view. A successful non-empty list is
     * added and advances pageNumber. A successful empty list shows the empty view and ends
     * load-more. A parsed reply with a false success flag changes nothing on screen.
     */
    private void loadData() {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // The token comes from preferences with an empty string as the default.
        builder.add("access_token", PrefUtils.getString(this, "token", ""));
        Request request = new Request.Builder().url("https://api.service.example/sysUserApi/api2/doctor/queryDoctorAuditList")
                .post(builder.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("<<<<<", String.valueOf(e.getMessage()));
                // Adapter and view changes have to happen on the main thread, which is why the
                // callback posts them with runOnUiThread.
                ChangePDPersonActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pdAdapter.setEmptyView(mErrorView);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on OkHttp's worker thread; only the parsed result
                // crosses to the UI thread, which is why it is final.
                final ChangePDBean pdBean = JsonUtil.fromJsonOrNull(response.body().string(), ChangePDBean.class);
                ChangePDPersonActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error page or an empty body parses to nothing and shows the error view.
                        if (pdBean == null) {
                            pdAdapter.setEmptyView(mErrorView);
                        } else if (pdBean.isSuccess()) {
                            if (pdBean.getInforList() != null && pdBean.getInforList().size() > 0) {
                                // The first page replaces whatever is shown; later pages are
                                // appended.
                                if (pageNumber == 1) {
                                    pdAdapter.getData().clear();
                                    pdAdapter.addData(pdBean.getInforList());
                                } else {
                                    pdAdapter.addData(pdBean.getInforList());
                                }
                                pageNumber++;
                                // For example, 7 items (fewer than 10) marks the end of loading,
                                // while exactly 10 completes this load so another can follow.
                                if (pdBean.getInforList().size() < pageSize) {
                                    pdAdapter.loadMoreEnd();
                                } else {
                                    pdAdapter.loadMoreComplete();
                                }
                            } else {
                                pdAdapter.setEmptyView(mEmptyView);
                                pdAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The back arrow closes the screen without sending anything.
     */
    @OnClick(R.id.img_callback)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_callback:
                finish();
                break;
        }
    }
}
