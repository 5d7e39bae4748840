/*
 * Abstract binding for an archived-story list row with no view fields of its own. Subclasses keep
 * the row state in itemModel and bind it in setItemModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bravoro.ArchivedStoryListItemViewState;

public abstract class ItemBinding2 extends ViewDataBinding {
    public ArchivedStoryListItemViewState itemModel;
    public ItemBinding2(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public abstract void setItemModel(ArchivedStoryListItemViewState archivedStoryListItemViewState);
}
