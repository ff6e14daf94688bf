/*
 * Serves a fixed array of fragments with matching tab titles to a pager. The page count comes from
 * titles, so fragments must have at least as many entries as titles.
 */
package ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitledPagerAdapter(
        fm: FragmentManager,
        private val titles: ArrayList<String>,
        private val fragments: Array<Fragment>)
    : FragmentPagerAdapter(fm, 1) {


    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
