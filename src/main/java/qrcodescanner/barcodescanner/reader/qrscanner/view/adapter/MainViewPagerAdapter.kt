/*
 * Backs a ViewPager2 with a given list of fragments, one page per entry.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPagerAdapter(
        activity: FragmentActivity,
        val fragmentList: MutableList<out Fragment>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Hands back the instance stored in the list rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
