/*
 * Shows a paged, pull-to-refresh list of sign records for the customer id passed in the intent.
 * initView reads that id and sets up the title and back button. initData prepares the empty and
 * error views, creates the adapter, hooks refresh and load-more, and then fetches the first page.
 * loadData is the only fetch path, and its callback decides whether to replace or append rows. It
 * advances page only after a successful, non-empty reply. Pull-to-refresh and the error view's
 * retry tap both reset page to 1 before fetching.
 */
package com.fenvaro.jkdservice.ui.activity.sign;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.SignRecordAdapter;
import com.fenvaro.jkdservice.bean.SignJlBean;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignRecordActivity extends BaseActivity {
    @BindView(R.id.icon_back)
    ImageView               mIconBack;
    @BindView(R.id.tv_title)
    TextView                mTvTitle;
    @BindView(R.id.tv_save)
    TextView                mTvSave;
    @BindView(R.id.rv_sign_app)
    RecyclerView            mRvSignApp;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout      mSwipeRefreshLayout;
    /**
     * Initial backing list given to the adapter in initAdapter.
     */
    private List<SignJlBean.InforListBean> mSignBeans;
    private SignRecordAdapter mSignAppAdapter;
    /**
     * Next page to request, counted from 1; pageSize is sent with the request and also serves as
     * the full-page threshold that decides whether more data may follow.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Swapped in as the adapter's empty view: mEmptyView after an empty successful reply,
     * mErrorView after a request error.
     */
    private View mEmptyView, mErrorView;
    private String customerId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If the extra is absent this is null, and it is then put into the request map as null.
        customerId = getIntent().getStringExtra("customerId");
        mTvTitle.setText("签约记录");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //初始化空布局
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) mRvSignApp.getParent(), false);
        // Inflated with the list's parent only to get layout params and not attached, because the
        // adapter shows them itself as its empty view.
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) mRvSignApp.getParent(), false);
        LinearLayout ll_refrsh = (LinearLayout) mErrorView.findViewById(R.id.ll_refrsh);
        ll_refrsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reFresh();
            }
        });
        // The adapter must exist before the load-more listener is registered on it below.
        initAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // Load-more leaves page as it is, so it requests the page after the last non-empty reply.
        mSignAppAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, mRvSignApp);
        loadData();
    }

    private void reFresh() {
        // Posted so the spinner is set after the layout is ready; resetting page to 1 makes the
        // reply replace the list instead of appending.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                page=1;
                loadData();
            }
        });
    }


    private void initAdapter() {
        mSignBeans = new ArrayList<>();
        mSignAppAdapter = new SignRecordAdapter(R.layout.item_list_sign_recond, mSignBeans,this);
        mRvSignApp.setLayoutManager(new LinearLayoutManager(this));
        mRvSignApp.setAdapter(mSignAppAdapter);
    }

    private void loadData() {

        Map<String,String> maps = new HashMap<>();
        // Sends an empty token if none is stored in preferences.
        maps.put("access_token", PrefUtils.getString(this,"token", ""));
        maps.put("customerId", customerId);
        // The map holds only strings, so page and size are sent as decimal text.
        maps.put("pageNo",""+page);
        maps.put("pageSize",""+pageSize);
        // The reply is parsed into SignJlBean through the TypeToken type, and both callbacks call
        // the subscriber's own handling first.
        HttpRequest.execute(new MyProgressSubscriber<SignJlBean>(this) {
            @Override
            public void onNext(SignJlBean bean) {
                super.onNext(bean);
                mSwipeRefreshLayout.setRefreshing(false);
                // When success is false the spinner stops and load-more shows its failure, whose
                // tap asks again.
                if (bean.success){
                    if (bean.inforList!=null&&bean.inforList.size()>0){
                        // Example: page 1 returns 20 rows, which replace the list, page becomes 2,
                        // and load-more stays open because 20 is not below 20; a later reply of 7
                        // rows is appended, page becomes 3, and load-more ends.
                        if (page==1){
                            mSignAppAdapter.setNewData(bean.inforList);
                        }else {
                            mSignAppAdapter.addData(bean.inforList);
                        }
                        page++;
                        if (bean.inforList.size()<pageSize){
                            mSignAppAdapter.loadMoreEnd();
                        }
                        else {
                            mSignAppAdapter.loadMoreComplete();
                        }
                    }else {
                        // An empty reply ends load-more and leaves page unchanged; on page 1 it
                        // also empties the list.
                        if (page==1){
                            mSignAppAdapter.setNewData(null);
                        }
                        mSignAppAdapter.setEmptyView(mEmptyView);
                        mSignAppAdapter.loadMoreEnd();
                    }
                }else {
                    mSignAppAdapter.loadMoreFail();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // unbind nulls this field, so a reply that arrives after the bindings were cleared
                // skips the UI updates.
                if (mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Shows the error view, whose retry tap calls reFresh, and ends load-more so
                    // scrolling does not keep triggering failed requests.
                    mSignAppAdapter.setEmptyView(mErrorView);
                    mSignAppAdapter.loadMoreEnd();
                }
            }
        }, ApiUrl.SIGN_RECORD,maps,new TypeToken<SignJlBean>(){}.getType(),this);

    }


    @Override
    protected int getContentViewLayoutID() {
        // Layout inflated for this activity, which must contain every id that the binding
        // requires.
        return R.layout.activity_signrecord;
    }


}
