/*
 * Pushes LiveData values from the settings view model onto the screen. The index chosen at
 * construction fixes which type onChanged casts the value to. Three of the cases hand a view state
 * to the fragment's data binding and apply it at once, one restarts the app from the splash
 * screen, and the last turns restore states into toasts. The binding cases need the fragment's
 * binding to be set before the first value arrives.
 */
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
import app.common.CommonUtils;

public final class SettingsObserver implements Observer {
  public final int index;
  public final SettingsFragment fragment;

  @Override public final void onChanged(Object obj) {
    // The cast must match the LiveData the observer was registered on; a mismatched index throws
    // ClassCastException on the first value.
    switch (index) {
      case 0:
        onPritaVikChanged(fragment,(SettingsViewState)obj);
        break;
      case 1:
        onStatsStateChanged(fragment,(SyncInfoViewState)obj);
        break;
      case 2:
        onRestartRequested(fragment,(Boolean)obj);
        break;
      case 3:
        onSettingsStateChanged(fragment,(SettingsPremiumViewState)obj);
        break;
      default :
        onRestoreStateChanged(fragment,(SettingsState)obj);

    }
  }

  private static void onPritaVikChanged(SettingsFragment settingsFragment, SettingsViewState pritaVik) {
    SettingsScreenBinding screenBinding = settingsFragment.binding;
    screenBinding.setFollowerHandler(pritaVik);
    ViewDataBinding viewDataBinding = settingsFragment.binding;
    // executePendingBindings applies the new variable right away instead of on the next frame.
    viewDataBinding.executePendingBindings();

  }

  private static void onStatsStateChanged(SettingsFragment settingsFragment, SyncInfoViewState statsState) {
    SettingsScreenBinding screenBinding = settingsFragment.binding;
    screenBinding.setStatsHandler(statsState);
    ViewDataBinding viewDataBinding = settingsFragment.binding;
    viewDataBinding.executePendingBindings();

  }

  private static void onSettingsStateChanged(SettingsFragment settingsFragment, SettingsPremiumViewState settingsState) {
    SettingsScreenBinding screenBinding = settingsFragment.binding;
    screenBinding.setSettingsHandler(settingsState);
    ViewDataBinding viewDataBinding = settingsFragment.binding;
    viewDataBinding.executePendingBindings();

  }

  // Shows the restore progress or result, then resets the state once a result was shown.
  private static void onRestoreStateChanged(SettingsFragment settingsFragment, SettingsState restoreState) {
    // Restoring only shows a toast and leaves the state alone, so the later result can replace it.
    if (Objects.equals(restoreState, SettingsState.Restoring.INSTANCE)) {
      CommonUtils.INSTANCE.showToast(settingsFragment.requireActivity(), R.string.message_restoring_subscription);
    } else if (Objects.equals(restoreState, SettingsState.Restored.INSTANCE)) {
      CommonUtils.INSTANCE.showToast(settingsFragment.requireActivity(), R.string.message_restored_subscription);
      ((SettingsViewModel) settingsFragment.getViewModel()).state.setValue(SettingsState.Idle.INSTANCE);
    } else if (Objects.equals(restoreState, SettingsState.NotFound.INSTANCE)) {
      CommonUtils.INSTANCE.showToast(settingsFragment.requireActivity(), R.string.message_restore_not_found);
      ((SettingsViewModel) settingsFragment.getViewModel()).state.setValue(SettingsState.Idle.INSTANCE);
    }
  }

  private static void onRestartRequested(Fragment fragment, Boolean bool) {
    // Any emitted value, true or false, starts the splash screen and finishes the current
    // activity.
    Activity activity = fragment.requireActivity();
    activity.startActivity(new Intent(activity, SplashActivity.class));
    activity.finish();
  }

  public SettingsObserver(SettingsFragment settingsFragment, int i) {
    this.index=i;
    this.fragment = settingsFragment;
  }
}
