/*
 * Feeds the walkthrough pager. For each position it builds a WalkthroughItemData from the matching
 * icon, title and description, and passes it to a new WalkthroughFragment as an argument.
 */
package walkthrough

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager as c0_2
import androidx.fragment.app.FragmentStatePagerAdapter as j0_2
import androidx.fragment.app.Fragment as n_2
import com.talmetec.inreports.R
import java.util.ArrayList

class WalkthroughPagerAdapter(
    context: Context,
    fm: c0_2
) : j0_2(fm, 1) {

    private val titles: Array<String> = context.resources.getStringArray(R.array.auth_pager_titles)
    private val descriptions: Array<String> = context.resources.getStringArray(
        R.array
            .auth_pager_descriptions
    )
    private val icons: ArrayList<Int>

    init {
        icons = arrayListOf(
            R.drawable.ic_verified_user_24px,
            R.drawable.ic_security_24px,
            R.drawable.ic_account_circle_24px,
            R.drawable.ic_enhanced_encryption_24px
        )
    }

    /**
     * position runs from 0 to titles.size − 1. The descriptions array and the icons list need at
     * least that many entries, or the lookups throw.
     */
    override fun getItem(position: Int): n_2 {
        val walkthroughItemData = WalkthroughItemData(
            icon = icons[position],
            title = titles[position],
            description = descriptions[position]
        )
        // The data travels in the arguments, so the fragment can read it again after being
        // recreated.
        return WalkthroughFragment().apply {
            arguments = (Bundle().apply {
                putParcelable(WalkthroughFragment.KEY_ITEM_DATA, walkthroughItemData)
            })
        }
    }

    override fun getCount(): Int {
        return titles.size
    }
}
