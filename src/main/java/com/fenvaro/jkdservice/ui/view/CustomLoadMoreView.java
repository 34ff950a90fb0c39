/*
 * Gives the adapter library's LoadMoreView the app's own footer layout and the ids of its loading,
 * failed and end views. It also replaces the end view's text with the one given at construction.
 * The ids returned here must exist in custom_load_more_view, or the lookups fail.
 */
package com.fenvaro.jkdservice.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fenvaro.jkdservice.R;

/**
 * 列表底部的加载更多视图，没有更多数据时显示构造时给出的文字
 */
public class CustomLoadMoreView extends LoadMoreView {

    /**
     * The end-state text; it is set on each footer view that createView builds.
     */
    private String mEndText;

    public CustomLoadMoreView(String endText) {
        this.mEndText = endText;
    }

    @Override
    public View createView(ViewGroup parent) {
        // The base class inflates getLayoutId(), so the end view exists by the time its text is
        // replaced.
        View view = super.createView(parent);
        ((TextView) view.findViewById(getLoadEndViewId())).setText(mEndText);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_load_more_view;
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
