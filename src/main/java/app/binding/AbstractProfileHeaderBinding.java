/*
 * Abstract binding for a profile header with a picture and two text views, with a field for a
 * PopularLikedPostItemViewState.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.popular2.PopularLikedPostItemViewState;

public abstract class AbstractProfileHeaderBinding extends ViewDataBinding {


    public final AppCompatImageView imageView;

    /**
     * Receives textViewLeftOver; secondText below receives textViewTeaser.
     */
    public final TextView firstText;

    public final TextView secondText;

    public PopularLikedPostItemViewState viewModel;


    public AbstractProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageViewPic, TextView textViewLeftOver, TextView textViewTeaser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageViewPic;
        this.firstText = textViewLeftOver;
        this.secondText = textViewTeaser;
    }

}
