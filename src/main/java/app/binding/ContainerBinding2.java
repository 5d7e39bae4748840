/*
 * Declares the abstract data-binding base for a layout bound to a BestSharingTimeItemViewState. It
 * exposes the view model field and leaves the setter to a concrete binding subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import besttime.BestSharingTimeItemViewState;

public abstract class ContainerBinding2 extends ViewDataBinding {

    public BestSharingTimeItemViewState viewModel;

    public ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setViewModel(BestSharingTimeItemViewState viewModel);
}
