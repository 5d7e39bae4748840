/*
 * Pairs a list of search results with the query they answer, so the dialog can drop stale results.
 */
package app.tordaren

import app.resource.Resource

data class AddNewNotifyStoryRenravioDialogViewState(
    @JvmField
    val searchQuery: String,
    @JvmField
    val searchResource: Resource<List<AddNewNotifyStoryRenravioItemViewState>>
)
