// Part of the small replacement for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven
// registry at 3.x): a long press on a row of a BaseQuickAdapter; true when it was handled.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean
}
