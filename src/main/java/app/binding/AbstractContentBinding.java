/*
 * Abstract data-binding holder for a promo card layout. A concrete subclass passes in the root
 * RelativeLayout, a ConstraintLayout, an image view and a title text, and implements setViewModel
 * to store a PromoCardViewState.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import analyze.PromoCardViewState;

public abstract class AbstractContentBinding extends ViewDataBinding {


    public final ConstraintLayout constraintLayout;

    public final AppCompatImageView imageView;

    public final RelativeLayout rootLayout;

    public final AppCompatTextView titleText;

    /**
     * Not final, unlike the view fields, so setViewModel can assign or replace it after the views
     * are wired in the constructor.
     */
    public  PromoCardViewState viewModel;

    public AbstractContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout, ConstraintLayout widgetLayout
            , AppCompatImageView widgetImage, AppCompatTextView widgetTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.constraintLayout = widgetLayout;
        this.imageView = widgetImage;
        this.titleText = widgetTitle;
    }


    public abstract void setViewModel(PromoCardViewState promoCardViewState);
}
