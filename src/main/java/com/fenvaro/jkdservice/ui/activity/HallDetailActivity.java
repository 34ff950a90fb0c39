/*
 * Shows one forum post passed in the intent extra "bean", with a paged comment list below it and a
 * box for adding a new comment. The post itself is a header view in the comment adapter: author
 * photo, name, title, content, time, comment count and a three-column image grid. Comments are
 * fetched from ApiUrl.COMMENT by loadComment, and the shared page field controls each request.
 * Load-more raises page, a failed request lowers it again, and a successful send resets it to 1 so
 * the list is replaced. Tapping an image opens BigImageActivity with every image URL and the
 * tapped index.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralledor.core.base.BaseActivity;
import com.ralledor.core.net.retrofit.ApiUrl;
import com.ralledor.core.net.retrofit.HttpRequest;
import com.ralledor.core.net.retrofit.MyObserver;
import com.orhanobut.hawk.Hawk;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.CommentImageListAdapter;
import com.fenvaro.jkdservice.adapter.HallCommentAdapter;
import com.fenvaro.jkdservice.bean.BaseRespT;
import com.fenvaro.jkdservice.bean.HallBean;
import com.fenvaro.jkdservice.bean.HallCommentBean;
import com.fenvaro.jkdservice.ui.view.CustomLoadMoreView;
import com.fenvaro.jkdservice.ui.view.MyProgressSubscriber;
import com.fenvaro.jkdservice.util.LoadImageUtil;
import com.fenvaro.jkdservice.util.PrefUtils;
import com.fenvaro.jkdservice.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HallDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_comment_list)
    RecyclerView mRvCommentList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_callback)
    ImageView mImgCallback;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.et_commtent_content)
    EditText etCommtentContent;
    @BindView(R.id.ll_huifu)
    LinearLayout mLLHuifu;

    /**
     * Adapter for the comment rows, with the post header attached to it, so the header scrolls
     * together with the comments.
     */
    private HallCommentAdapter commentAdapter;
    private List<HallCommentBean.InforListBean> commentList = new ArrayList<>();
    /**
     * One-based page number sent as pageNo. Page 1 replaces the adapter data and any higher page
     * is appended.
     */
    private int page = 1;
    /**
     * Also the end-of-list threshold: a page shorter than this is treated as the last one.
     */
    private int pageSize = 10;
    /**
     * Set in getHeadView and kept as a field. sendComment parses and increments its text after a
     * successful send.
     */
    private TextView mCommentNumber;
    /**
     * Divider in the header, hidden by getEmptyView(false) when the post has no comments.
     */
    private View mViewLine;
    private CommentImageListAdapter imageListAdapter;
    private HallBean.InforListBean mBean;
    private List<HallBean.InforListBean.ImgUrlListBean> imageList;
    private RecyclerView rvImgList;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("帖子详情");
        mImgCallback.setVisibility(View.VISIBLE);

        // mBean can be null when the extra is missing. getHeadView then leaves the header text
        // unset and the image grid empty.
        mBean = getIntent().getParcelableExtra("bean");

        initAdapter();

        // The reply bar stays visible only when the stored "huifu" flag is true.
        if (!(boolean)Hawk.get("huifu")) {
            mLLHuifu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        loadComment();
    }

    private void initAdapter() {
        mRvCommentList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new HallCommentAdapter(R.layout.item_comment_list, commentList, this);
        // The listener passed in has an empty body, so clicks on the image grid container do
        // nothing. Taps on single images are handled in initHeadImageList.
        View headView = getHeadView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        commentAdapter.addHeaderView(headView);

        mRvCommentList.setAdapter(commentAdapter);
        // The callback raises page before calling loadComment, so the request asks for the next
        // page; after the first page, for example, it sends pageNo 2.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadComment();
            }
        }, mRvCommentList);
        // Footer shown once loadMoreEnd is called, saying that all comments are displayed.
        commentAdapter.setLoadMoreView(new CustomLoadMoreView("已显示所有评论"));
    }

    private View getHeadView(View.OnClickListener listener) {
        // The parent is passed only for layout params and the view is not attached (false),
        // because addHeaderView attaches it.
        View headView = getLayoutInflater().inflate(R.layout.item_comment_head, (ViewGroup) mRvCommentList.getParent(), false);
        ImageView ivDescHead = (ImageView) headView.findViewById(R.id.iv_desc_head);
        TextView tvName = (TextView) headView.findViewById(R.id.tv_name);
        TextView tvDescTitle = (TextView) headView.findViewById(R.id.tv_desc_title);
        TextView tvDescContent = (TextView) headView.findViewById(R.id.tv_desc_content);
        TextView tvDescTime = (TextView) headView.findViewById(R.id.tv_desc_time);
        mCommentNumber = (TextView) headView.findViewById(R.id.tv_desc_comment);
        mViewLine = headView.findViewById(R.id.view_line);
        rvImgList = (RecyclerView) headView.findViewById(R.id.rv_desc_content);
        if (mBean != null) {
            LoadImageUtil.loadPersonalHead(this, mBean.photoImgPath, ivDescHead);
            tvName.setText(mBean.getCreaterName());
            tvDescTitle.setText(mBean.getTitle());
            tvDescContent.setText(mBean.getContent());
            tvDescTime.setText(mBean.getCreatedate());
            // The count is shown as plain digits so that sendComment can parse it back with
            // Integer.parseInt.
            mCommentNumber.setText(mBean.getCommentCount() + "");

            rvImgList.setOnClickListener(listener);
        }

        initHeadImageList();
        return headView;
    }


    private void initHeadImageList() {
        // Falls back to an empty list, so the image adapter always gets a non-null list even for
        // posts without images.
        if (mBean != null && mBean.imgUrlList != null && mBean.imgUrlList.size() > 0) {
            imageList = mBean.imgUrlList;
        } else {
            imageList = new ArrayList<>();
        }

        rvImgList.setLayoutManager(new GridLayoutManager(this, 3));
        imageListAdapter = new CommentImageListAdapter(R.layout.item_image_list, imageList, this);
        rvImgList.setAdapter(imageListAdapter);

        imageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HallDetailActivity.this, BigImageActivity.class);
                // The URLs are rebuilt from the adapter data at click time. For example, with four
                // images and a tap on the third, BigImageActivity gets four URLs and position 2.
                ArrayList<HallBean.InforListBean.ImgUrlListBean> imageList = (ArrayList<HallBean.InforListBean.ImgUrlListBean>) adapter.getData();
                ArrayList<String> imageUrl = new ArrayList<>();
                if (imageList != null && imageList.size() > 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        imageUrl.add(imageList.get(i).mImgUrl);
                    }
                }

                intent.putExtra("bigimg_url", imageUrl);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }


    /**
     * 加载评论
     */
    private void loadComment() {
        Map<String, String> params = new HashMap<>();
        // Uses the post id from mBean, and the token saved in preferences (empty string if none).
        params.put("id", mBean.getId());
        params.put("access_token", PrefUtils.getString(this, "token", ""));
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");

        HttpRequest.execute(new MyObserver<HallCommentBean>(this) {
            @Override
            public void onNext(HallCommentBean bean) {
                super.onNext(bean);
                if (bean.success) {
                    if ((bean.inforList != null) && (bean.inforList.size() > 0)) {
                        List<HallCommentBean.InforListBean> list = bean.inforList;
                        // Page 1 comes from the first load or from the refresh after a send, so
                        // its result replaces whatever rows were shown.
                        if (page == 1) {
                            commentAdapter.setNewData(list);
                        } else {
                            commentAdapter.addData(list);
                        }

                        // Example with pageSize 10: a page of 7 ends load-more and shows the
                        // footer, while exactly 10 only completes it. The next scroll then asks
                        // for page+1, which may come back empty and take the else branch.
                        if (list.size() < pageSize) {
                            commentAdapter.loadMoreEnd();
                        } else {
                            commentAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty or null list shows the non-failure empty view, which hides the
                        // header divider. setHeaderAndEmpty(true) keeps the post header visible
                        // next to the empty view.
                        commentAdapter.setEmptyView(getEmptyView(false));
                        commentAdapter.setHeaderAndEmpty(true);
                        commentAdapter.loadMoreEnd();
                    }
                } else {
                    // the failed page is asked for again by the footer's retry
                    if (page > 1) {
                        page--;
                    }
                    commentAdapter.setHeaderAndEmpty(true);
                    commentAdapter.setEmptyView(getEmptyView(true));
                    commentAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network or parse error undoes the increment just like an unsuccessful
                // response, and shows the retry view.
                if (page > 1) {
                    page--;
                }
                commentAdapter.setEmptyView(getEmptyView(true));
                commentAdapter.setHeaderAndEmpty(true);
                commentAdapter.loadMoreFail();
            }
        }, ApiUrl.COMMENT, params, new TypeToken<HallCommentBean>() {
        }.getType(), this);
    }

    /**
     * With isFail true, the view offers a retry that reloads the current page, already rolled back
     * by the caller. With isFail false, it only hides the header divider.
     */
    private View getEmptyView(boolean isFail) {
        View emptyView = getLayoutInflater().inflate(R.layout.item_comment_empty, (ViewGroup) mRvCommentList.getParent(), false);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        if (isFail) {
            tvEmpty.setText("评论加载失败,点击重试");
            tvEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadComment();
                }
            });
        } else {
            mViewLine.setVisibility(View.GONE);
        }
        return emptyView;
    }


    /**
     * ButterKnife's generated binding also wires both views to this method, and the id decides
     * whether to close the screen or send.
     */
    @OnClick({R.id.img_callback, R.id.bt_comment_send})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_callback:
                finish();
                break;
            case R.id.bt_comment_send:
                sendComment();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hall_detail;
    }

    private void sendComment() {
        String replyContent = etCommtentContent.getText().toString();
        // TextUtils.isEmpty checks only null and length, so text made only of spaces is still
        // sent.
        if (TextUtils.isEmpty(replyContent)) {
            Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(this, "token", ""));
        params.put("hallArticleId", mBean.getId());
        params.put("commentContent", replyContent);

        HttpRequest.execute(new MyProgressSubscriber<BaseRespT>(this) {
            @Override
            public void onNext(BaseRespT baseRespT) {
                super.onNext(baseRespT);

                // The server message is toasted whether or not the send succeeded.
                ToastUtils.showShort(baseRespT.getRespMsg());

                if (baseRespT.isSuccess()) {
                    // Resetting to page 1 makes the reload replace the list, so the new comment
                    // appears in fresh first-page data.
                    page = 1;
                    loadComment();

                    // The header count is updated locally instead of being fetched again, for
                    // example "5" becomes "6". The input box is then cleared.
                    int count = Integer.parseInt(mCommentNumber.getText().toString().trim());
                    mCommentNumber.setText(count + 1 + "");
                    etCommtentContent.getText().clear();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, ApiUrl.ADD_COMMENT, params, new TypeToken<BaseRespT>() {
        }.getType(), this);
    }

}
