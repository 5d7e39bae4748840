package app.settings2;

import androidx.lifecycle.q_2;

import java.util.Objects;

import app.progress.ProgressTicker;
import app.resource.Resource;
import jh.e_2;
import functions.l_2;

/**
 * Index 0 handles the premium flag, 1 the restore result, and any other value a progress Resource.
 */
public final class ViewModelObserver implements e_2 {
  public final int index;
  public final SettingsViewModel viewModel;

  @Override public final void d(Object obj) {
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
    if (resource.isError()) {
      ProgressTicker progressTicker = settingsViewModel.progressAnimator;
      Throwable throwable = resource.throwable;
      // An error Resource must carry a throwable; a null one throws here, before the callback runs
      // or ticking stops.
      Objects.requireNonNull(throwable);
      l_2 callback = progressTicker.callback;
      if (callback != null) {
        callback.d(throwable);
      }
      // Ticking stops only after the error has been passed to the callback.
      progressTicker.handler.removeCallbacks(progressTicker.tickRunnable);
    } else if (resource.isSuccess()) {
      ProgressTicker progressTicker = settingsViewModel.progressAnimator;
      // On success ticking is not stopped; it continues with delay 1 and fastForward set.
      progressTicker.delay = 1L;
      progressTicker.fastForward = true;
    }
  }

  private static void onRestoreResult(SettingsViewModel settingsViewModel, Boolean bool) {
    q_2 state = settingsViewModel.state;
    SettingsState restoreState;
    // Both null and false count as NotFound.
    if (Objects.equals(bool, Boolean.TRUE)) {
      restoreState = SettingsState.Restored.INSTANCE;
    } else {
      restoreState = SettingsState.NotFound.INSTANCE;
    }
    state.j(restoreState);
  }

  private static void onPremiumChanged(SettingsViewModel settingsViewModel, Boolean isPremium) {
    q_2<SettingsViewState> premiumState = settingsViewModel.premiumState;
    premiumState.j(new SettingsViewState(isPremium));
  }

  public ViewModelObserver(SettingsViewModel settingsViewModel, int i) {
    this.index=i;
    this.viewModel = settingsViewModel;
  }
}
