/*
 * Shows the user's system messages in a paged, pull-to-refresh list and opens each one in
 * WebViewActivity when tapped. initView sets up the back icon and inflates the empty and error
 * views. initData then builds the adapter before the first loadData call, and before the refresh
 * and load-more listeners are attached, because both listeners call loadData and the load-more
 * listener is set on messageAdapter. The page field is shared state: refresh resets it to 1, and
 * each non-empty successful reply advances it. Tapping a message sends isReadSysMessage without
 * waiting for its reply and marks the local copy read at once.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.SysMessageAdapter;
import com.fenvaro.jkdservice.bean.BaseRespT;
import com.fenvaro.jkdservice.bean.SysMessageBean;
import com.fenvaro.jkdservice.ui.view.CustomLoadMoreMessageView;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */
public class SysMessageActivity extends BaseActivity {

    @BindView(R.id.img_callback)
    ImageView mImgCallback;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rv_list_message)
    RecyclerView mRvListMessage;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private View mErrorView;
    private View mEmptyView;
    private String[] mTitles = {"问诊消息", "系统消息"};
    private View mHeadView;
    /**
     * Initial backing list passed to SysMessageAdapter; rows are read back through
     * adapter.getData(), which reflects later setNewData and addData calls.
     */
    ArrayList<SysMessageBean.InforListBean> list;
    private SysMessageAdapter messageAdapter;
    /**
     * 1-based page number sent as pageNo; it names the next page to request, so it is incremented
     * only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the test for the last page: a reply with fewer than 20
     * items ends load-more.
     */
    private int pageSize = 20;
    private int signType = 0;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("系统消息");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both views are inflated against the list's parent without being attached, so they get
        // its layout params; setEmptyView shows one of them later, depending on the reply.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) mRvListMessage.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) mRvListMessage.getParent(), false);

    }

    @Override
    protected void initData() {
        initAdapter();
        loadData();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新从第一页读取
                page = 1;
                loadData();
            }
        });
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the current page value, which the previous successful reply
                // already advanced.
                loadData();
            }
        }, mRvListMessage);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        messageAdapter = new SysMessageAdapter(R.layout.item_system_message, list);
        mRvListMessage.setLayoutManager(new LinearLayoutManager(this));// 布局管理器
        mRvListMessage.setAdapter(messageAdapter);
        messageAdapter.setLoadMoreView(new CustomLoadMoreMessageView());
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is read instead of the list field, since refresh and paging
                // replace and extend the adapter's data.
                SysMessageBean.InforListBean bean = (SysMessageBean.InforListBean) adapter.getData().get(position);
                // The mark-read request is not awaited; the web page opens whatever that request
                // returns.
                isReadSysMessage(bean.id);
                Intent intent = new Intent(SysMessageActivity.this, WebViewActivity.class);
                intent.putExtra("url", bean.staticUrl);
                startActivity(intent);
                // The item is flagged read locally and reinserted at the same position, so the row
                // redraws in its read state without reloading the page.
                bean.isRead = "1";
                messageAdapter.remove(position);
                messageAdapter.addData(position, bean);
                messageAdapter.notifyItemChanged(position);
            }
        });
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(this, "token", ""));
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        // MyProgressSubscriber receives the parsed SysMessageBean; the TypeToken passed below
        // tells HttpRequest which type to parse the reply into.
        HttpRequest.execute(new MyProgressSubscriber<SysMessageBean>(this) {
            @Override
            public void onNext(SysMessageBean systemMessageBean) {
                super.onNext(systemMessageBean);
                // The refresh spinner is stopped on every reply, whether the request came from
                // pull-to-refresh or from load-more.
                mSwipeRefreshLayout.setRefreshing(false);
                if (systemMessageBean.success) {
                    if (systemMessageBean != null && systemMessageBean.inforList != null
                            && systemMessageBean.inforList.size() > 0) {
                        List<SysMessageBean.InforListBean> list = systemMessageBean.inforList;
                        // Page 1 replaces the adapter's data (first load or refresh); later pages
                        // append to it.
                        if (page == 1) {
                            messageAdapter.setNewData(list);
                        } else {
                            messageAdapter.addData(list);
                        }
                        // Example with 45 messages: pages 1 and 2 return 20 each, so page reaches
                        // 3 and load-more stays open; page 3 returns 5, below pageSize, so page
                        // becomes 4 and loadMoreEnd stops further requests.
                        page++;
                        if (list.size() < pageSize) {
                            messageAdapter.loadMoreEnd();
                        } else {
                            messageAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty first page clears old rows so the empty view can show; an empty
                        // later page keeps the rows already loaded and only ends load-more.
                        if (page == 1) {
                            messageAdapter.setNewData(null);
                        }
                        messageAdapter.setEmptyView(mEmptyView);
                        messageAdapter.setHeaderAndEmpty(true);
                        messageAdapter.loadMoreEnd();
                    }
                } else {
                    // A reply with success false shows the error view and ends load-more, leaving
                    // page unchanged.
                    messageAdapter.setEmptyView(mErrorView);
                    messageAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // mSwipeRefreshLayout is set to null when unbind clears the bindings, so this
                // guard skips the view updates if an error arrives after that.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    messageAdapter.setEmptyView(mErrorView);
                    messageAdapter.loadMoreEnd();
                }

            }
        }, ApiUrl.SYSTEM_MESSAGE, map, new TypeToken<SysMessageBean>() {
        }.getType(), this);
    }

    /**
     * 点击消息后跳转前请求设置消息已读http请求
     */
    private void isReadSysMessage(String id) {
        // Sends the message id with isRead set to "1" and the saved token; a successful reply is
        // only logged, and nothing in the list depends on it.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("isRead", "1");
        map.put("access_token", PrefUtils.getString(this, "token", ""));
        HttpRequest.execute(new MyObserver<BaseRespT>(this) {
            @Override
            public void onNext(BaseRespT baseRespT) {
                super.onNext(baseRespT);
                if (baseRespT.isSuccess()) {
                    Log.e("<<<<<<<", baseRespT.getRespMsg());
                }
            }
        }, ApiUrl.SYSTEM_READ, map, new TypeToken<BaseRespT>() {
        }.getType(), this);
    }
}
