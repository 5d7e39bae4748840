/*
 * Abstract data-binding base for a layout with a RelativeLayout root container. It holds a
 * DownloadingViewState in mViewData, and each concrete subclass supplies setData and passes the
 * container view in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.downloading.DownloadingViewState;

public abstract class ContainerBinding extends ViewDataBinding
{
  public DownloadingViewState mViewData;
  public final RelativeLayout rootContainer;

  public ContainerBinding(final Object _bindingComponent, final View _root,
                          final int _localFieldCount, final RelativeLayout rootContainer)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
  }

  public abstract void setData(DownloadingViewState downloadingViewState);
}
