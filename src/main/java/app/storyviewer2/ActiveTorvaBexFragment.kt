/*
 * Shows the viewers of one story for a single ViewersListType, with a search box and refresh,
 * cancel-search and switch buttons. newInstance stores the story id and type in the arguments, and
 * onCreate reads them, creates the adapter and asks ActiveTorvaBexViewModel to load. onCreateView
 * inflates the binding, and onViewCreated attaches the adapter and listeners. onActivityCreated
 * then passes each new view state from viewStateLiveData to an ActionDispatcher. Search text goes
 * to the view model's searchQueryRelay, and tapping a row opens that user's profile.
 */
package app.storyviewer2

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.torvilio.TorviLioDialogFragment
import app.torvilio.ProLaunchType
import app.binding.FragmentActiveTorvaBexBinding
import app.click.BaseFragment
import app.common.CommonUtils
import app.dispatch.ActionDispatcher
import app.userprofile.UserProfileFragment
import app.widget.FragmentTouchListener
import app.widget.SimpleTextWatcher
import com.talmetec.inreports.R

class ActiveTorvaBexFragment :
    BaseFragment<ActiveTorvaBexViewModel>() {

    lateinit var binding: FragmentActiveTorvaBexBinding

    lateinit var storyId: String
    lateinit var viewersListType: ViewersListType
    /**
     * Created in onCreate so that it already exists when onViewCreated attaches it to the list.
     */
    lateinit var activeTorvaBexAdapter: ActiveTorvaBexAdapter

    private fun getAdapter(): ActiveTorvaBexAdapter {
        return activeTorvaBexAdapter
    }

    override fun getViewModelClass() = ActiveTorvaBexViewModel::class.java

    override fun getScreenName(): String {
        return "ActiveTorvaBexFragment"
    }

    /**
     * When listening is enabled, the pro status is subscribed again and the viewers are reloaded.
     * The reload uses the id and type the view model last stored, not this fragment's fields.
     */
    public override fun toggleAuthErrorListening(enable: Boolean) {
        super.toggleAuthErrorListening(enable)

        if (enable) {
            viewModel.observeProStatus()
            viewModel.loadViewers(viewModel.storyId, viewModel.viewersListType)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = getAdapter()
        // On a row tap the keyboard is hidden first, but only while the fragment is attached to an
        // activity. The viewer's profile opens after that.
        getAdapter().setOnItemClick { item ->
            activity?.let {
                CommonUtils.hideKeyboard(it)
            }
            navigateToFragment(UserProfileFragment.newInstance(item.storyViewerEntity.userId))
        }

        binding.recyclerView.setOnTouchListener(FragmentTouchListener(this))

        binding.searchEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val newText = s.toString()
                // Every edit is pushed unfiltered; the view model debounces it, so only text left
                // unchanged for 300 ms is acted on.
                viewModel.searchQueryRelay.onNext(newText)
            }
        })

        binding.searchEditText.setOnEditorActionListener(SearchEditorListener(this))

        // Refresh repeats the last load with the view model's stored story id and list type.
        binding.refreshButton.setOnClickListener { viewModel.loadViewers(viewModel.storyId, viewModel.viewersListType) }
        binding.cancelSearchButton.setOnClickListener(StoryClickListener(this, 0))
        binding.switchButton.setOnClickListener(StoryClickListener(this, 2))
    }

    /**
     * Does nothing when the fragment is not attached. Otherwise it opens the pro dialog with
     * VIEWER_SECRET under the key the dialog reads, and an empty tag.
     */
    fun showProLaunchDialog() {
        activity?.let {
            val proLaunchType = ProLaunchType.VIEWER_SECRET
            val dialog = TorviLioDialogFragment()
            val args = Bundle()
            args.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", proLaunchType)
            dialog.arguments = args
            dialog.show(it.supportFragmentManager, "")
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigns the lateinit binding, which onViewCreated needs, so this must run before it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_active_story_viewers,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to the fragment's own lifecycle, so state updates reach
        // ActionDispatcher only while the fragment is started.
        viewModel.viewStateLiveData.observe(
            /* owner = */ this,
            /* observer = */ ActionDispatcher(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The story id and list type come from the arguments newInstance sets: an empty id and
        // ALL_VIEWERS when they are missing.
        storyId = arguments?.getString(KEY_BUNDLE_STORY_ID, "") ?: ""
        viewersListType = arguments?.getSerializable(KEY_BUNDLE_VIEWER_LIST_TYPE) as ViewersListType? ?: ViewersListType.ALL_VIEWERS
        // The fields are set before super.onCreate so they are ready for anything that runs during
        // it.
        activeTorvaBexAdapter = ActiveTorvaBexAdapter()
        super.onCreate(savedInstanceState)
        // With an empty story id, the view model only records the list type and fetches nothing.
        viewModel.loadViewers(storyId, viewersListType)
    }

    companion object {

        const val INITIAL_POSITION = 0

        /**
         * newInstance and onCreate both use these keys, so a rename must change both sides.
         */
        const val KEY_BUNDLE_STORY_ID = "KEY_BUNDLE_STORY_ID"
        const val KEY_BUNDLE_VIEWER_LIST_TYPE = "KEY_BUNDLE_VIEWER_LIST_TYPE"

        fun newInstance(
            storyId: String,
            viewersListType: ViewersListType
        ): ActiveTorvaBexFragment {
            val activeTorvaBexFragment = ActiveTorvaBexFragment()
            val args = Bundle()
            args.putString(KEY_BUNDLE_STORY_ID, storyId)
            args.putSerializable(KEY_BUNDLE_VIEWER_LIST_TYPE, viewersListType)
            activeTorvaBexFragment.arguments = args
            return activeTorvaBexFragment
        }
    }
}
