// Stand-in for FlycoTabLayout's OnTabSelectListener (not served by a registry): hears taps on a
// tab strip's tabs. Own code, written from the app's callers.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped; it is now the current tab. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
