/*
 * Shows one page per user id in a full-screen ViewPager and moves between users when the view
 * model signals it. onCreate reads TormeVexData from the arguments and hands it to the view model.
 * onViewCreated fills the adapter and adds a listener that publishes each selected page's user id
 * to currentUserId. onActivityCreated turns on full screen, observes selectedUserId and events,
 * and jumps to startIndex; onDestroy clears the full-screen flag again. Both observers move the
 * pager or leave through goBack when no next user exists.
 */
package tormevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import app.binding.TormeVexBindingBase
import app.click.BaseFragment
import app.common.CommonUtils
import com.talmetec.inreports.R
import javax.inject.Inject

class TormeVexFragment : BaseFragment<TormeVexViewModel>() {

    @Inject lateinit var tormeVexPagerAdapter: TormeVexPagerAdapter

    private val binding by CommonUtils.fragmentViewBinding<TormeVexFragment, TormeVexBindingBase>(R.layout.fragment_story_flow)

    @Inject lateinit var tormeVexData: TormeVexData

    private lateinit var pageChangeListener: ViewPager.SimpleOnPageChangeListener

    override fun showsBottomBar(): Boolean = false

    override fun getViewModelClass(): Class<TormeVexViewModel> = TormeVexViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the full-screen flag added in onActivityCreated.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! makes a missing argument fail here, before any later lifecycle step reads the
        // data.
        tormeVexData = requireArguments().getParcelable("KEY_BUNDLE_STORY_FLOW_DATA")!!
        tormeVexPagerAdapter = TormeVexPagerAdapter(childFragmentManager)
        super.onCreate(savedInstanceState)
        // The page listener reads the id list through the view model, so this must be set before
        // onActivityCreated calls that listener.
        viewModel.tormeVexData = tormeVexData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val userIds = tormeVexData.userIdList
        // The adapter is made once in onCreate and can outlive the view, so clearing first keeps
        // the ids from doubling when the view is recreated.
        tormeVexPagerAdapter.flowUserIdList.clear()
        tormeVexPagerAdapter.flowUserIdList.addAll(userIds)
        tormeVexPagerAdapter.notifyDataSetChanged()
        binding.viewPager.adapter = tormeVexPagerAdapter
        pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.currentUserId.value = viewModel.tormeVexData.userIdList[position]
            }
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        viewModel.selectedUserId.observe(viewLifecycleOwner) { showUserAfter(it) }
        viewModel.events.observe(viewLifecycleOwner) { onFlowEvent(it) }
        binding.viewPager.setCurrentItem(tormeVexData.startIndex, false)
        // Called directly because a start index equal to the current page, such as 0, fires no
        // selection callback and would leave currentUserId unset.
        pageChangeListener.onPageSelected(binding.viewPager.currentItem)
    }

    /**
     * The stories of [userId] are over: the pager moves to the next user, or the flow closes after
     * the last one.
     */
    private fun showUserAfter(userId: String) {
        // indexOf gives -1 for an unknown id, so next is 0 and goBack runs. With 3 ids, index 0
        // gives page 1, while index 2 gives 3, which is out of range, so goBack runs. An empty
        // list also leads to goBack.
        val next = tormeVexData.userIdList.indexOf(userId) + 1
        if (next in 1 until tormeVexData.userIdList.size) binding.viewPager.currentItem = next else goBack()
    }

    /**
     * A tap past the last item of the current user shows the next user (or closes the flow), a
     * tap before the first item shows the previous user.
     */
    private fun onFlowEvent(event: TormeVexEvent) {
        val current = binding.viewPager.currentItem
        // On page 0 a ShowMessage changes nothing; ShowError treats the current page's user as
        // finished.
        when (event) {
            is TormeVexEvent.ShowError -> showUserAfter(tormeVexData.userIdList[current])
            is TormeVexEvent.ShowMessage -> if (current > 0) binding.viewPager.currentItem = current - 1
        }
    }

    companion object
}
