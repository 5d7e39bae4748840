/*
 * Abstract binding with two text views, bound to a WalkthroughItemData that a subclass stores
 * through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import walkthrough.WalkthroughItemData;

public abstract class AbstractTextPairBinding extends ViewDataBinding {


    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * Mutable, so setViewModel can set it after the text views are wired.
     */
    public WalkthroughItemData viewModel;

    public AbstractTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView firstText, AppCompatTextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }


    public abstract void setViewModel(WalkthroughItemData walkthroughItemData);
}
