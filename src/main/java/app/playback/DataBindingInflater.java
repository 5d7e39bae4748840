package app.playback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import w.e_2;

public final class DataBindingInflater
{
  /**
   * The inflater argument is only null-checked under inflaterName; layoutInflater does the
   * inflating. The resulting binding is checked under bindingName before it is returned.
   */
  public static ViewDataBinding inflate( final LayoutInflater inflater, final String inflaterName, final LayoutInflater layoutInflater,
                           final int resourceId, final ViewGroup viewGroup, final boolean attachToRoot, final String bindingName )
  {
    e_2.e( inflater, inflaterName );
    ViewDataBinding binding = DataBindingUtil.inflate( layoutInflater, resourceId, viewGroup, attachToRoot );
    e_2.d( binding, bindingName );
    return binding;
  }
}
