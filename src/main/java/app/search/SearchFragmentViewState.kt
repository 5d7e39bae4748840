package app.search

import app.resource.Resource

/**
 * Immutable snapshot of the search screen; use copy() to change a field.
 */
data class SearchFragmentViewState(val query: String,
                                   val searchResource: Resource<List<SearchFragmentItemViewState>>,
                                   val shouldShowPremiumDialog: Boolean,
                                   val searchHistoryViewStateList: List<SearchHistoryItemViewState>)
