/*
 * Abstract binding for a layout with a primary and a secondary button over a title and a subtitle
 * text, plus the RateUsDialogViewState they show. The constructor hands the binding component,
 * root and local field count to ViewDataBinding and keeps the four views as final fields. How a
 * new state is stored and applied is left to whatever implements setButtonsState.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.rateus2.RateUsDialogViewState;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public RateUsDialogViewState buttonsState;

  public ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setButtonsState(RateUsDialogViewState buttonsState);
}
