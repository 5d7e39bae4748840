/*
 * Abstract data-binding contract for a screen with a header, an avatar, two texts, a content
 * layout and a RecyclerView. The constructor hands the root to ViewDataBinding and keeps those
 * views, and subclasses bind a ProfileViewerFragmentViewState through setViewState.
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

import profileviewer.ProfileViewerFragmentViewState;

public abstract class PopularTabsBinding extends ViewDataBinding {

    /**
     * Holds the state given to setViewState for subclasses to read when binding; unlike the view
     * fields, it is not final.
     */
    public ProfileViewerFragmentViewState viewModel;
    public final TextView detailText;
    public final AppCompatImageView avatar;
    public final LinearLayout header;
    public final LinearLayout content;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    public PopularTabsBinding(Object localFieldsObj, View rootView, int numberOfLocalFieldIds,
                               AppBarLayout appBar, TextView detailText, AppCompatImageView avatar,
                               LinearLayout header, LinearLayout content, RecyclerView recyclerView,
                               AppCompatTextView titleText) {
        // The view fields are final and are assigned once here, after the superclass has taken the
        // root view.
        super(localFieldsObj, rootView, numberOfLocalFieldIds);
        this.detailText = detailText;
        this.avatar = avatar;
        this.header = header;
        this.content = content;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewState(ProfileViewerFragmentViewState viewModel);

}
