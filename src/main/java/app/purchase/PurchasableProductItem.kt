/*
 * Pairs billing SkuDetails with a mutable selection flag, false by default.
 */
package app.purchase

import com.android.billingclient.api.SkuDetails

data class PurchasableProductItem(
    @JvmField
    val skuDetail: SkuDetails,
    @JvmField
    var isSelected: Boolean = false
)
