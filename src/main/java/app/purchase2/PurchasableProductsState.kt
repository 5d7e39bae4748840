/*
 * Wraps the product list resource and picks out its subscription products in a fixed SKU order for
 * display.
 */
package app.purchase2

import app.purchase.PurchasableProductItem
import app.purchase.PurchasableProductListData
import app.resource.Resource

class PurchasableProductsState(@JvmField val resource: Resource<PurchasableProductListData>?) {

    /**
     * Returns the subscription products ordered as six-monthly, yearly, then monthly.
     */
    fun getSortedProducts(): List<PurchasableProductItem> {
        // A null resource, null data or null product list all end up as an empty result.
        val subscriptionProducts = resource?.data?.subscriptionProducts

        if (subscriptionProducts.isNullOrEmpty()) {
            return ArrayList()
        }

        val products = ArrayList<PurchasableProductItem>()

        // Each pass keeps only exact SKU matches, so products with any other SKU are dropped.
        // Products sharing a SKU keep their original order. For example, [monthly, weekly, yearly]
        // becomes [yearly, monthly].
        subscriptionProducts.filter { product ->
            product.skuDetail.sku == "six_monthly"
        }.forEach { product ->
            products.add(product)
        }
        subscriptionProducts.filter { product ->
            product.skuDetail.sku == "yearly"
        }.forEach { product ->
            products.add(product)
        }
        subscriptionProducts.filter { product ->
            product.skuDetail.sku == "monthly"
        }.forEach { product ->
            products.add(product)
        }

        return products
    }
}
