/*
 * Shows the session-expired bottom sheet. onCreate applies the bottom-sheet theme, onCreateView
 * inflates dialog_session_expired into binding, onViewCreated routes clicks on the container to an
 * ActionClickListener, and onActivityCreated starts passing the view model's state to an
 * ObserverDispatcher.
 */
package sessionexpired

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HeaderBinding
import app.click.ActionClickListener
import app.click.BaseBottomSheetFragment
import app.downloading.ObserverDispatcher
import androidx.databinding.DataBindingUtil
import com.talmetec.inreports.R

class SessionExpiredDialogFragment : BaseBottomSheetFragment<SessionExpiredViewModel>() {

    /**
     * Set in onCreateView, so reading it before that point throws.
     */
    lateinit var binding: HeaderBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping the observation to viewLifecycleOwner stops updates when the view is destroyed,
        // even though the fragment itself may outlive it.
        viewModel.stateLiveData.observe(viewLifecycleOwner,
                ObserverDispatcher(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_session_expired, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.containerLayout.setOnClickListener(ActionClickListener(this))
    }

    override fun getViewModelClass() = SessionExpiredViewModel::class.java

    companion object {
        const val NO_FLAGS = 0
    }
}
