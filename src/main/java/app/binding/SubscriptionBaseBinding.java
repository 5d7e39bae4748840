/*
 * Abstract binding for a subscription screen. It keeps the products LinearLayout in a field, and
 * subclasses apply a PurchasableProductsState through setSubscription.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.purchase2.PurchasableProductsState;

public abstract class SubscriptionBaseBinding extends ViewDataBinding {
    public PurchasableProductsState subscription;
    public final LinearLayout productsContainer;

    public SubscriptionBaseBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.productsContainer = linearLayout;
    }

    public abstract void setSubscription(PurchasableProductsState purchasableProductsState);
}
