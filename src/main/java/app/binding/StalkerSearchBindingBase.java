/*
 * Abstract data-binding base for the search dialog, holding the search field, clear button,
 * results list and the nullable query state applied by setQuery.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tordaren.AddNewNotifyStoryRenravioDialogViewState;

public abstract class StalkerSearchBindingBase extends ViewDataBinding {

    @Nullable
    public AddNewNotifyStoryRenravioDialogViewState query;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final RecyclerView resultsList;

    /**
     * The app bar and search icon arrive positionally with the others but are not stored, so no
     * field exposes them.
     */
    public StalkerSearchBindingBase(Object component, View view, int bindingCount, RelativeLayout appBarLayout, AppCompatEditText searchInput, AppCompatImageView clearButton, AppCompatImageView searchIcon, RecyclerView resultsList) {
        super(component, view, bindingCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.resultsList = resultsList;
    }

    /**
     * Null is accepted; this class never writes query itself.
     */
    public abstract void setQuery(@Nullable AddNewNotifyStoryRenravioDialogViewState query);
}
