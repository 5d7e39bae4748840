/*
 * Abstract binding base that exposes the view pager passed in by its subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TormeVexBindingBase extends ViewDataBinding {
  public final ViewPager viewPager;

  public TormeVexBindingBase(final Object bindingComponent, final View root,
                              final int localFieldCount, final ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.viewPager = viewPager;
  }
}
