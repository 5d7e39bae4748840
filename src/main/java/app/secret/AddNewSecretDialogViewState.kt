/*
 * Snapshot for the dialog: the current query and its search result.
 */
package app.secret

import app.resource.Resource

data class AddNewSecretDialogViewState(
    @JvmField
    val searchQuery: String,
    @JvmField
    val searchResource: Resource<List<AddNewSecretItemViewState>>
)
