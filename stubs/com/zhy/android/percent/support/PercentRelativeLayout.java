// Stand-in for percent-support-extends' PercentRelativeLayout (not served by a registry): the app's
// layouts use it as a plain RelativeLayout (title bars). Own code, written from the app's callers.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
