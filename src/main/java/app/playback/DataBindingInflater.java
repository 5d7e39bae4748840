/*
 * Wraps DataBindingUtil.inflate in two static helpers. One adds null checks that name the failing
 * value; the other returns the binding typed as the caller's class.
 */
package app.playback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DataBindingInflater
{
  /**
   * The null check covers inflater, while inflation uses layoutInflater. A null binding throws,
   * with bindingName naming the value.
   */
  public static ViewDataBinding inflate( final LayoutInflater inflater, final String inflaterName, final LayoutInflater layoutInflater,
                           final int resourceId, final ViewGroup viewGroup, final boolean attachToRoot, final String bindingName )
  {
    Intrinsics.checkNotNullParameter( inflater, inflaterName );
    ViewDataBinding binding = DataBindingUtil.inflate( layoutInflater, resourceId, viewGroup, attachToRoot );
    Intrinsics.checkNotNullExpressionValue( binding, bindingName );
    return binding;
  }

  /**
   * Inflates a layout's binding with the given inflater.
   */
  public static <T extends ViewDataBinding> T inflate( final LayoutInflater inflater, final int resourceId,
                           final ViewGroup viewGroup, final boolean attachToRoot )
  {
    // T is inferred at the call site, so a binding of another class fails with a
    // ClassCastException where the result is assigned.
    return DataBindingUtil.inflate( inflater, resourceId, viewGroup, attachToRoot );
  }
}
