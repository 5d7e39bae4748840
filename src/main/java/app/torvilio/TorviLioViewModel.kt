/*
 * Holds the pro dialog's state: the product list, the chosen product id and a purchase-success
 * signal. On creation it registers its purchase listener with the billing manager, at most once,
 * and starts a friendship list refresh whose results go to ActionDispatcher; onCleared removes the
 * listener again. The fragment sends product taps to selectProduct, which flags the chosen item
 * and republishes viewState, and reads selectedProduct, which resolves the id against the current
 * list with a default-plan fallback.
 */
package app.torvilio

import android.app.Application
import androidx.lifecycle.MutableLiveData as q_2
import app.billing.BillingManager
import app.click.ViewModelWithDisposables
import app.dispatch.ActionDispatcher
import app.friendship5.FriendshipListRepository
import app.purchase.PurchasableProductItem
import app.purchase.PurchasableProductListData
import app.resource.Resource
import app.resource.Status
import app.util.plusAssign
import app.util.AppUtils.subscribeIoObserveMainObservable

class TorviLioViewModel @javax.inject.Inject constructor(
    app: Application,
    @JvmField
    val paymentProvider: BillingManager,
    myFriendshipRepository: FriendshipListRepository
) : ViewModelWithDisposables(app) {

    @JvmField
    var selectedProductId: String? = null
    /**
     * Starts with both resources LOADING over empty lists, so requireViewState has a value from
     * construction on unless null is set later.
     */
    val viewState = q_2(
        TorviLioDialogViewState(
            productListDataResource = Resource(Status.LOADING, PurchasableProductListData(mutableListOf())),
            userAvatarResource = Resource(Status.LOADING, mutableListOf())
        )
    )
    val purchaseSuccess = q_2<Boolean>()
    /**
     * Fallback sku used by findProduct when no product matches the requested id.
     */
    var defaultPlanId = "yearly"
    fun requireViewState(): TorviLioDialogViewState = viewState.value!!

    val purchaseListener = PurchaseListener()

    init {
        // The contains check keeps the same listener from being added twice to the manager's list.
        if (!paymentProvider.listeners.contains(purchaseListener)) {
            paymentProvider.listeners.add(purchaseListener)
        }
        disposables.plusAssign(
            subscribeIoObserveMainObservable(
            myFriendshipRepository.refresh()
        ).subscribe(
            ActionDispatcher(
                this
            )
        ))
    }

    override fun onCleared() {
        // Removed before clearing so the billing manager stops calling into a view model that is
        // going away.
        paymentProvider.listeners.remove(purchaseListener)
        super.onCleared()
    }

    /** Finds the product with the given id, falling back to the default plan. */
    fun findProduct(productId: String?, productList: Resource<PurchasableProductListData>?): PurchasableProductItem? {
        // Exact sku match first, then the defaultPlanId product: with skus monthly and yearly, an
        // id of weekly or null resolves to yearly; if neither matches, or the list or its data is
        // null, the result is null.
        return productList?.data?.subscriptionProducts?.firstOrNull { product ->
            product.skuDetail.sku == productId
        }
            ?: productList?.data?.subscriptionProducts?.firstOrNull { product ->
                product.skuDetail.sku == defaultPlanId
            }
    }

    val selectedProduct: PurchasableProductItem?
        get() = findProduct(selectedProductId, viewState.value?.productListDataResource)

    fun selectProduct(productId: String?, productList: Resource<PurchasableProductListData>?) {
        selectedProductId = productId
        // Each product's isSelected becomes whether its sku equals the new id, so a null id clears
        // every flag.
        productList?.data?.subscriptionProducts?.forEach { product ->
            product.isSelected = product.skuDetail.sku == selectedProductId
        }
        // A new state copy is published only when a list is passed; with a null list only the id
        // is recorded.
        productList?.let { list ->
            viewState.setValue(requireViewState().copy(productListDataResource = list))
        }
    }

    inner class PurchaseListener : BillingManager.Listener {
        override fun onEvent() {
            // Any event from the billing manager is passed to purchaseSuccess observers as true.
            purchaseSuccess.setValue(true)
        }
    }
}
