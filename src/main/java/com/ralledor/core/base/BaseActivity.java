/*
 * Base screen that fixes the setup order for subclasses. onCreate runs beforeInit, then, only when
 * getContentViewLayoutID is nonzero, inflates the layout, binds views through the overridden
 * setContentView, and calls initView then initData. Every instance is registered with
 * ActivityManage on create and removed on destroy. Clicks routed to onClick are throttled before
 * reaching onWidgetClick.
 */
package com.ralledor.core.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralledor.core.util.ActivityManage;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private Unbinder mBind;


    protected abstract int getContentViewLayoutID();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();


    /**
     * Binding runs after super.setContentView, because ButterKnife can only find views once the
     * layout is inflated.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        mBind = ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInit();
        // A zero layout id skips the view setup and both init hooks, but the activity is still
        // registered below.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            initView(savedInstanceState);
            initData();
        }
        ActivityManage.addActivity(this);
    }

    protected void beforeInit() {

    }


    /**
     * One timestamp shared by every view that uses this listener, so a fast tap on one view also
     * blocks another.
     */
    private long lastClick = 0;

    /**
     * 两次点击间隔小于200毫秒视为快速点击
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClick only moves on an accepted click: taps at 1000, 1150 and 1210 ms give accepted,
        // ignored (150 < 200), accepted (210 from 1000).
        if (time - lastClick >= 200) {
            lastClick = time;
            return false;
        }
        return true;
    }

    /**
     * 添加点击事件
     */
    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onWidgetClick(v);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    public void onWidgetClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.removeActivity(this);
        // mBind stays null when setContentView was never called, for example with a zero layout
        // id.
        if (mBind != null) {
            mBind.unbind();
        }
    }
}
