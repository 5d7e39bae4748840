/*
 * Binds an empty-state layout with a title, a subtitle and two buttons, and hands these views to
 * AbstractButtonsBinding. No values are bound to them, so executeBindings only clears the dirty
 * flag. setVariable accepts only id 17, and invalidateAll plus requestRebind drive the usual
 * pending-binding cycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import cyvedor.CyveDorViewState;

public class StoryEmptyBinding extends AbstractButtonsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each view is found by id and stored at its index in the 5-slot array from mapBindings; index
    // 0 is the root linear layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewTitle, 1);
    sViewsWithIds.put(R.id.textViewSubtitle, 2);
    sViewsWithIds.put(R.id.buttonCancel, 3);
    sViewsWithIds.put(R.id.buttonEnable, 4);
  }

  public long dirtyFlags = -1L;

  public StoryEmptyBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private StoryEmptyBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
    // Array slots reach the parent constructor in this order: cancel button 3, enable button 4,
    // subtitle 2, title 1.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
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
      // Any non-zero value makes hasPendingBindings true. This assignment replaces earlier bits
      // rather than adding to them.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (17 == variableId) {
      // The variable is accepted but not bound to any view.
      CyveDorViewState state = (CyveDorViewState) variable;
    }
    else {
      // Returning false tells the caller that this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
