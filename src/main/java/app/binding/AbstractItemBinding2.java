package app.binding;

import android.view.View;

import activestory.ActiveStoryListItemViewState;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the item state and exposes no views. Subclasses implement setItemData.
 */
public abstract class AbstractItemBinding2 extends ViewDataBinding {

	// variables
	public ActiveStoryListItemViewState mViewData;

	public AbstractItemBinding2(Object bindingComponent, View root, int localFieldCount
		) {
		super(bindingComponent, root, localFieldCount);

	}

	public abstract void setItemData(ActiveStoryListItemViewState itemData);

}
