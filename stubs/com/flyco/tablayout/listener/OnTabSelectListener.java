// Part of a small working replacement for FlycoTabLayout (not served by the Maven registry): told
// when the user picks another tab of CommonTabLayout.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);
}
