/*
 * Screen state pairing the top-liker list resource with the user's pro flag, false by default.
 */
package app.dalnoTec

import app.likers2.TopLikerUser
import app.resource.Resource

data class DalnoTecFragmentViewState(
    @JvmField
    val dalnoTecResource: Resource<List<TopLikerUser>>,
    @JvmField
    val isUserPro: Boolean = false
)
