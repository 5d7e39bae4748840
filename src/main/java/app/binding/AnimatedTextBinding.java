/*
 * Abstract data-binding base for a layout with an icon, a TextSurface text area and a
 * MultiPulseLayout pulse effect. It keeps final references to those three views and leaves the
 * binding of an animation state to a subclass through setAnimationState.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.drasatro.multipulseanimation.MultiPulseLayout;

import su.levenetc.android.textsurface.TextSurface;

import app.telrotix.TelroTixViewState;

public abstract class AnimatedTextBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextSurface textSurface;
    public final MultiPulseLayout pulseLayout;

    /**
     * No code here reads this field; the abstract setAnimationState is where a subclass receives
     * the state to bind.
     */
    public TelroTixViewState animationState;

    public AnimatedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView iconView, TextSurface textSurface,
                               RelativeLayout rootLayout, MultiPulseLayout pulseLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textSurface = textSurface;
        this.pulseLayout = pulseLayout;
    }

    public abstract void setAnimationState(TelroTixViewState item);

}
