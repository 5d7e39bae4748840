/*
 * Data binding for the stories tabs layout with nothing to bind. The tab layout and view pager are
 * found through the id map and handed to the base class's TabLayout constructor, and a rebind only
 * clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talmetec.inreports.R;
import com.google.android.material.tabs.TabLayout;

public class StoriesTabsBindingImpl extends StoriesTabsBinding
{
  public static final SparseIntArray viewIdMap;

  static
  {
    viewIdMap = new SparseIntArray();
    // Slot 0 is the LinearLayout root, filled by mapBindings and untagged in the constructor;
    // slots 1 and 2 are found by these ids.
    viewIdMap.put(R.id.tabLayoutStories, 1); // 3 total
    viewIdMap.put(R.id.viewPagerStories, 2); // 3 total
  }

  public long dirtyFlags = -1L;

  public StoriesTabsBindingImpl(final DataBindingComponent bindingComponent, final View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private StoriesTabsBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings)
  {
    super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    // With no bound values, a pass only resets the flags, so hasPendingBindings reports false
    // afterwards.
    synchronized (this)
    {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
