/*
 * Abstract data-binding base holding a back image and a list, with a nullable
 * BestSharingTimeFragmentViewState item that setItem receives.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import besttime.BestSharingTimeFragmentViewState;

public abstract class ListToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final RecyclerView listView;
    @Nullable
    public BestSharingTimeFragmentViewState item;

    /**
     * The AppBarLayout and title view are accepted but not stored, so this binding exposes no
     * field for them.
     */
    public ListToolbarBinding(Object component, View view, int bindingCount, AppBarLayout appBarLayout, AppCompatImageView backImage, RecyclerView listView, AppCompatTextView titleView) {
        super(component, view, bindingCount);
        this.backImage = backImage;
        this.listView = listView;
    }

    public abstract void setItem(@Nullable BestSharingTimeFragmentViewState item);
}
