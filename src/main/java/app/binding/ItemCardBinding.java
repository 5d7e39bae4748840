/*
 * Abstract data-binding contract for a card with two texts: the constructor hands the root view to
 * ViewDataBinding and keeps both text views, and subclasses fill them from the view model given to
 * setItem.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.torvilio.TorviLioPagerItemData;

/**
 * Base holding two text views and a TorviLioPagerItemData view model. Subclasses decide what each
 * text shows.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

    public TorviLioPagerItemData viewModel;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public ItemCardBinding(Object localFieldsObj, View rootView, int numberOfLocalFieldIds,
                               AppCompatTextView firstText, AppCompatTextView secondText) {
        super(localFieldsObj, rootView, numberOfLocalFieldIds);
        // The first text argument becomes the subtitle and the second the title, so callers must
        // pass them in that order.
        this.subtitleText = firstText;
        this.titleText = secondText;
    }

    public abstract void setItem(TorviLioPagerItemData viewModel);

}
