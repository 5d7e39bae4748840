/*
 * Abstract data-binding base for a layout with a progress bar, passing component, root and field
 * count straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  public ProgressBinding(final Object bindingComponent, final View root, final int localFieldCount,
                         final ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
  }
}
