/*
 * Declares the abstract data-binding base for a screen with a title, an image, a container layout
 * and a recycler list, bound to a DalnoTecFragmentViewState. The constructor stores those four
 * views as final public fields, and concrete subclasses implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.dalnoTec.DalnoTecFragmentViewState;

public abstract class ListScreenBinding3 extends ViewDataBinding {

    /**
     * Java gives this field the default null, and it stays null until a subclass's setViewModel
     * assigns it.
     */
    public DalnoTecFragmentViewState viewModel;
    public final TextView titleText;
    public final AppCompatImageView imageView;
    public final LinearLayout layoutContainer;
    public final RecyclerView recyclerView;

    public ListScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, TextView titleText, AppCompatImageView imageView
        , LinearLayout layoutContainer, RecyclerView recyclerView
        , AppCompatTextView headerTitle) {
        // Java requires the super call to come first. ViewDataBinding receives the binding
        // component, the root view and the count of observable fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;

    }

    public abstract void setViewModel(DalnoTecFragmentViewState viewModel);
}
