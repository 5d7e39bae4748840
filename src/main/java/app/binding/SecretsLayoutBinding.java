/*
 * Declares the abstract data-binding base for the secrets screen, bound to a ZalsaNexViewState.
 * The constructor keeps five of the views it receives as final public fields. SecretsBinding2
 * supplies those views from its mapped bindings array and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.zalsanex.ZalsaNexViewState;

public abstract class SecretsLayoutBinding extends ViewDataBinding {

    /**
     * Null until a subclass stores a state. SecretsBinding2 reads this field in executeBindings.
     */
    public ZalsaNexViewState viewModel;
    /**
     * SecretsBinding2 sets this button gone when the secret list is null or empty, and visible
     * otherwise.
     */
    public final ExtendedFloatingActionButton addSecretButton;
    public final AppCompatImageView backButton;
    public final LinearLayout layoutAddFirstSecret;
    /**
     * SecretsBinding2 gives this layout the opposite visibility to the add button.
     */
    public final RelativeLayout contentLayout;
    public final RecyclerView secretsList;

    public SecretsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, ExtendedFloatingActionButton addSecretButton
        , AppCompatImageView backButton, LottieAnimationView emptyAnimation, LinearLayout layoutAddFirstSecret
        , RelativeLayout contentLayout, RecyclerView secretsList, AppCompatTextView blankPageTitle
        , AppCompatTextView pageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSecretButton = addSecretButton;
        this.backButton = backButton;
        this.layoutAddFirstSecret = layoutAddFirstSecret;
        this.contentLayout = contentLayout;
        this.secretsList = secretsList;

    }

    /**
     * SecretsBinding2 implements this by storing the state, setting dirty bit 0x1, notifying id 17
     * and requesting a rebind.
     */
    public abstract void setViewModel(ZalsaNexViewState viewModel);
}
