/*
 * Shows one consultation's details taken from the starting intent's extras: name, date, text,
 * avatar URL and a list of image URLs. The images fill a two-column grid through
 * QuisitonInfoAdapter. Tapping a child view inside an image item opens BigImageActivity with the
 * whole image list and the tapped position.
 */
package com.fenvaro.jkdservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralledor.core.base.BaseActivity;
import com.fenvaro.jkdservice.R;
import com.fenvaro.jkdservice.adapter.QuisitonInfoAdapter;
import com.fenvaro.jkdservice.bean.QuisitonBean;
import com.fenvaro.jkdservice.bean.QuisitonInfoBean;
import com.fenvaro.jkdservice.util.LoadImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class QuisitonInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private QuisitonBean.InforListBean mBean;
    private List<QuisitonInfoBean.ObjectBean.InquisitionImgBean> mList;
    private QuisitonInfoAdapter mQuisitonInfoAdapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_quisitoninfo;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("问诊详情");
        mIconBack.setVisibility(View.VISIBLE);
        mIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Declared outside the try so the adapter always gets a value; a missing imgUrl extra
        // leaves it null.
        ArrayList<String> imageUrls = null;
        try {
            String name = getIntent().getStringExtra("name");
            String time = getIntent().getStringExtra("date");
            String content = getIntent().getStringExtra("content");
            String head = getIntent().getStringExtra("head");
            // Read before the views are filled, so the list still reaches the adapter even if a
            // later step in the try throws.
            imageUrls = getIntent().getStringArrayListExtra("imgUrl");
            mTvName.setText(name);
            mTvTime.setText(time);
            mTvContent.setText(content);
            LoadImageUtil.loadPersonalHead(this, head, mIvHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // BaseQuickAdapter keeps an empty list when given null data, so a missing image list shows
        // an empty grid.
        mQuisitonInfoAdapter = new QuisitonInfoAdapter(R.layout.item_list_qyisiton_img, imageUrls, this);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(mQuisitonInfoAdapter);
        mQuisitonInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QuisitonInfoActivity.this, BigImageActivity.class);
                // The raw ArrayList cast selects the Serializable putExtra overload; position
                // indexes into that same list, so index 0 is the first image in the grid.
                intent.putExtra("bigimg_url", (ArrayList) adapter.getData());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void loadData(){
    }
}
