/*
 * Wraps the item list that the fragment receives through viewState.
 */
package app.notify.storystalked

data class NotifyStoryRenravioFragmentViewState(val notifyStoryRenravioItemViewStateList : List<NotifyStoryRenravioItemViewState>) {
}
