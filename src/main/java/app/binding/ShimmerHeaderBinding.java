/*
 * Drives the visibility of a toolbar screen from a RennoTecFragmentViewState. setViewState stores
 * the state and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings shows or hides five
 * views from two inputs: whether the user is pro, and whether the resource is loading or
 * succeeded. Pro users get the list with loading shimmer or a second title, and other users get
 * the content layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.inreports.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import rennotec.RennoTecFragmentViewState;

public class ShimmerHeaderBinding extends AbstractToolbarBinding  {

	/**
	 * Views without binding tags fill slots 6 to 9; the super call passes slot 9, buttonPurchase,
	 * as the base titleView and slot 7 as its image.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBarLayout, 6);
		sViewsWithIds.put(R.id.imageViewBack, 7);
		sViewsWithIds.put(R.id.textViewTitle, 8);
		sViewsWithIds.put(R.id.buttonPurchase, 9);
	}
	// views
	public final ShimmerFrameLayout shimmerView;
	public final AppCompatTextView titleView2;
	public final CardView headerCard;

	public long dirtyFlags = -1L;

	public ShimmerHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	private ShimmerHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppBarLayout) bindings[6]
		, (TextView) bindings[9]
		, (AppCompatImageView) bindings[7]
		, (LinearLayout) bindings[2]
		, (RecyclerView) bindings[1]
		, (AppCompatTextView) bindings[8]
		);

		// Slots 0 to 5 carry binding tags, which are cleared as each view is taken.
		this.contentLayout.setTag(null);
		RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
		mboundView0.setTag(null);
		this.shimmerView = (ShimmerFrameLayout) bindings[3];
		this.shimmerView.setTag(null);
		this.titleView2 = (AppCompatTextView) bindings[4];
		this.titleView2.setTag(null);
		this.headerCard = (CardView) bindings[5];
		this.headerCard.setTag(null);
		this.recyclerView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 forces a full rebind; setViewState adds bit 0x1, and the 0x3 mask covers
				// both.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 17 is accepted; its value is cast to RennoTecFragmentViewState.
		if (17 == variableId) {
			setViewState((RennoTecFragmentViewState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewState(RennoTecFragmentViewState ViewState) {
		this.mViewState = ViewState;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(17);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		int contentLayoutVisibility = 0;
		int loadingVisibility;
		int recyclerViewVisibility;
		int titleView2Visibility;
		RennoTecFragmentViewState viewState = mViewState;

		// Pro user, resource loading: list, shimmer and header card VISIBLE, content and second
		// title GONE. Once it succeeds, shimmer and card go GONE and the second title VISIBLE. A
		// non-pro user sees only the content layout.
		if ((dirtyFlags & 0x3L) != 0 && viewState != null) {
			// read viewState.isUserPro ? View.VISIBLE : View.GONE
			recyclerViewVisibility = viewState.isUserPro ? android.view.View.VISIBLE : android.view.View.GONE;
			// shimmer and header card only show while loading for pro users
			if (viewState.rennoTecResource.isLoading() && viewState.isUserPro) {
				loadingVisibility = android.view.View.VISIBLE;
			} else {
				loadingVisibility = android.view.View.GONE;
			}
			// read viewState.isUserPro ? View.GONE : View.VISIBLE
			contentLayoutVisibility = viewState.isUserPro ? android.view.View.GONE : android.view.View.VISIBLE;
			// The second title needs both a successful resource and a pro user.
			if (viewState.rennoTecResource.isSuccess() && viewState.isUserPro) {
				titleView2Visibility = android.view.View.VISIBLE;
			} else {
				titleView2Visibility = android.view.View.GONE;
			}
		} else {
			// With no state every value is 0, which is View.VISIBLE, so all five views show.
			loadingVisibility = 0;
			recyclerViewVisibility = 0;
			titleView2Visibility = 0;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.contentLayout.setVisibility(contentLayoutVisibility);
			// Shimmer and header card share one value, so they always appear and disappear
			// together.
			this.shimmerView.setVisibility(loadingVisibility);
			this.titleView2.setVisibility(titleView2Visibility);
			this.headerCard.setVisibility(loadingVisibility);
			this.recyclerView.setVisibility(recyclerViewVisibility);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
