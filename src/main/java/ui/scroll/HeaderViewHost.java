/*
 * Lets any View act as a refresh header through RefreshWrapper. The only constructor takes a View,
 * so the ViewConstructor lint check is suppressed.
 */
package ui.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import refresh.RefreshHeader;

import ui.refresh.wrapper.RefreshWrapper;

@SuppressLint("ViewConstructor")
/**
 *  以任意视图作为 header 的包装
 */
public final class HeaderViewHost extends RefreshWrapper implements RefreshHeader {

    public HeaderViewHost(View header) {
        super(header);
    }


}
