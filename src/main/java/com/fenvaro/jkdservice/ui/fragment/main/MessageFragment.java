/*
 * Paged list of messages from QUISITON_MESSAGE for the doctor id stored in preferences, with
 * pull-to-refresh, a custom load-more footer, and a tv_save click that opens SysMessageActivity.
 * initData calls initAdapter before the first loadData and before the listeners, because all of
 * them use mMessageAdapter. The page counter works as in the hall lists: it resets to 1 on refresh
 * and rises after each non-empty reply. Unlike those lists, a refused request or an error ends
 * paging and shows mErrorView instead of a retry footer.
 */
package com.fenvaro.jkdservice.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.QuisitonMessageAdapter;
import com.fenvaro.jkdservice.bean.QuisitonMessageBean;
import com.fenvaro.jkdservice.ui.activity.SysMessageActivity;
import com.fenvaro.jkdservice.ui.fragment.base.BaseMainFragment;
import com.fenvaro.jkdservice.ui.view.CustomQuisitonMessageView;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseMainFragment implements View.OnClickListener {
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list_message)
    RecyclerView mRvListMessage;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private QuisitonMessageAdapter mMessageAdapter;
    private List<QuisitonMessageBean.InforListBean> mList;
    private View mEmptyView;

    /**
     * Next page to request; it resets to 1 on refresh and rises only after rows arrive.
     */
    private int page = 1;
    /**
     * Rows per request; a shorter reply marks the last page.
     */
    private int pageSize = 20;
    /**
     * Shown as the adapter's empty view after an error or a refused request, while mEmptyView is
     * shown when a successful reply has no rows.
     */
    private View mErrorView;


    @Override
    protected void setUpView() {

    }

    public static MessageFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("问诊消息");
        // Both views are inflated unattached, with the list's parent used only for layout params;
        // the adapter shows whichever setEmptyView last received.
        mEmptyView = getLayoutInflater().inflate(R.layout.item_empty,
                (ViewGroup) mRvListMessage.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.item_error,
                (ViewGroup) mRvListMessage.getParent(), false);
        // Colors the refresh spinner.
        mSwipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color
                .color_green));


    }

    /**
     * The click listener is attached by the generated binding, and tv_save is the only id this
     * switch handles.
     */
    @OnClick({R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                startActivity(new Intent(getActivity(), SysMessageActivity.class));
                break;
        }

    }

    @Override
    protected void initData() {
        // The adapter must exist before loadData and setOnLoadMoreListener, since both use
        // mMessageAdapter.
        initAdapter();
        loadData();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes the reply replace the rows instead of being appended.
                page = 1;
                loadData();
            }
        });
        mMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, mRvListMessage);


    }

    private void initAdapter() {
        mList = new ArrayList<>();
        mMessageAdapter = new QuisitonMessageAdapter(R.layout.item_list_message_quisiton, mList,
                getActivity());
        mRvListMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvListMessage.setAdapter(mMessageAdapter);
        // Replaces the default footer shown while loading, at the end of the list, and on failure.
        mMessageAdapter.setLoadMoreView(new CustomQuisitonMessageView());
    }


    private void loadData() {
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(getActivity(), "token", ""));
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        // Doctor id from preferences, or an empty string if none is stored.
        map.put("doctorId", PrefUtils.getString(getActivity(), "doctor_id", ""));

        HttpRequest.execute(new MyProgressSubscriber<QuisitonMessageBean>(getActivity()) {
            @Override
            public void onNext(QuisitonMessageBean quisitonMessageBean) {
                super.onNext(quisitonMessageBean);
                if(mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A null or empty list ends paging and shows the empty view; on page 1 it first
                // clears the rows shown before. A refused request is shown as onError shows a
                // failure.
                if (quisitonMessageBean.success) {
                    if (quisitonMessageBean == null || quisitonMessageBean.inforList == null
                            || quisitonMessageBean.inforList.isEmpty()) {
                        if (page == 1) {
                            mMessageAdapter.setNewData(null);
                        }
                        mMessageAdapter.setEmptyView(mEmptyView);
                        mMessageAdapter.loadMoreEnd();
                    } else if (quisitonMessageBean.inforList.size() > 0) {
                        List<QuisitonMessageBean.InforListBean> inforList =
                                quisitonMessageBean.inforList;
                        if (page == 1) {
                            mMessageAdapter.setNewData(inforList);
                        } else {
                            mMessageAdapter.addData(inforList);
                        }
                        // Only a non-empty reply moves the counter, so the next load-more asks for
                        // the page after the rows just shown.
                        page++;
                        // With pageSize 20, 5 rows end paging, while 20 rows call loadMoreComplete
                        // so scrolling can ask for the next page.
                        if (inforList.size() < pageSize) {
                            mMessageAdapter.loadMoreEnd();
                        } else {
                            mMessageAdapter.loadMoreComplete();
                        }
                    }

                } else {
                    mMessageAdapter.setEmptyView(mErrorView);
                    mMessageAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mSwipeRefreshLayout != null){
                    mSwipeRefreshLayout.setRefreshing(false);
                    mMessageAdapter.setEmptyView(mErrorView);
                    // Paging ends without a retry footer, so pull-to-refresh, which resets page to
                    // 1, is the way to load again.
                    mMessageAdapter.loadMoreEnd();
                }
            }
        }, ApiUrl.QUISITON_MESSAGE, map, new TypeToken<QuisitonMessageBean>() {
        }.getType(), getActivity());
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

}
