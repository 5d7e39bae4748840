/*
 * Wraps one found user as a row of the add-secret list.
 */
package app.secret

import com.talmetec.inreports.data.remote.search.model.SearchUserModel

class AddNewSecretItemViewState(@JvmField val searchUserModel: SearchUserModel)
