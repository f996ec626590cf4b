// Part of a small working replacement for FlycoTabLayout (not served by the Maven registry): what a
// tab of CommonTabLayout shows.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
