/*
 * Consumes values from Rx streams in the settings view model and writes the outcome back into its
 * state. Index 0 wraps a premium flag in a SettingsPremiumViewState, index 1 turns a restore
 * result into Restored or NotFound, and any other index drives the progress ticker from a
 * Resource.
 */
package app.settings2;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.progress.ProgressTicker;
import app.resource.Resource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ViewModelObserver implements Consumer<Object> {
  public final int index;
  public final SettingsViewModel viewModel;

  @Override public final void accept(Object obj) {
    switch (index) {
      case 0:
        onPremiumChanged(viewModel,(Boolean)obj);
        break;
      case 1:
        onRestoreResult(viewModel,(Boolean)obj);
        break;
      default :
        onProgressResource(viewModel,(Resource)obj);
  
    }
  }

  private static void onProgressResource(SettingsViewModel settingsViewModel, Resource resource) {
    // An error calls the ticker's optional onError with the throwable, then removes its pending
    // tick task from the handler, halting the ticker.
    if (resource.isError()) {
      ProgressTicker progressTicker = settingsViewModel.progressAnimator;
      Throwable throwable = resource.throwable;
      Objects.requireNonNull(throwable);
      Function1 callback = progressTicker.getOnError();
      if (callback != null) {
        callback.invoke(throwable);
      }
      progressTicker.getHandler().removeCallbacks(progressTicker.getTickerTask());
    } else if (resource.isSuccess()) {
      ProgressTicker progressTicker = settingsViewModel.progressAnimator;
      // On success the ticker is not stopped but sped up to a 1 ms delay in fast-forward mode.
      progressTicker.setDelayMillis(1L);
      progressTicker.setFastForward(true);
    }
  }

  private static void onRestoreResult(SettingsViewModel settingsViewModel, Boolean bool) {
    MutableLiveData state = settingsViewModel.state;
    SettingsState restoreState;
    // Objects.equals treats null as not TRUE, so a null flag yields NotFound.
    if (Objects.equals(bool, Boolean.TRUE)) {
      restoreState = SettingsState.Restored.INSTANCE;
    } else {
      restoreState = SettingsState.NotFound.INSTANCE;
    }
    state.setValue(restoreState);
  }

  private static void onPremiumChanged(SettingsViewModel settingsViewModel, Boolean isPremium) {
    MutableLiveData<SettingsPremiumViewState> premiumState = settingsViewModel.getPremiumState();
    premiumState.setValue(new SettingsPremiumViewState(isPremium));
  }

  public ViewModelObserver(SettingsViewModel settingsViewModel, int i) {
    this.index=i;
    this.viewModel = settingsViewModel;
  }
}
