/*
 * Supplies the five tabs of the popular screen, each a PopularFragment for one PopularType. The
 * titles are read once from a string array resource.
 */
package app.popular

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talmetec.inreports.R

/**
 * [FragmentPagerAdapter] which supplies [PopularFragment] as fragment.
 */
class PopularPagerAdapter(context : Context, fm : FragmentManager, behavior : Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) : FragmentPagerAdapter(fm, behavior) {

    //region Fields

    private val tabTitles = context.resources.getStringArray(R.array.popular_tab_titles)

    //endregion

    //region Lifecycle

    override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]

    /**
     * FragmentPagerAdapter calls this only for pages its fragment manager does not already hold.
     * The branch order must match the titles array: position 0 takes the first title and shows the
     * most popular posts.
     */
    override fun getItem(position: Int) =
        when (position) {

            //region Positions

            0 ->
                PopularFragment.newInstance(PopularType.POPULAR_MOST_POPULAR)

            1 ->
                PopularFragment.newInstance(PopularType.POPULAR_MOST_COMMENT)

            2 ->
                PopularFragment.newInstance(PopularType.POPULAR_MOST_LIKED)

            3 ->
                PopularFragment.newInstance(PopularType.POPULAR_MOST_VIEWED_VIDEOS)

            4 ->
                PopularFragment.newInstance(PopularType.POPULAR_LEAST_LIKED)

            //endregion

            else ->
                error("Undefined position $position. Max count is $count")
        }

    /**
     * Must equal the number of getItem branches, since any higher position reaches the error
     * branch.
     */
    override fun getCount() : Int = 5

    //endregion
}
