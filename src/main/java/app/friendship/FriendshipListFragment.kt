/*
 * Screen for one friendship list, chosen by a MyFriendshipState passed in its arguments. onCreate
 * reads that state and starts the view model's sync. onCreateView inflates the binding and
 * onViewCreated installs the adapter. onActivityCreated runs after both and observes the view
 * state, so the adapter exists when rows arrive. Row taps open the user's profile, and action taps
 * go to the view model's updateFriendship.
 */
package app.friendship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.binding.FriendshipListBinding
import app.click.ActionClickListener
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import app.friendship.list.FriendshipUserListAdapter
import app.userprofile.UserProfileFragment
import com.talmetec.inreports.R

class FriendshipListFragment() :
    BaseFragment<FriendshipListViewModel>() {
    override fun getScreenName(): String = "MyFriendshipListFragment"
    /**
     * runCatching covers calls made before onCreate sets the lateinit state, which would otherwise
     * throw; the suffix is then empty.
     */
    override fun getScreenSuffix(): String = runCatching { myFriendshipState.name }.getOrNull() ?: ""

    lateinit var binding: FriendshipListBinding

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Null until onViewCreated; list updates that arrive earlier are dropped by the safe call.
     */
    var adapter: FriendshipUserListAdapter? = null
    lateinit var myFriendshipState: MyFriendshipState

    override fun getViewModelClass(): Class<FriendshipListViewModel> = FriendshipListViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a MyFriendshipState under this key; a missing bundle or value
        // throws here.
        myFriendshipState = requireArguments().getSerializable("KEY_BUNDLE_FRIENDSHIP_STATE") as MyFriendshipState
        viewModel.sync(myFriendshipState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getViewState().observe(this, Observer {
            // Each state hands the adapter a fresh mutable copy of the rows; a null list is passed
            // on as null.
            adapter?.submitList(it?.friendshipUserModelList?.data?.toMutableList())
        })
        // The list's binding, the follow-limit paywall and the follow error message.
        @Suppress("UNCHECKED_CAST")
        (viewModel.getViewState() as androidx.lifecycle.LiveData<Any>).observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friendship_list, container, false)
        binding.imageViewBack.setOnClickListener(ActionClickListener(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built here, after the binding exists, and kept in the field so the observer can reach
        // it.
        binding.friendshipList.adapter = FriendshipUserListAdapter().also {
            it.onItemClickListener = {
                navigateToFragment(UserProfileFragment.newInstance(it.friendshipUserModel.data?.userId ?: ""))
            }
            it.onActionClickListener = {
                viewModel.updateFriendship(it)
            }

            adapter = it
        }
    }
}
