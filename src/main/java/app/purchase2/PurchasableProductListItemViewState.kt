/*
 * Pairs one purchasable product with the full product list and turns a price amount into currency
 * text for that product.
 */
package app.purchase2

import app.purchase.PurchasableProductItem
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class PurchasableProductListItemViewState(@JvmField val purchasableProductItem: PurchasableProductItem,
                                               @JvmField
                                               val allPurchasableItems: List<PurchasableProductItem>) {

    fun formatPrice(priceAmount: Double): String {
        val defaultLocale = Locale.getDefault()
        val format = NumberFormat.getCurrencyInstance(defaultLocale)
        // The digit grouping and symbol placement come from the device locale, but the currency
        // comes from the product's SKU currency code. For example, 9.99 with the code EUR in a US
        // locale gives something like €9.99. An unknown code makes Currency.getInstance throw
        // IllegalArgumentException.
        format.currency = Currency.getInstance(
            purchasableProductItem.skuDetail.priceCurrencyCode
        )
        val priceWithoutCurrency = format.format(priceAmount)
        return priceWithoutCurrency
    }

}
