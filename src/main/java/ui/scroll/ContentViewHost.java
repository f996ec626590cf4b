/*
 * Lets any View act as a refresh footer. The wrapping is done by RefreshWrapper, and the only
 * constructor takes a View, which is why the ViewConstructor lint check is suppressed.
 */
package ui.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import refresh.RefreshFooter;

import ui.refresh.wrapper.RefreshWrapper;

@SuppressLint("ViewConstructor")
/**
 * 以任意视图作为 footer 的包装
 */
public final class ContentViewHost extends RefreshWrapper implements RefreshFooter {

    public ContentViewHost(View contentView) {
        super(contentView);
    }
}
