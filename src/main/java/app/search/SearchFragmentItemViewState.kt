/*
 * Holds one search result user together with a flag, mutable in place, for whether a request for
 * that row is running.
 */
package app.search

import com.talmetec.inreports.data.remote.search.model.SearchUserModel

data class SearchFragmentItemViewState(@JvmField val searchUserModel: SearchUserModel,
                                       @JvmField
                                       var isRequestLoading: Boolean)
