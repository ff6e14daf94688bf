package ui.adapter

import androidx.fragment.app.Fragment
import d.n.a.j_2
import d.n.a.o_2

class TitledPagerAdapter(
        fm: j_2,
        private val titles: ArrayList<String>,
        private val fragments: Array<Fragment>)
    : o_2(fm, 1) {


    override fun a(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The page count follows titles, so fragments needs at least as many entries as titles.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
