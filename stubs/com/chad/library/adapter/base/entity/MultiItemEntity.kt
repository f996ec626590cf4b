// Part of the small replacement for BaseRecyclerViewAdapterHelper 3.x (not served by the Maven
// registry at 3.x): an item of a list with several row types.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
