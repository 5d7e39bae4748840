/*
 * Holds what the pro dialog renders: the purchasable product list and the avatar users, each
 * wrapped with its load status.
 */
package app.torvilio

import app.resource.Resource
import app.store.FollowingUser
import app.purchase.PurchasableProductListData

data class TorviLioDialogViewState(
    val productListDataResource: Resource<PurchasableProductListData>,
    @JvmField
    val userAvatarResource: Resource<List<FollowingUser>>
)
