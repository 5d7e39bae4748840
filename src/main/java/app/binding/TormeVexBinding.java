/*
 * Binds a layout made of a root relative layout and a view pager, with no bound variables. A
 * rebind only clears the dirty flag. The constructor maps the two views, registers on the root and
 * schedules a first rebind; the pager reaches the base class, which exposes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talmetec.inreports.R;

public class TormeVexBinding extends TormeVexBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The pager has an id but no binding expression, so it is looked up by id and stored in slot 1
    // of the 2-slot array.
    sViewsWithIds.put(R.id.viewPagerTormeVex, 1);
  }

  /**
   * All bits start set, so hasPendingBindings is true until the first executeBindings.
   */
  public long dirtyFlags = -1L;

  public TormeVexBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private TormeVexBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                           final Object[] bindings) {
    super(bindingComponent, root, 0, (ViewPager) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
