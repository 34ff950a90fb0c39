// Stand-in for FlycoTabLayout's CustomTabEntity (not served by a registry): one tab of a
// CommonTabLayout. The app's tabs carry only a title. Own code, written from the app's callers.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
