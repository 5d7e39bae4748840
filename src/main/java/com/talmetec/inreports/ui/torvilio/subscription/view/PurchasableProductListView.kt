/*
 * Compound view that shows purchasable products as clickable item views. setPurchasableProducts
 * wraps the resource in PurchasableProductsState and empties the product container. It then
 * inflates and binds one item per sorted product, each with a ProductItemClickListener. Last, it
 * binds the whole state to the root layout.
 */
package com.talmetec.inreports.ui.torvilio.subscription.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.binding.ProductItemBinding
import app.binding.SubscriptionBaseBinding
import com.talmetec.inreports.R
import app.purchase2.ProductItemClickListener
import app.purchase2.PurchasableProductListItemViewState
import app.purchase2.PurchasableProductsState
import app.purchase.PurchasableProductListData as PurchasableProducts
import app.resource.Resource

class PurchasableProductListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    /**
     * This initializer runs before the init block below, which needs binding to be inflated
     * already. It is inflated unattached so that init can add it itself.
     */
    val binding: SubscriptionBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_purchasable_product_list, this, false)

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL // центрирование по X + Y

        // Clearing first leaves the inflated root as the only child.
        removeAllViews()
        addView(binding.root)
    }
    /**
     * Optional selection callback, null until a caller assigns it.
     */
    var itemSelectedListener: ((PurchasableProductListItemViewState) -> Unit)? = null



    fun setPurchasableProducts(stateResource: Resource<PurchasableProducts>) {
        val state = PurchasableProductsState(stateResource)
        binding.productsContainer.removeAllViews()

        state.getSortedProducts().forEach { product ->
            val itemViewState = PurchasableProductListItemViewState(product,state.getSortedProducts())
            // Inflated with no parent, so the item root's XML layout params are not applied and
            // must be set explicitly below.
            val itemBinding: ProductItemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_purchasable_product_list_item, null, false)
            // With width 0 and weight 1, items in a horizontal LinearLayout share its width
            // equally, for example a third each for three products.
            val layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            itemBinding.root.setLayoutParams(layoutParams)
            itemBinding.root.setOnClickListener(ProductItemClickListener(this@PurchasableProductListView,itemBinding))
            binding.productsContainer.addView(itemBinding.root)
            itemBinding.setProduct(itemViewState)
            itemBinding.executePendingBindings()
        }
        binding.setSubscription(state)
        binding.executePendingBindings()
    }
}
