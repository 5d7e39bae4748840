package profileviewer

import app.profileviewer.ProfileViewer
import app.resource.Resource
import io.reactivex.functions.Consumer

/**
 * The profile-viewer screen's consumer, by [kind]: 0 and 2 take the pro flag, 1 the stored viewers;
 * each replaces its part of the view state.
 */
class ProfileViewerConsumer(private val viewModel: ProfileViewerViewModel, private val kind: Int) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        val state = viewModel.getCurrentState()
        viewModel.viewState.value = when (kind) {
            1 -> state.copy(profileViewersResource = value as Resource<List<ProfileViewer>>)
            else -> state.copy(isUserPro = value as Boolean)
        }
    }
}
