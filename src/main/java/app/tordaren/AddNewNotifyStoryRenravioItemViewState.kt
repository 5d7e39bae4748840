/*
 * Wraps one SearchUserModel as a single row of the search results list.
 */
package app.tordaren

import com.talmetec.inreports.data.remote.search.model.SearchUserModel

class AddNewNotifyStoryRenravioItemViewState(val searchUserModel: SearchUserModel)
