/*
 * Shows story users in a list, with three buttons handled by NotifyClickListener and a delete
 * action that writes to the DAO. The view model's viewState is observed once the view exists and
 * is dispatched back to this fragment.
 */
package app.notify.storystalked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.BaseFragment
import app.common.CommonUtils
import app.downloading.ObserverDispatcher
import app.tordaren.AddNewNotifyStoryRenravioDialogFragment
import app.util.AppUtils
import com.talmetec.inreports.R
import app.binding.FragmentNotifyMeStoryRenravioBinding

class NotifyStoryRenravioFragment: BaseFragment<NotifyStoryRenravioViewModel>() {
    companion object

    /**
     * The delegate inflates the layout; onCreateView only returns its root.
     */
    val binding : FragmentNotifyMeStoryRenravioBinding
            by CommonUtils.fragmentViewBinding(R.layout.fragment_notify_me_story_renravio)

    lateinit var selectedTordaRenAdapter : NotifyStoryRenravioAdapter

    override fun getViewModelClass() = NotifyStoryRenravioViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewLifecycleOwner removes the observer when the view is destroyed, and this runs after
        // onViewCreated has built the adapter.
        viewModel.viewState.observe(viewLifecycleOwner,
            ObserverDispatcher(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedTordaRenAdapter = NotifyStoryRenravioAdapter()
        binding.recyclerview.adapter = selectedTordaRenAdapter

        // Codes 0, 1 and 2 tell NotifyClickListener which button was tapped.
        binding.followStoryUserB.setOnClickListener(NotifyClickListener(this, 0))
        binding.recommendedTordaRenB.setOnClickListener(NotifyClickListener(this, 1))
        binding.addTordaRenB.setOnClickListener(NotifyClickListener(this, 2))

        // Set before any row is created, so every holder captures it. The update passes true for
        // the tapped user's id and is subscribed through AppUtils.subscribeIo with no handlers;
        // its disposable goes into the view model's disposables.
        selectedTordaRenAdapter.onDeleteClicked = {
            val renravioUserEntity = it.renravioUserEntity
            AppUtils.addDisposable(
                viewModel.disposables,
                AppUtils.subscribeIo(
                    viewModel.notifyStoryRenravioRepository.storyRenravioUserDaoHolder.notifyStoryRenravioUserDao
                        .updateNotifyState(renravioUserEntity.userId, true)
                ).subscribe()
            )
        }
    }

    fun showConfirmDialog() {
        val dialog = AddNewNotifyStoryRenravioDialogFragment()
        dialog.arguments = Bundle()
        // The dialog gets an empty Bundle as arguments and an empty tag, and is shown on the
        // activity's fragment manager.
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    override fun showsBottomBar(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
