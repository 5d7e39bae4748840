/*
 * Abstract binding for a search dialog with an input field, a clear icon and a results list. A
 * subclass implements setViewModel to store an AddNewSecretDialogViewState.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.secret.AddNewSecretDialogViewState;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    /**
     * Receives the clearTextIcon argument, not searchIcon.
     */
    public final AppCompatImageView clearButton;

    /**
     * Receives searchInput.
     */
    public final AppCompatEditText searchField;

    /**
     * Receives searchResultsList.
     */
    public final RecyclerView resultList;
    public AddNewSecretDialogViewState viewModel;

    public AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout searchDialogRoot, AppCompatEditText searchInput
            , AppCompatImageView clearTextIcon, AppCompatImageView searchIcon
            , RecyclerView searchResultsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchInput;
        this.clearButton = clearTextIcon;
        this.resultList = searchResultsList;
    }


    public abstract void setViewModel(AddNewSecretDialogViewState addNewSecretDialogViewState);
}
