/*
 * Supplies one StoryItemFragment per user id, built on demand for each position and carrying that
 * id plus the in-flow flag in its arguments.
 */
package tormevex

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter as j0_2
import app.story.StoryItemFragment

// behavior 1: only the current fragment is resumed
class TormeVexPagerAdapter(fragmentManager: FragmentManager, behavior: Int = 1) : j0_2(fragmentManager, behavior) {

    /**
     * getCount reads this list directly, so whoever changes it must call notifyDataSetChanged
     * afterwards.
     */
    val flowUserIdList: ArrayList<String> = ArrayList()

    override fun getCount(): Int = flowUserIdList.size

    /**
     * A new fragment is built on each call; the state adapter saves and restores the state of
     * pages it removes.
     */
    override fun getItem(position: Int): Fragment {
        val userId = flowUserIdList[position]
        return StoryItemFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_BUNDLE_USER_ID", userId)
                putBoolean("KEY_BUNDLE_IS_IN_STORY_FLOW", true)
            }
        }
    }
}
