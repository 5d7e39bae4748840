/*
 * Declares the abstract data-binding base for a product list item bound to a
 * PurchasableProductListItemViewState. SubscriptionPlanBinding extends it, holds the card views
 * and implements setProduct.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.purchase2.PurchasableProductListItemViewState;

public abstract class ProductItemBinding extends ViewDataBinding {

    public PurchasableProductListItemViewState product;

    public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setProduct(PurchasableProductListItemViewState product);
}
