/*
 * Wraps the list of subscription products offered for purchase.
 */
package app.purchase

data class PurchasableProductListData(
    val subscriptionProducts: List<PurchasableProductItem>
)
