/*
 * Wraps one SearchedUser as a row of the search history list.
 */
package app.search

import mappers.SearchedUser

data class SearchHistoryItemViewState(@JvmField val searchedUserEntity: SearchedUser)
