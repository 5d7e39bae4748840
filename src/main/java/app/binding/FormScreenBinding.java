/*
 * Abstract data-binding base for a search form: an action button, a text input, a clear icon, a
 * tabs container and two lists, plus a nullable SearchViewState applied by setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.search.SearchViewState;

public abstract class FormScreenBinding extends ViewDataBinding {

    @Nullable
    public SearchViewState viewModel;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final LinearLayout tabsContainer;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;

    /**
     * Arguments are positional. appBarLayout and backIcon are taken to match the signature, but no
     * field keeps them, so the binding exposes only the six stored views.
     */
    public FormScreenBinding(Object component, View view, int bindingCount, AppBarLayout appBarLayout, AppCompatButton actionButton, AppCompatEditText inputField, AppCompatImageView clearIcon, AppCompatImageView backIcon, LinearLayout tabsContainer, RecyclerView firstList, RecyclerView secondList) {
        super(component, view, bindingCount);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.clearIcon = clearIcon;
        this.tabsContainer = tabsContainer;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public abstract void setViewModel(@Nullable SearchViewState viewModel);
}
