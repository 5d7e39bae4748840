/*
 * Base for a binding over a StoryItemViewState that keeps no views; subclasses hold the state in
 * viewData and rebind it through setItemData.
 */
package app.binding;

import android.view.View;

import app.storydetail2.StoryItemViewState;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding2 extends ViewDataBinding {

	// variables
	public StoryItemViewState viewData;

	public AbstractItemBinding2(Object bindingComponent, View root, int localFieldCount
		) {
		super(bindingComponent, root, localFieldCount);

	}

	public abstract void setItemData(StoryItemViewState itemData);

}
