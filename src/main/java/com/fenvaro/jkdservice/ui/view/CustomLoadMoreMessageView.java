package com.fenvaro.jkdservice.ui.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fenvaro.jkdservice.R;

/**
 * 消息列表底部的加载更多：加载中、加载失败、没有更多消息
 */
public class CustomLoadMoreMessageView extends LoadMoreView {

    @Override
    protected int getLayoutId() {
        return R.layout.view_load_more_message;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
