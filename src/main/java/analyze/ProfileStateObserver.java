/*
 * Pushes LiveData emissions from the analyze view model into the screen's data binding, and the
 * type given at construction picks which binding variable each value feeds. Every branch casts the
 * emitted object to that type's view state and sets it on the binding. It then calls
 * executePendingBindings, so the views update at once instead of on the next frame. The promo card
 * branch can also show a forced redirection dialog. The host's binding must be set before the
 * first emission, or the branch throws.
 */
package analyze;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.binding.MainContentBinding;
import forceredirection.ForceRedirectionDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileStateObserver implements Observer {
  /**
   * Any value other than 0 or 1 takes the promo card branch, so the cast there expects a
   * PromoCardViewState.
   */
  public final int type; // 0 header state, 1 analyze state, 2 promo card state
  public final AnalyzeFragment fragment;

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch(this.type) {
      case 0: {
        AnalyzeFragment analyzeFragment = this.fragment;
        AnalyzeHeaderViewState headerViewState = (AnalyzeHeaderViewState) obj;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(analyzeFragment, "this$0");
        MainContentBinding mainContentBinding = analyzeFragment.binding;
        // A null binding means it was never set, so Kotlin's uninitialized-property exception is
        // thrown instead of the item being set.
        if (mainContentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        mainContentBinding.setHeaderItem(headerViewState);
        ViewDataBinding viewDataBinding = analyzeFragment.binding;
        if (viewDataBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        viewDataBinding.executePendingBindings();
        return;
      }
      case 1: {
        AnalyzeFragment analyzeFragment = this.fragment;
        // The emitted object is cast without a check, so this observer must only be registered on
        // a source of AnalyzeFragmentViewState values.
        AnalyzeFragmentViewState viewState2 = (AnalyzeFragmentViewState) obj;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(analyzeFragment, "this$0");
        MainContentBinding mainContentBinding = analyzeFragment.binding;
        if (mainContentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        mainContentBinding.setAnalyzeItem(viewState2);
        ViewDataBinding viewDataBinding2 = analyzeFragment.binding;
        if (viewDataBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        viewDataBinding2.executePendingBindings();
        return;
      }
      default: {
        AnalyzeFragment analyzeFragment = this.fragment;
        PromoCardViewState promoCardViewState = (PromoCardViewState) obj;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(analyzeFragment, "this$0");
        MainContentBinding mainContentBinding = analyzeFragment.binding;
        if (mainContentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        mainContentBinding.setPromoCardItem(promoCardViewState);
        ViewDataBinding viewDataBinding3 = analyzeFragment.binding;
        if (viewDataBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        viewDataBinding3.executePendingBindings();
        // The dialog appears only when the card exists and getForceDialog returns true; a null
        // card counts as false. Each emission that meets this builds and shows a new dialog.
        if (promoCardViewState.promoCard == null ?
            false : promoCardViewState.promoCard.getForceDialog()) {
          ForceRedirectionDialog forceRedirectionDialog = new ForceRedirectionDialog();
          // Not cancelable, so back presses and outside taps do not dismiss it.
          forceRedirectionDialog.setCancelable(false);
          forceRedirectionDialog.setArguments(new Bundle());
          // Shown through the child fragment manager, so it is tied to this fragment, with an
          // empty tag.
          forceRedirectionDialog.show(analyzeFragment.getChildFragmentManager(), "");
        }
        return;
      }

    }
  }

  /**
   * Stores the branch selector and the host fragment, which the observer holds while it stays
   * registered.
   */
  public ProfileStateObserver(AnalyzeFragment analyzeFragment, int i2) {
    this.type = i2;
    this.fragment = analyzeFragment;
  }
}
