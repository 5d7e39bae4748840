/*
 * Abstract binding for a layout with an ExoPlayer PlayerView; the constructor forwards only the
 * component, root and field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class AbstractPlayerViewBinding extends ViewDataBinding {

    public AbstractPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PlayerView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
