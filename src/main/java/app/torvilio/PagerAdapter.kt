/*
 * Supplies the pages of the pro-offer pager: one page per entry in the titles string array, each a
 * TorviLioPagerItemFragment whose arguments carry the title and description at the same index as a
 * parcelable. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 */
package app.torvilio

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talmetec.inreports.R

class PagerAdapter(
    context: Context,
    fm: FragmentManager
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val titles = context.resources.getStringArray(R.array.become_pro_pager_titles)
    val descriptions = context.resources.getStringArray(R.array.become_pro_pager_descriptions)
    /**
     * The page count comes from titles alone, so descriptions needs at least as many entries for
     * getItem to find one at each position.
     */
    override fun getCount() = titles.size

    override fun getItem(position: Int): Fragment {
        return TorviLioPagerItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_ITEM_DATA",
                    TorviLioPagerItemData(
                        titles[position],
                        descriptions[position]
                    )
                )
            }
        }
    }
}
