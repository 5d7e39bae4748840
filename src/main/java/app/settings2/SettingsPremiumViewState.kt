/*
 * Premium flag that the settings screen receives through premiumState.
 */
package app.settings2

data class SettingsPremiumViewState(val isPremium: Boolean) {

}
