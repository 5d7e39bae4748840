/*
 * Abstract data binding for a stories tab layout that stores one view, either a ConstraintLayout
 * or a TabLayout, depending on which constructor a subclass calls.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class StoriesTabsBinding extends ViewDataBinding
{
  /**
   * Typed as Object because it holds whichever view the chosen constructor received; callers must
   * cast it to the type that constructor took.
   */
  public final Object tabLayout;

  public StoriesTabsBinding(final Object _bindingComponent, final View _root,
                            final int _localFieldCount, final ConstraintLayout tabLayout,
                            final TextView viewPagerStories)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  public StoriesTabsBinding(final Object _bindingComponent, final View _root,
                            final int _localFieldCount, final TabLayout tabLayout,
                            final ViewPager viewPagerStories)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }
}
