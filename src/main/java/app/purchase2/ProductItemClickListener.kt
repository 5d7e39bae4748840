package app.purchase2

import android.view.View
import app.binding.ProductItemBinding
import com.talmetec.inreports.ui.torvilio.subscription.view.PurchasableProductListView

/**
 * A tap on one product row hands that row's item state to the list view's selection listener.
 */
class ProductItemClickListener(
    private val listView: PurchasableProductListView,
    private val itemBinding: ProductItemBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        val product = itemBinding.product ?: return
        listView.itemSelectedListener?.invoke(product)
    }
}
