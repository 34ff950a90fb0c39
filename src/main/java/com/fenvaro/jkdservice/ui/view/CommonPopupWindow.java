/*
 * Builder collects a layout, a size, an animation style and a ViewInterface; create() then uses
 * them in a fixed order. It constructs the window, styles it, and lets the listener find and wire
 * the child views. It measures last, so the measurement includes anything the listener changed.
 * setView must come before create(), because create() uses the inflated view directly.
 */
package com.fenvaro.jkdservice.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout: the Builder inflates it, hands it to the ViewInterface to wire
 * up its views, and measures it, so getHeight() gives the content's height even for WRAP_CONTENT.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(View view, int width, int height) {
        // The final true makes the window focusable, so it takes key and touch focus while shown.
        super(view, width, height, true);
    }

    @Override
    public int getHeight() {
        // Returns the height measured in create(), not the height the window was built with, so a
        // WRAP_CONTENT window reports real pixels.
        return getContentView().getMeasuredHeight();
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutResId;
        private View mView;
        private int mAnimationStyle;
        private int mWidth;
        private int mHeight;
        private ViewInterface mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(int layoutResId) {
            mLayoutResId = layoutResId;
            // Inflated without a parent, so the root's layout_ attributes are ignored and the size
            // comes from setWidthAndHeight.
            mView = LayoutInflater.from(mContext).inflate(layoutResId, null);
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            mListener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            // Unset fields stay 0: width and height are 0 unless setWidthAndHeight was called, and
            // mView is null if setView was not.
            CommonPopupWindow popupWindow = new CommonPopupWindow(mView, mWidth, mHeight);
            popupWindow.setAnimationStyle(mAnimationStyle);
            // A background drawable, here fully transparent, is set together with
            // outside-touchable so that taps outside the window can dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            if (mListener != null) {
                mListener.getChildView(mView, mLayoutResId);
            }
            // MeasureSpec.UNSPECIFIED is 0, so each spec here means size 0 with mode UNSPECIFIED,
            // which lets the content take its natural size.
            mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return popupWindow;
        }
    }
}
