/*
 * Holds one search screen snapshot: the query, the results wrapped in a Resource, a premium dialog
 * flag and the search history rows.
 */
package app.search

import app.resource.Resource

data class SearchViewState(@JvmField val query: String,
                                   @JvmField
                                   val searchResource: Resource<List<SearchFragmentItemViewState>>,
                                   val shouldShowPremiumDialog: Boolean,
                                   @JvmField
                                   val searchHistoryViewStateList: List<SearchHistoryItemViewState>)
