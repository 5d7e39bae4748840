/*
 * Base for a toolbar screen binding over a RennoTecFragmentViewState: it keeps four of the six
 * views it is given and leaves the state field to subclasses, which fill it through setViewState.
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

import rennotec.RennoTecFragmentViewState;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

	// views
	public final TextView titleView;
	public final AppCompatImageView imageView;
	public final LinearLayout contentLayout;
	public final RecyclerView recyclerView;
	// variables
	public RennoTecFragmentViewState mViewState;

	public AbstractToolbarBinding(Object bindingComponent, View root, int localFieldCount
		, AppBarLayout appBarLayout
		, TextView buttonPurchase
		, AppCompatImageView imageViewBack
		, LinearLayout contentLayout
		, RecyclerView recyclerView
		, AppCompatTextView textViewTitle
		) {
		super(bindingComponent, root, localFieldCount);

		// titleView holds the view passed as buttonPurchase; the app bar layout and the
		// textViewTitle argument are not stored in any field.
		this.titleView = buttonPurchase;
		this.imageView = imageViewBack;
		this.contentLayout = contentLayout;
		this.recyclerView = recyclerView;
	}

	public abstract void setViewState(RennoTecFragmentViewState viewState);

}
