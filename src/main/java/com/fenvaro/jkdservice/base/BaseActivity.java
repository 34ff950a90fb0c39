/*
 * Base screen that subclasses fill in through abstract hooks. onCreate sets the layout they name,
 * binds views with ButterKnife, colors the status bar for the running Android version, hides any
 * support action bar, then calls initUtils, initView and initListener in that order. A Handler
 * turns messages carrying one of four codes into calls to the overridable onHttpStart,
 * onHttpSuccess, onHttpFailure and onHttpStop hooks, with arg1 as the request code. Helpers reuse
 * one Toast, hide or toggle the soft keyboard and dismiss dialogs. The status-bar helpers read
 * mContext, so they depend on onCreate assigning it first.
 */
package com.fenvaro.jkdservice.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenvaro.jkdservice.R;

import javax.net.ssl.SSLContext;

public abstract class BaseActivity extends MPermissionsActivity {
    /**
     * Codes read from msg.what by baseHandler. A message with any other what value passes through
     * dispatchMessage without calling a hook.
     */
    private static final int MSG_CODE_SUCCESS = 1;
    private static final int MSG_CODE_FAILURE = 2;
    private static final int MSG_CODE_START = 3;
    private static final int MSG_CODE_STOP = 4;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the activity. Senders put the request code in arg1 and, for success, the response
     * in obj.
     */
    protected final Handler baseHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // super runs first, so a posted Runnable or a handleMessage override acts before the
            // hook switch below.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case MSG_CODE_START:
                    onHttpStart(msg.arg1);
                    break;
                case MSG_CODE_SUCCESS:
                    // A success message must carry a non-null obj because toString is called on
                    // it. A String obj comes through unchanged.
                    String body = msg.obj.toString();
                    onHttpSuccess(msg.arg1, body);
                    break;
                case MSG_CODE_FAILURE:
                    onHttpFailure(msg.arg1);
                    break;
                case MSG_CODE_STOP:
                    onHttpStop(msg.arg1);
                    break;
            }
        }
    };

    /**
     * 返回布局文件
     *
     * @return
     */
    protected abstract int getContentViewResourceId();

    /**
     * Toast
     */
    private Toast toast = null;

    /**
     * onCreate时调用
     */
    protected abstract void initView();

    /**
     * 初始化监听跳转等
     */
    protected abstract void initListener();

    /**
     * 初始化工具类等
     */
    protected abstract void initUtils();

    /**
     * Set to this in onCreate before the status-bar helpers run, and those helpers resolve colors
     * through it.
     */
    public Context mContext;
    private static SSLContext mSSLContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind and before the status-bar code,
        // because both look up views inside it.
        setContentView(getContentViewResourceId());
        mContext = this;
        ButterKnife.bind(this);
        // API 21 and up gets a real status-bar color. API 19 and 20 get a translucent bar with a
        // colored view under it. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setStatusBarColor5Up(BaseActivity.this, R.color.statusBarColor);
            } else {
                setStatusBarColor5Low(BaseActivity.this, R.color.statusBarColor);
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // With this order, utilities are ready when initView runs, and views are set up before
        // listeners are attached.
        initUtils();
        initView();
        initListener();
    }

    /**
     * 弹出Toast消息
     *
     * @param msg
     */
    public void alertToast(String msg) {
        // One Toast is kept and retargeted, so quick repeated calls replace the visible text
        // instead of queuing new toasts.
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public void alertToast(int msgId) {
        if (toast == null) {
            // The first call hands the resource id to makeText. Later calls resolve it to a string
            // first, because setText is given text here.
            toast = Toast.makeText(this, msgId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(getResources().getString(msgId));
        }
        toast.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 隐藏软键盘
     */
    protected void closeSoftKeyboard() {
        // When no view has focus, getCurrentFocus returns null and the resulting exception is
        // swallowed, so the call does nothing.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * 显示软键盘
     */
    protected void openSoftKeyboard() {
        // This toggles, so it hides the keyboard if it is already shown. A null focus is swallowed
        // as in closeSoftKeyboard.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInputFromWindow(this.getCurrentFocus()
                                    .getWindowToken(), 0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏AlertDialog
     *
     * @param dialogs
     */
    protected final void dismissAllDialog(Dialog... dialogs) {
        // Only dialogs that are showing get dismissed. Passing no dialogs does nothing, and a null
        // element throws.
        for (int i = 0; i < dialogs.length; i++) {
            if (dialogs[i].isShowing()) {
                dialogs[i].dismiss();
            }
        }
    }

    /**
     * No-op hooks for subclasses to override. baseHandler calls them on its thread with the
     * request code from arg1.
     */
    protected void onHttpStart(int code) {
    }

    protected void onHttpSuccess(int code, String body) {
    }

    protected void onHttpFailure(int code) {
    }

    protected void onHttpStop(int code) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pre-Lollipop path: makes the bar translucent so content runs under it, shifts the first
     * content child down by the bar height, and puts a colored view of that height at index 0. For
     * a 72px bar and a child with topMargin 0, the margin becomes 72 and a 72px view is inserted
     * above it. On a repeated call the 72px view is found at index 0, its margin is left alone
     * because of the height test, and it is only recolored.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void setStatusBarColor5Low(Activity activity, int colorId) {
        Window window = activity.getWindow();
        ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //获取状态栏高度
        int statusBarHeight = getStatusBarHeight(activity);
        //获取ContentView的第一个子view
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            //预留出系统View的空间
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
            // The height test keeps the inserted status view itself from being pushed down.
            if (lp != null && lp.topMargin < statusBarHeight && lp.height != statusBarHeight) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
                lp.topMargin += statusBarHeight;
                mChildView.setLayoutParams(lp);
            }
        }

        //创建新的View，加上式状态栏高度
        View statusView = mContentView.getChildAt(0);
        // A first child exactly as tall as the bar is taken as the status view from an earlier
        // call. It is recolored, and no second view is added.
        if (statusView != null && statusView.getLayoutParams() != null && statusView.getLayoutParams().height == statusBarHeight) {
            statusView.setBackgroundColor(mContext.getResources().getColor(colorId));
            return;
        }
        statusView = new View(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setBackgroundColor(mContext.getResources().getColor(colorId));
        mContentView.addView(statusView, 0, lp);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColor5Up(Activity activity, int colorId) {
        // Lollipop and later color the bar through the window. The translucent flag is cleared and
        // the draw flag set because setStatusBarColor shows nothing without them.
        Window window = activity.getWindow();
        //取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设置为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(mContext.getResources().getColor(colorId));
        //设置系统状态栏处于可见状态
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        //让view不根据系统窗口来调整自己的布局
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            // Asks for insets to be applied again so the changed setting takes effect on a layout
            // that may already have received them.
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    private int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Reads the platform's own dimension by name and returns it in pixels. If the platform
        // lacks it, getIdentifier returns 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }
}
