package app.settings2;

import android.webkit.ValueCallback;

import app.billing.TaskAction;
import app.domain.UseCase;
import app.util.AppUtils;

public final class CookieClearCallback implements ValueCallback {
  public final SettingsViewModel viewModel;

  @Override public final void onReceiveValue(Object obj) {
    // The removal result is ignored; logout runs whether or not any cookies were removed.
    onCookiesRemoved(viewModel,(Boolean)obj);
  }

  // Once the cookies are gone, the session is logged out on the io scheduler and the result is handled on the main thread.
  private static void onCookiesRemoved(SettingsViewModel settingsViewModel, Boolean bool) {
    AppUtils.addDisposable(settingsViewModel.disposables, ((dh.a_2) UseCase.Defaults.transformDefault(settingsViewModel.logoutSessionUseCase, null, 1, null)).p(ci.a_2.c).k(fh.a_2.a()).m(new TaskAction(settingsViewModel)));
  }

  public CookieClearCallback(SettingsViewModel settingsViewModel) {
    viewModel = settingsViewModel;
  }
}
