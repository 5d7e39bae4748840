/*
 * Abstract binding for the login screen, with no bound variable. The constructor receives the
 * screen's nine views and keeps four of them as public fields: the two layouts, the particle view
 * and the privacy-policy text. LoginBinding finds these views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import me.ibrahimsn.particle.ParticleView;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    public final RelativeLayout layoutCenter;

    public final RelativeLayout layoutLogin;

    public final ParticleView particleView;

    /**
     * Holds the textViewPrivacyPolicy argument, not the title, subtitle or notice text passed
     * alongside it.
     */
    public final AppCompatTextView textView;

    public AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageViewIcon, AppCompatImageView imageViewInstagramIcon
            , RelativeLayout layoutCenter, RelativeLayout layoutLogin
            , ParticleView particleView, AppCompatTextView textViewPrivacyPolicy
            , AppCompatTextView textViewSubtitle, AppCompatTextView textViewTitle
            , AppCompatTextView textViewWeNeverShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCenter = layoutCenter;
        this.layoutLogin = layoutLogin;
        this.particleView = particleView;
        this.textView = textViewPrivacyPolicy;
    }
}
