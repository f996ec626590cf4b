// Part of the small replacement for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven
// registry at 3.x): a tap on a row of a BaseQuickAdapter.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
