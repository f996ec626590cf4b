/*
 * Pages through a given list of fragments in a ViewPager, one page per list entry.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CreateInstagramAdapter(
        val fragmentList: List<Fragment>,
        fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    /**
     * POSITION_NONE makes the pager treat every page as removed when notifyDataSetChanged runs, so
     * it rebuilds them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
