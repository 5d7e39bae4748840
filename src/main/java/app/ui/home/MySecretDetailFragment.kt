/*
 * Shows the detail screen for one stored user. The fragment hands that user to the view model,
 * seeds a state with no loaded data, starts the five loads, then redraws the bound layout and the
 * viewed-stories list on every state change. Taps flip the state's two expansion flags, delete the
 * user's row and go back, open the user's profile, or open the pro dialog. mySecretUserEntity must
 * be set before onActivityCreated runs, since it is read there unchecked.
 */
package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.torvilio.TorviLioDialogFragment
import app.torvilio.ProLaunchType
import app.click.BaseFragment
import app.secret.user.User
import app.storydetail.ViewedMyStoryAdapter
import app.userprofile.UserProfileFragment
import com.talmetec.inreports.R
import app.binding.DetailScreenBinding as FragmentMySecretDetailBinding
import app.common.CommonUtils.fragmentViewBinding

class MySecretDetailFragment : BaseFragment<MySecretDetailViewModel>() {
    lateinit var mySecretUserEntity: User

    val viewedMyStoryAdapter = ViewedMyStoryAdapter()

    val binding: FragmentMySecretDetailBinding by fragmentViewBinding(R.layout.fragment_my_secret_detail)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model keeps the user so refreshAll and deleteSecret can run without arguments.
        viewModel.mySecretUserEntity = mySecretUserEntity
        // The state must exist before any load reports, because the view model's getViewState
        // asserts it is non-null.
        viewModel.viewState.value = MySecretDetailViewState(
            mySecretUserEntity = mySecretUserEntity,
            friendshipResponseResource = null,
            userInfo = null,
            profileViewerInfo = null,
            viewedMyStoriesViewStateListResource = null,
            blockedMeExpanded = false,
            profileViewExpanded = false,
            hasSubscription = false
        )
        viewModel.fetchSubscription()
        viewModel.fetchFriendship(mySecretUserEntity.userId)
        viewModel.fetchUserInfo(mySecretUserEntity.userId)
        viewModel.fetchProfileViewers(mySecretUserEntity.userId)
        viewModel.fetchViewedMyStories(mySecretUserEntity.userId)
        // The adapter is attached before observing, so the first render already fills a connected
        // list.
        binding.recyclerView.adapter = viewedMyStoryAdapter
        viewModel.viewState.observe(viewLifecycleOwner) {
            // The body of the R8 lambda app.ui.home.RefreshObserver: render the state.
            binding.setDetailModel(it)
            binding.executePendingBindings()
            // The list is rebuilt whole on each state; a null resource or null data leaves it
            // empty.
            viewedMyStoryAdapter.items.clear()
            it.viewedMyStoriesViewStateListResource?.data?.let(viewedMyStoryAdapter.items::addAll)
            viewedMyStoryAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Enabling auth error listening also reloads everything; disabling only runs the base
     * behavior.
     */
    override fun toggleAuthErrorListening(enable: Boolean) {
        super.toggleAuthErrorListening(enable)
        if (enable) {
            viewModel.refreshAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.avatarImage.setOnClickListener {
            activity?.onBackPressed()
        }
        // ClickHandler's delete (last branch: flag the secret deleted, then back) and the toolbar
        // profile (kind 5: her profile).
        binding.emptyText.setOnClickListener {
            // The delete runs on io and is not awaited, so the screen leaves before the row
            // changes.
            viewModel.deleteSecret()
            goBack()
        }
        binding.contentLayout.setOnClickListener {
            navigateToFragment(UserProfileFragment.newInstance(mySecretUserEntity.userId))
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshAll()
        }
        binding.followersLayout.setOnClickListener {
            // Copy flips only this flag and keeps every other field, so a second tap restores the
            // section.
            val viewState = viewModel.getViewState()
            viewModel.viewState.value = viewState.copy(blockedMeExpanded = !viewState.blockedMeExpanded)
        }
        binding.postsLayout.setOnClickListener {
            val viewState = viewModel.getViewState()
            viewModel.viewState.value = viewState.copy(profileViewExpanded = !viewState.profileViewExpanded)
        }

        binding.privateProfilePhoto.setOnClickListener {
            openTorviLioDialog()
        }
        binding.fullNameText.setOnClickListener {
            openTorviLioDialog()
        }
        binding.profileViewProfilePhoto.setOnClickListener {
            openTorviLioDialog()
        }
        binding.bioText.setOnClickListener {
            openTorviLioDialog()
        }
    }

    /**
     * Does nothing when detached from an activity; otherwise shows the dialog with BECOME_PRO in
     * its arguments.
     */
    fun openTorviLioDialog() {
        activity?.let { activity ->
            val proLaunchType = ProLaunchType.BECOME_PRO
            TorviLioDialogFragment().also {
                val bundle = Bundle().also {
                    it.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", proLaunchType)
                }
                it.arguments = bundle
            }.show(activity.supportFragmentManager, "")
        }

    }

    override fun getViewModelClass() = MySecretDetailViewModel::class.java

    override fun showsBottomBar(): Boolean {
        return false
    }

    companion object
}

/**
 * The screen for [user]; the user travels in the arguments (KEY_BUNDLE_MY_SECRET_ENTITY), which
 * PritaVikArgumentProvider reads back.
 */
fun MySecretDetailFragment.Companion.newInstance(user: User): MySecretDetailFragment =
    MySecretDetailFragment().apply {
        // The key must match the one the argument reader uses; User travels as a Parcelable.
        arguments = Bundle().apply { putParcelable("KEY_BUNDLE_MY_SECRET_ENTITY", user) }
    }
