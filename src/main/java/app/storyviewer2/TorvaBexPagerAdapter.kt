/*
 * Supplies five tabs of ActiveTorvaBexFragment for one story, each tab showing a different
 * ViewersListType, and takes the tab titles from a string array by position. storyId must be set
 * before pages are created, because getItem and getItemId both read it. An item id combines the
 * story id's hash with the position: a hash of 7 at position 2 gives 7 × 5 + 2 = 37. By default
 * only the current page is resumed.
 */
package app.storyviewer2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.talmetec.inreports.R

class TorvaBexPagerAdapter @JvmOverloads constructor(
    context: Context,
    fm: FragmentManager,
    behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fm, behavior) {
    /**
     * The array needs at least five entries, or getPageTitle throws for the higher positions.
     */
    private val tabTitles: Array<String> = context.resources.getStringArray(
        R.array.story_viewers_tab_titles
    )

    var storyId: String = ""

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        val fragment = when (position) {
            0 -> ActiveTorvaBexFragment.newInstance(storyId, ViewersListType.ALL_VIEWERS)
            1 -> ActiveTorvaBexFragment.newInstance(
                storyId,
                ViewersListType.NOT_FOLLOWING_ME
            )
            2 -> ActiveTorvaBexFragment.newInstance(storyId, ViewersListType.NOT_VIEWED_YET)
            3 -> ActiveTorvaBexFragment.newInstance(storyId, ViewersListType.FIRST_VIEWERS)
            4 -> ActiveTorvaBexFragment.newInstance(
                storyId,
                ViewersListType.I_AM_NOT_FOLLOWING
            )
            else -> throw IllegalStateException("Undefined position $position. Max count is 3")
        }
        return fragment
    }

    /**
     * Pages are kept by id: a page of another story gets another id, so a new story makes new
     * pages rather than bringing back the previous story's.
     */
    override fun getItemId(position: Int): Long = storyId.hashCode().toLong() * getCount() + position

    override fun getCount(): Int {
        return 5
    }

    /**
     * Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
     * which picks up a changed storyId.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
