package app.settings2;

import android.webkit.ValueCallback;

import app.billing.TaskAction;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import app.util.AppUtils;

public final class CookieClearCallback implements ValueCallback {
  public final SettingsViewModel viewModel;

  @Override public final void onReceiveValue(Object obj) {
    // The removal result is ignored; logout runs whether or not any cookies were removed.
    onCookiesRemoved(viewModel,(Boolean)obj);
  }

  // Once the cookies are gone, the session is logged out on the io scheduler and the result is handled on the main thread.
  private static void onCookiesRemoved(SettingsViewModel settingsViewModel, Boolean bool) {
    AppUtils.addDisposable(settingsViewModel.disposables, ((Completable) settingsViewModel.logoutSessionUseCase.transform(Unit.INSTANCE)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskAction(settingsViewModel)));
  }

  public CookieClearCallback(SettingsViewModel settingsViewModel) {
    viewModel = settingsViewModel;
  }
}
