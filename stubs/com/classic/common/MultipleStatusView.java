// Stand-in for MultipleStatusView (not served by a registry): a FrameLayout around some content
// that can show a "no network" state in its place. Own code, written from the app's callers.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {

    private TextView noNetworkView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the content and shows the "no network" message. */
    public void showNoNetwork() {
        if (noNetworkView == null) {
            noNetworkView = new TextView(getContext());
            noNetworkView.setText("网络不可用，请检查网络连接");
            noNetworkView.setGravity(Gravity.CENTER);
            addView(noNetworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == noNetworkView ? VISIBLE : GONE);
        }
    }
}
