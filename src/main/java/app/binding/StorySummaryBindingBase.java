/*
 * Abstract base for a summary row binding. It holds a container layout, three text views and a
 * ForceRedirectionViewState field that subclasses fill through setSummary. All views come in
 * through the constructor and are fixed from then on.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import forceredirection.ForceRedirectionViewState;

public abstract class StorySummaryBindingBase extends ViewDataBinding {
  public final RelativeLayout summaryContainer;

  public final AppCompatTextView titleView;

  public final AppCompatTextView valueView;

  public final AppCompatTextView footerView;

  /**
   * Starts null; only implementations of setSummary assign it.
   */
  public ForceRedirectionViewState summary;

  public StorySummaryBindingBase(final Object bindingComponent, final View root,
                                 final int localFieldCount, final RelativeLayout summaryContainer,
                                 final AppCompatTextView titleView,
                                 final AppCompatTextView valueView,
                                 final AppCompatTextView footerView) {
    super(bindingComponent, root, localFieldCount);
    this.summaryContainer = summaryContainer;
    this.titleView = titleView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  /**
   * Implementations store the state and schedule a rebind.
   */
  public abstract void setSummary(final ForceRedirectionViewState summary);
}
