/*
 * Declares the abstract data-binding base for a screen with a header image, a recycler list, a tab
 * strip and a view pager, bound to an ActiveStoryDetailHeaderViewState. The constructor keeps
 * those four views as final fields, and subclasses implement setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.storydetail2.ActiveStoryDetailHeaderViewState;

public abstract class MainTabsBinding extends ViewDataBinding {

    /**
     * Java gives this field the default null, and it stays null until a subclass's setViewModel
     * stores a state.
     */
    public ActiveStoryDetailHeaderViewState viewModel;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View appBarContent, View appBarShadow, AppBarLayout appBarLayout
        , AppCompatImageView imageView, RecyclerView recyclerView, TabLayout tabLayout
        , AppCompatTextView headerTitle, ViewPager viewPager) {
        // ViewDataBinding must be initialised with the binding component, the root view and the
        // observable-field count before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

    }

    public abstract void setViewModel(ActiveStoryDetailHeaderViewState viewModel);
}
