/*
 * Handles a settings switch by writing its new checked state into one of three notification flags
 * of the stored settings record. Each handler reads the record saved under a fixed key from the
 * view model's preferences controller, falling back to a fresh default record, sets one flag and
 * writes the whole record back, so the other flags stored there are kept.
 */
package app.settings2;

import android.widget.CompoundButton;

import app.settings.SettingsData;
import app.settings.SettingsDataStore;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int index;
  public final SettingsFragment fragment;

  // The index picks which notification setting the switch controls.
  @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Index 0 maps to the gained flag and 1 to the unfollow flag; any other value, negative ones
    // included, maps to the blocked flag.
    switch (index) {
      case 0:
        onGainedNotificationsChanged(fragment,compoundButton,isChecked);
        break;
      case 1:
        onUnfollowNotificationsChanged(fragment,compoundButton,isChecked);
        break;
      default :
        onUnfollowMeNotificationsChanged(fragment,compoundButton,isChecked);

    }
  }

  private static void onUnfollowNotificationsChanged(SettingsFragment settingsFragment, CompoundButton compoundButton, boolean isChecked) {
    SettingsDataStore settingsPreferencesController = ((SettingsViewModel) settingsFragment.getViewModel()).settingsPreferencesController;
    // The full record is read, changed and written back, so the other flags survive; a missing
    // record starts from the defaults of new SettingsData().
    SettingsData data = settingsPreferencesController.getStore().get("SETTINGS_KEY", new SettingsData(), SettingsData.class);
    data.isUnfollowNotificationsEnabled = isChecked;
    settingsPreferencesController.getStore().put("SETTINGS_KEY", data);
  }

  private static void onUnfollowMeNotificationsChanged(SettingsFragment settingsFragment, CompoundButton compoundButton, boolean isChecked) {
    SettingsDataStore settingsPreferencesController = ((SettingsViewModel) settingsFragment.getViewModel()).settingsPreferencesController;
    SettingsData data = settingsPreferencesController.getStore().get("SETTINGS_KEY", new SettingsData(), SettingsData.class);
    // The unfollow-me switch writes isBlockedNotificationsEnabled, not a separately named field.
    data.isBlockedNotificationsEnabled = isChecked;
    settingsPreferencesController.getStore().put("SETTINGS_KEY", data);
  }

  private static void onGainedNotificationsChanged(SettingsFragment settingsFragment, CompoundButton compoundButton, boolean isChecked) {
    SettingsDataStore settingsPreferencesController = ((SettingsViewModel) settingsFragment.getViewModel()).settingsPreferencesController;
    SettingsData data = settingsPreferencesController.getStore().get("SETTINGS_KEY", new SettingsData(), SettingsData.class);
    data.isGainedNotificationsEnabled = isChecked;
    settingsPreferencesController.getStore().put("SETTINGS_KEY", data);
  }

  public SettingsCheckListener(SettingsFragment settingsFragment, int index) {
    this.index=index;
    this.fragment = settingsFragment;
  }
}
