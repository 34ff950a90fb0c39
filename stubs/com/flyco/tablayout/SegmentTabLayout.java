// Stand-in for FlycoTabLayout's SegmentTabLayout (not served by a registry): a strip of tabs, one
// per title, reporting taps. Usable in layouts. Own code, written from the app's callers.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        setTitles(Arrays.asList(titles));
    }
}
