/*
 * Shows a paged, searchable member list and an image that displays and toggles the user's online
 * status. initView makes the first list request, wires the search box and button, and asks the
 * server for the current online status. initData builds the adapter, pull-to-refresh, load-more
 * and the image's toggle click. Every list load goes through loadData, which uses the shared page
 * counter: page is reset to 1 to replace the list and advanced after each non-empty page. The
 * status lives in both the onlineState field and the "onlineState" preference; the toggle reads
 * the preference and the status callbacks write both.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.SignAppAdapter;
import com.fenvaro.jkdservice.bean.BaseRespT;
import com.fenvaro.jkdservice.bean.BaseResultBean;
import com.fenvaro.jkdservice.bean.SignBean;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.JsonUtil;
import com.fenvaro.jkdservice.util.LUtils;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SignAppFragment extends BaseMainFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_sign_app)
    RecyclerView mRvSignApp;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ivGif)
    ImageView ivGif;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    private SignAppAdapter mSignAppAdapter;
    private List<SignBean.InforListBean> mSignBeans;

    private View mEmptyView;
    /**
     * Next 1-based page to request. Refresh, the search button and text edits set it to 1;
     * loadData advances it only after a successful, non-empty page.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a shorter page ends load-more. For example, 20 requested and 13
     * returned calls loadMoreEnd.
     */
    private int pageSize = 20;

    private View mErrorView;
    /**
     * Glide options caching the decoded resource on disk, reused for every load into ivGif.
     */
    RequestOptions options;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    public static SignAppFragment newInstance() {

        Bundle bundle = new Bundle();

        SignAppFragment fragment = new SignAppFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("会员列表");

        setDialogStyle();
        // The status image is made visible only when the stored "auditAuthority" is "0"; otherwise
        // it keeps the visibility from the layout.
        if (PrefUtils.getString(getContext(), "auditAuthority", "").equals("0")) {
            ivGif.setVisibility(View.VISIBLE);
        }
        options = new RequestOptions().
                diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // start_icon is the default image until the status request below answers.
        Glide.with(getContext()).load(R.drawable.start_icon).apply(options).into(ivGif);

        // The client and form carry the token and doctor_id for the status query that is enqueued
        // further down.
        final OkHttpClient client = new OkHttpClient();
        final FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("access_token", PrefUtils.getString(getContext(), "token", ""));
        formBuilder.add("id", PrefUtils.getString(getContext(), "doctor_id", ""));
        loadData();
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows a toast and leaves page and list untouched.
                if (TextUtils.isEmpty(searchEdt.getText())) {
                    Toast.makeText(getActivity(), "请输入查询条件", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reset first so the search result replaces the list instead of being appended.
                page = 1;
                loadData();
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit reloads page 1, with no empty check, so clearing the box sends an
                // empty name.
                page = 1;
                loadData();
            }
        });
        searchEdt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEdt.setSingleLine();
        Request request = new Request.Builder()
                .url("https://api.clinic.example/sysUserApi/api2/doctor/getOnlineStatus")
                .post(formBuilder.build())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs callbacks off the main thread; a detached fragment has no activity
                // to post to, so the callback does nothing.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "获取在线状态失败", Toast.LENGTH_SHORT).show();
                        // On failure only the image is reset; onlineState and the stored
                        // preference keep their values.
                        Glide.with(getContext()).load(R.drawable.start_icon).apply(options).into(ivGif);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Read here, off the main thread, which may not use the network; a failed read
                // leaves null, which the runnable takes as a failure.
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    body = null;
                }
                final String result = body;
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Gson returns null for a null body, which the null check below handles; a
                        // parse exception becomes an unsuccessful bean.
                        BaseRespT bean;
                        try {
                            bean = new Gson().fromJson(result, BaseRespT.class);
                        } catch (Exception e) {
                            bean = new BaseRespT();
                            bean.setSuccess(false);
                        }

                        if (bean != null && bean.isSuccess()==true) {
                            String respMsg = bean.getRespMsg();
                            // Only a trimmed "1" or "2" is kept; any other value, or an empty one,
                            // becomes "0". For example, " 2 " stores "2" and shows the animated
                            // image, and "3" stores "0" with start_icon.
                            if (StringUtil.isEmpty(respMsg) || !("1".equals(respMsg.trim()) || "2".equals(respMsg.trim()))) {
                                onlineState = "0";
                                Glide.with(getContext()).load(R.drawable.start_icon).apply(options).into(ivGif);

                            } else {
                                onlineState = respMsg.trim();
                                Glide.with(getContext()).load(R.drawable.jiezhengif).apply(options).into(ivGif);
                            }
                        } else {
                            Glide.with(getContext()).load(R.drawable.start_icon).apply(options).into(ivGif);
                            onlineState = "0";
                        }
                        // Stored in every outcome on this path so the toggle in initData reads the
                        // latest server value.
                        PrefUtils.putString(getContext(), "onlineState", onlineState);
                    }
                });
            }
        });
    }

    /**
     * Shown each time initView runs. The positive button opens the system app-details settings
     * screen for the fixed package name; the negative button only dismisses.
     */
    private void setDialogStyle() {
        new AlertDialog.Builder(getContext()).setMessage("为了您能及时收到问诊通知，" +
                "请在设置中打开权限，允许本程序发送后台、悬浮窗、以及锁屏通知，" +
                "并且允许本程序在后台运行。").setNegativeButton("取消", null).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri packageURI = Uri.parse("package:com.fenvaro.jkdservice");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                    }
                }).create().show();
    }

    @Override
    protected void initData() {
        // Inflated with the RecyclerView's parent for layout params but not attached; loadData
        // later hands them to the adapter as its empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) mRvSignApp.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) mRvSignApp.getParent(), false);


        initAdapter();

        // Pull-to-refresh restarts at page 1 so the result replaces the list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // Load-more keeps the current page counter, which loadData has already advanced past the
        // last page shown.
        mSignAppAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, mRvSignApp);

        ivGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OkHttpClient client = new OkHttpClient();
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("access_token", PrefUtils.getString(getContext(), "token", ""));
                // Toggle the stored online state
                if (!StringUtil.isEmpty(PrefUtils.getString(getContext(), "onlineState", ""))) {
                    onlineState = "0".equals(PrefUtils.getString(getContext(), "onlineState", "")) ? "1" : "0";
                }
                // onlineState already holds the requested value before the server answers, and the
                // success callback reads it.
                formBuilder.add("onlineStatus", onlineState);
                Request request = new Request.Builder()
                        .url("https://api.clinic.example/sysUserApi/api2/doctor/updateOnlineStatus")
                        .post(formBuilder.build())
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failure is only logged; the image and the stored preference are not
                        // changed.
                        Log.e("onlineState", e.getMessage());

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the callback thread, before anything is posted to
                        // the main thread.
                        String result = response.body().string();
                        BaseResultBean resultBean = JsonUtil.fromJsonOrNull(result, BaseResultBean.class);
                        // The UI changes only when the reply parses as successful and the fragment
                        // still has an activity.
                        if (resultBean != null && resultBean.isSuccess() && getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The image and preference follow the field; a value other
                                    // than "0" or "1" changes neither.
                                    if ("1".equals(onlineState)) {
                                        Glide.with(getContext()).load(R.drawable.jiezhengif).apply(options).into(ivGif);
                                        PrefUtils.putString(getContext(), "onlineState", "1");
                                    } else if ("0".equals(onlineState)) {
                                        Glide.with(getContext()).load(R.drawable.start_icon).apply(options).into(ivGif);
                                        PrefUtils.putString(getContext(), "onlineState", "0");
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Last known status: "0", "1" or "2" after the query in initView, and "1" before any reply
     * arrives.
     */
    private String onlineState = "1";

    /**
     * Creates the adapter, and the empty starting list it is given, that loadData's callbacks
     * update, with a vertical linear layout.
     */
    private void initAdapter() {
        mSignBeans = new ArrayList<>();
        mSignAppAdapter = new SignAppAdapter(R.layout.item_list_sign_app, mSignBeans, getActivity());
        mRvSignApp.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSignApp.setAdapter(mSignAppAdapter);

    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(getActivity(), "token", ""));
        map.put("officeId", PrefUtils.getString(getActivity(), "officeId", ""));
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");

        // Search text is tried as a phone number first, then as an ID card, and otherwise sent as
        // a name, so each request carries exactly one of the three keys.
        if (LUtils.isMobileNO(searchEdt.getText().toString())) {
            map.put("phone", searchEdt.getText().toString());
        } else if (LUtils.isCardId(searchEdt.getText().toString())) {
            map.put("idCard", searchEdt.getText().toString());
        } else {
            map.put("name", searchEdt.getText().toString());
        }

        HttpRequest.execute(new MyProgressSubscriber<SignBean>(getActivity()) {

            @Override
            public void onNext(SignBean signBean) {
                super.onNext(signBean);
                // The bound views are null after onDestroyView unbinds them, so a late reply must
                // not touch the refresh layout.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (signBean.success) {
                    if (signBean.inforList != null && signBean.inforList.size() > 0) {
                        // Page 1 replaces the adapter data and later pages append. For example,
                        // with pageSize 20 a full page calls loadMoreComplete and moves page to 2,
                        // while 13 rows call loadMoreEnd.
                        if (page == 1) {
                            mSignAppAdapter.setNewData(signBean.inforList);
                        } else {
                            mSignAppAdapter.addData(signBean.inforList);
                        }
                        page += 1;
                        if (signBean.inforList.size() < pageSize) {
                            mSignAppAdapter.loadMoreEnd();
                        } else {
                            mSignAppAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty result on page 1 clears the list and shows the empty view; on a
                        // later page the loaded rows stay and only load-more ends.
                        if (page == 1) {
                            mSignAppAdapter.setNewData(null);
                        }
                        mSignAppAdapter.setEmptyView(mEmptyView);
                        mSignAppAdapter.loadMoreEnd();
                    }
                } else {
                    // An unsuccessful reply shows the error view and stops load-more.
                    mSignAppAdapter.setEmptyView(mErrorView);
                    mSignAppAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error view and end of load-more are applied only while the refresh layout is
                // still bound.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSignAppAdapter.setEmptyView(mErrorView);
                    mSignAppAdapter.loadMoreEnd();
                }
            }
        }, ApiUrl.SIGN_APP, map, new TypeToken<SignBean>() {
        }.getType(), getActivity());

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sign_app;
    }

    @Override
    protected void setUpView() {

    }


    /**
     * Binds the annotated view fields onto the view built by the superclass; those fields are null
     * until this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
