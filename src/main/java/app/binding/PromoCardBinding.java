/*
 * Abstract data-binding contract for a card with one text view; it keeps the view passed in and
 * leaves setData, which takes an InfoCardState, to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.infocard.InfoCardState;

public abstract class PromoCardBinding extends ViewDataBinding {

    public InfoCardState dataModel;
    public final AppCompatTextView textView;

    public PromoCardBinding(Object localFieldsObj, View rootView, int numberOfLocalFieldIds,
                               AppCompatTextView textView) {
        super(localFieldsObj, rootView, numberOfLocalFieldIds);
        this.textView = textView;
    }

    public abstract void setData(InfoCardState viewModel);

}
