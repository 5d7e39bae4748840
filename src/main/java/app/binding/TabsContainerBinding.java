/*
 * Abstract data binding that keeps the divider view, the TabLayout and the RelativeLayout
 * container of a tabbed layout in final fields set once by the constructor; it declares no
 * variables or setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsContainerBinding extends ViewDataBinding
{
  public final RelativeLayout container;
  public final View divider;
  public final TabLayout tabLayout;

  public TabsContainerBinding(final Object _bindingComponent, final View _root,
                              final int _localFieldCount, final View divider, final TabLayout tabLayout,
                              final RelativeLayout container, final FrameLayout stubLoading)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.container = container;
  }
}
