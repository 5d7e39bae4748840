/*
 * Routes taps on the settings screen's buttons to handlers that start another screen through an
 * intent, show the pro dialog, log an analytics event before starting a sync, clear WebView
 * cookies, or run a subscription restore. Handlers that touch state reach the fragment's
 * SettingsViewModel, whose state LiveData and disposables are shared with the observer and
 * callback classes in this package. The restore and cookie paths finish asynchronously: their
 * results come back through ViewModelObserver and CookieClearCallback rather than in the click
 * handler.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.ContentEventType;
import app.analytics.InReportsAnalytics;
import app.torvilio.TorviLioDialogFragment;
import app.torvilio.ProLaunchType;
import app.util.AppUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class SettingsClickListener implements View.OnClickListener {
  public final int action;
  public final SettingsFragment fragment;

  // One listener class serves all settings buttons; the action index picks the handler.
  @Override public final void onClick(View view) {
    // Codes 0 to 7 select fixed handlers, and any other code opens the privacy page.
    switch (action) {
      case 0:
        onSyncClicked(fragment,view);
        break;
      case 1:
        onContactClicked(fragment,view);
        break;
      case 2:
        onResetWebViewClicked(fragment,view);
        break;
      case 3:
        onUpgradeToProClicked(fragment,view);
        break;
      case 4:
        onRestoreClicked(fragment,view);
        break;
      case 5:
        onManageSubscriptionsClicked(fragment,view);
        break;
      case 6:
        onShareClicked(fragment,view);
        break;
      case 7:
        onRateClicked(fragment,view);
        break;
      default :
        onPrivacyClicked(fragment,view);

    }
  }

  // Marks the restore as running, then emits the premium flag once the sync and a 3 second delay complete.
  private static void onRestoreClicked(SettingsFragment settingsFragment, View view) {
    SettingsViewModel settingsViewModel = (SettingsViewModel) settingsFragment.getViewModel();
    // Setting Restoring first lets the observer show the in-progress toast before the slow sync
    // starts.
    settingsViewModel.state.setValue(SettingsState.Restoring.INSTANCE);
    CompositeDisposable disposables = settingsViewModel.disposables;
    // hasSubscription is subscribed only after the sync and the delay complete, because andThen
    // defers it.
    Completable syncThenWait = settingsViewModel.paymentProvider.syncSubscriptions().andThen(Completable.complete().delay(3L, TimeUnit.SECONDS));
    Observable premiumUpdates = settingsViewModel.paymentProvider.hasSubscription();
    // Index 1 routes the emitted flag to onRestoreResult, which maps true to Restored and anything
    // else to NotFound; the subscription is kept in the view model's CompositeDisposable.
    AppUtils.addDisposable(disposables, AppUtils.subscribeIoObserveMainObservable(syncThenWait.andThen(premiumUpdates)).subscribe(new ViewModelObserver(settingsViewModel, 1)));
  }

  private static void onPrivacyClicked(Fragment fragment, View view) {
    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/privacypolicy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")));
  }

  private static void onResetWebViewClicked(SettingsFragment settingsFragment, View view) {
    final SettingsViewModel settingsViewModel = (SettingsViewModel) settingsFragment.getViewModel();
    CookieManager cookieManager = CookieManager.getInstance();
    // When no CookieManager instance is returned, nothing happens and no logout follows; otherwise
    // logout runs only after the removal reports back through the callback.
    if (cookieManager != null) {
      cookieManager.removeAllCookies(new CookieClearCallback(settingsViewModel));
    }
  }

  private static void onUpgradeToProClicked(Fragment fragment, View view) {
    FragmentActivity activity = fragment.getActivity();
    // A fragment that is already detached has no activity, so the tap is ignored.
    if (activity != null) {
      ProLaunchType launchType = ProLaunchType.BECOME_PRO;
      TorviLioDialogFragment dialog = new TorviLioDialogFragment();
      Bundle bundle = new Bundle();
      // The launch type travels to the dialog as a serializable argument under this key.
      bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", launchType);
      dialog.setArguments(bundle);
      dialog.show(activity.getSupportFragmentManager(), "");
    }
  }

  private static void onManageSubscriptionsClicked(Fragment fragment, View view) {
    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
  }

  private static void onSyncClicked(SettingsFragment settingsFragment, View view) {
    AnalyticsEvent analyticsEvent = new AnalyticsEvent(null,1);
    analyticsEvent.params.put("event_name", "syncClicked");
    analyticsEvent.params.put("item_id", "true");
    AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", analyticsEvent, null);
    // The event is reported before startSync, so a tap is logged even if the sync then fails.
    InReportsAnalytics.report(eventWrapper);
    ((SettingsViewModel) settingsFragment.getViewModel()).startSync();
  }

  private static void onShareClicked(Fragment fragment, View view) {
    Intent shareIntent = new Intent();
    shareIntent.setAction("android.intent.action.SEND");
    shareIntent.putExtra("android.intent.extra.TEXT", "Hey check out app at: https://play.google.com/store/apps/details?id=com.talmetec.inreports");
    shareIntent.setType("text/plain");
    fragment.startActivity(shareIntent);
  }

  private static void onRateClicked(Fragment fragment, View view) {
    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.talmetec.inreports")));
  }

  private static void onContactClicked(Fragment fragment, View view) {
    // A non-fatal Crashlytics report carrying the version string is recorded on each contact tap,
    // before the mail chooser opens.
    FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Version : " + "1.5.16"));
    // SENDTO with a mailto URI limits the chooser to apps that handle mail.
    Intent chooser = Intent.createChooser(new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", null)), "Send email...");
    fragment.startActivity(chooser);
  }

  public SettingsClickListener(SettingsFragment fragment, int action) {
    this.action=action;
    switch (action) {
      default:
        this.fragment = fragment;
        break;
    }
  }
}
