package app.settings2;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.talmetec.inreports.R;
import com.talmetec.inreports.ui.splash.SplashActivity;

import java.util.Objects;

import app.binding.SettingsScreenBinding;
import app.extensions.ContextsKt;

/**
 * Index 0 follower state, 1 stats state, 2 restart request, 3 settings state, any other value
 * restore state. The cast in onChanged must match the data the observer with that index is
 * attached to, or a ClassCastException is thrown.
 */
public final class SettingsObserver implements Observer {
  public final int index;
  public final SettingsFragment fragment;

  @Override public final void onChanged(Object obj) {
    switch (index) {
      case 0:
        onPritaVikChanged(fragment,(FollowerViewState)obj);
        break;
      case 1:
        onStatsStateChanged(fragment,(StatsViewState)obj);
        break;
      case 2:
        onRestartRequested(fragment,(Boolean)obj);
        break;
      case 3:
        onSettingsStateChanged(fragment,(SettingsViewState)obj);
        break;
      default :
        onRestoreStateChanged(fragment,(SettingsState)obj);

    }
  }

  private static void onPritaVikChanged(SettingsFragment settingsFragment, FollowerViewState pritaVik) {
    SettingsScreenBinding screenBinding = settingsFragment.binding;
    screenBinding.setFollowerHandler(pritaVik);
    ViewDataBinding viewDataBinding = settingsFragment.binding;
    viewDataBinding.d();

  }

  private static void onStatsStateChanged(SettingsFragment settingsFragment, StatsViewState statsState) {
    SettingsScreenBinding screenBinding = settingsFragment.binding;
    screenBinding.setStatsHandler(statsState);
    ViewDataBinding viewDataBinding = settingsFragment.binding;
    viewDataBinding.d();

  }

  private static void onSettingsStateChanged(SettingsFragment settingsFragment, SettingsViewState settingsState) {
    SettingsScreenBinding screenBinding = settingsFragment.binding;
    screenBinding.setSettingsHandler(settingsState);
    ViewDataBinding viewDataBinding = settingsFragment.binding;
    viewDataBinding.d();

  }

  // Shows the restore progress or result, then resets the state once a result was shown.
  private static void onRestoreStateChanged(SettingsFragment settingsFragment, SettingsState restoreState) {
    // Restoring is not reset to Idle; it stays until a Restored or NotFound result replaces it.
    if (Objects.equals(restoreState, SettingsState.Restoring.INSTANCE)) {
      ContextsKt.showToast(settingsFragment.h0(), R.string.message_restoring_subscription);
    } else if (Objects.equals(restoreState, SettingsState.Restored.INSTANCE)) {
      // Idle is set after the result toast, so the latest value redelivered to a new observer does
      // not show the toast again; Idle shows nothing.
      ContextsKt.showToast(settingsFragment.h0(), R.string.message_restored_subscription);
      ((SettingsViewModel) settingsFragment.getViewModel()).state.j(SettingsState.Idle.INSTANCE);
    } else if (Objects.equals(restoreState, SettingsState.NotFound.INSTANCE)) {
      ContextsKt.showToast(settingsFragment.h0(), R.string.message_restore_not_found);
      ((SettingsViewModel) settingsFragment.getViewModel()).state.j(SettingsState.Idle.INSTANCE);
    }
  }

  /**
   * The Boolean value is ignored: any emission starts SplashActivity and finishes the current
   * activity.
   */
  private static void onRestartRequested(Fragment fragment, Boolean bool) {
    Activity activity = fragment.h0();
    activity.startActivity(new Intent(activity, SplashActivity.class));
    activity.finish();
  }

  public SettingsObserver(SettingsFragment settingsFragment, int i) {
    this.index=i;
    this.fragment = settingsFragment;
  }
}
