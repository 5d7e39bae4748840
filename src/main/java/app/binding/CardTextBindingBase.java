package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.infocard.InfoCardState;

/**
 * Base with one text view bound from an InfoCardState. Subclasses implement setViewModel.
 */
public abstract class CardTextBindingBase extends ViewDataBinding {

    public InfoCardState viewModel;
    public final AppCompatTextView textView;

    public CardTextBindingBase(Object localFieldsObj, View rootView, int numberOfLocalFieldIds,
                               AppCompatTextView textView) {
        super(localFieldsObj, rootView, numberOfLocalFieldIds);
        this.textView = textView;
    }

    public abstract void setViewModel(InfoCardState viewModel);

}
