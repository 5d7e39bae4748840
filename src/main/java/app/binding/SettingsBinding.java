/*
 * Binds three view states to the settings screen, each through its own dirty bit, so changing one
 * handler refreshes only the views that depend on it. SyncInfoViewState drives the sync row and
 * its title. SettingsViewState drives the profile name, avatar, version text and three
 * notification switches. SettingsPremiumViewState drives the premium layout's visibility. Each
 * setter sets its bit and requests a rebind; executeBindings snapshots and clears the bits,
 * computes values for each dirty group, then applies them group by group.
 */
package app.binding;

import kotlin.NoWhenBranchMatchedException;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.common.ImageBindingAdapters;
import app.resource.Status;
import app.settings.SettingsData;
import app.settings2.SettingsPremiumViewState;
import app.settings2.SettingsViewState;
import app.settings2.SyncInfoViewState;
import app.selfinfo2.SelfInfo;

import com.talmetec.inreports.R;

public class SettingsBinding extends SettingsScreenBinding {
  /**
   * Gives slots 10 to 30 of the 31-slot bindings array to views that have an id but no bound
   * expression.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutPremiumAvatar, 10);
    sViewsWithIds.put(R.id.imageViewPremiumStar, 11);
    sViewsWithIds.put(R.id.layoutNotifyBlock, 12);
    sViewsWithIds.put(R.id.layoutNotifyUnfollow, 13);
    sViewsWithIds.put(R.id.layoutNotifyGained, 14);
    sViewsWithIds.put(R.id.layoutShare, 15);
    sViewsWithIds.put(R.id.layoutShareIcon, 16);
    sViewsWithIds.put(R.id.layoutRestoreSubscription, 17);
    sViewsWithIds.put(R.id.layoutRestoreIcon, 18);
    sViewsWithIds.put(R.id.layoutMySubscriptions, 19);
    sViewsWithIds.put(R.id.layoutMySubscriptionsIcon, 20);
    sViewsWithIds.put(R.id.layoutReport, 21);
    sViewsWithIds.put(R.id.layoutReportIcon, 22);
    sViewsWithIds.put(R.id.layoutPolicy, 23);
    sViewsWithIds.put(R.id.layoutPolicyIcon, 24);
    sViewsWithIds.put(R.id.layoutRateUs, 25);
    sViewsWithIds.put(R.id.layoutRateUsIcon, 26);
    sViewsWithIds.put(R.id.layoutAppVersion, 27);
    sViewsWithIds.put(R.id.layoutAppVersionIcon, 28);
    sViewsWithIds.put(R.id.layoutLogout, 29);
    sViewsWithIds.put(R.id.layoutLogoutIcon, 30);
  }

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView versionText;

  /**
   * The bits are 0x1 for the stats handler, 0x2 for the follower handler, 0x4 for the settings
   * handler and 0x8 for a full refresh. The value -1 sets all of them, so the first pass runs
   * every group.
   */
  public long mDirtyFlags = -1L;

  public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
  }

  /**
   * The superclass receives the views in the exact slot order of its parameters. Only versionText
   * in slot 9 is kept here, and the root in slot 0 only has its tag cleared.
   */
  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.RelativeLayout) bindings[27]
    , (android.widget.RelativeLayout) bindings[28], (android.widget.RelativeLayout) bindings[29], (android.widget.RelativeLayout) bindings[30], (android.widget.RelativeLayout) bindings[19]
    , (android.widget.RelativeLayout) bindings[20], (android.widget.RelativeLayout) bindings[12], (android.widget.RelativeLayout) bindings[14], (android.widget.RelativeLayout) bindings[13]
    , (android.widget.RelativeLayout) bindings[23], (android.widget.RelativeLayout) bindings[24], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[10]
    , (android.widget.RelativeLayout) bindings[25], (android.widget.RelativeLayout) bindings[26], (android.widget.RelativeLayout) bindings[21], (android.widget.RelativeLayout) bindings[22]
    , (android.widget.RelativeLayout) bindings[18], (android.widget.RelativeLayout) bindings[17], (android.widget.RelativeLayout) bindings[15], (android.widget.RelativeLayout) bindings[16]
    , (android.widget.RelativeLayout) bindings[4], (android.widget.Switch) bindings[6], (android.widget.Switch) bindings[8], (android.widget.Switch) bindings[7]
    , (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    this.arrowView.setTag(null);
    this.premiumLayout.setTag(null);
    this.syncLayout.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.versionText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
    this.versionText.setTag(null);
    this.notifySwitch.setTag(null);
    this.blockSwitch.setTag(null);
    this.muteSwitch.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final SyncInfoViewState statsHandler = mStatsHandler;
    final SettingsViewState followerHandler = mFollowerHandler;
    final SettingsPremiumViewState settingsHandler = mSettingsHandler;

    // With a null stats handler the sync row stays 0, which is View.VISIBLE, and titleText
    // receives null.
    int statsHandlerStateEqualsLoadingViewVisibility = 0;
    java.lang.String headerVersionName = null;
    java.lang.String statsHandlerStateEqualsLoadingSyncingPercentSyncPageLastSync = null;
    boolean isBlockedNotifications = false;
    boolean isUnfollowNotifications = false;
    boolean isGainedNotifications = false;
    int settingsHandlerIsPremiumViewVisibility = 0;
    java.lang.String descriptionHeaderDescriptionText = null;
    java.lang.String headerProfilePic = null;

    // Each mask pairs one handler bit with the full-refresh bit: 9 is 0x1|0x8, 10 is 0x2|0x8 and
    // 12 is 0x4|0x8. For example, setFollowerHandler sets only 0x2, so only the blocks guarded by
    // 10 run, and the sync row and premium layout keep their current values.
    if ((dirtyFlags & 9L) != 0) {
      if (statsHandler != null) {
        // Hidden while syncing
        statsHandlerStateEqualsLoadingViewVisibility = statsHandler.getState() == Status.LOADING ? View.GONE : View.VISIBLE;

        Context context = getRoot().getContext();
        // While loading, the title shows the syncing_percent string. Otherwise it shows
        // lastSyncTime as turned into text by String.valueOf.
        if (statsHandler.getState() == Status.LOADING) {
          statsHandlerStateEqualsLoadingSyncingPercentSyncPageLastSync = context.getString(R.string.syncing_percent);
        } else {
          statsHandlerStateEqualsLoadingSyncingPercentSyncPageLastSync = String.valueOf(statsHandler.lastSyncTime);
        }
      }
    }
    if ((dirtyFlags & 10L) != 0) {
      if (followerHandler != null) {
        // A non-null follower handler must supply a non-null settingsData and self-info entity,
        // since both are read directly.
        SettingsData settingsData = followerHandler.settingsData;
        isUnfollowNotifications = settingsData.isUnfollowNotificationsEnabled;
        isBlockedNotifications = settingsData.isBlockedNotificationsEnabled;
        isGainedNotifications = settingsData.isGainedNotificationsEnabled;

        // Full name, else user name, once the profile has loaded
        descriptionHeaderDescriptionText = "";
        // Ordinal 0 is the only status that fills the name. Ordinals 1 and 2 leave it empty, and
        // any other ordinal throws NoWhenBranchMatchedException. In case 0 the entity's data is
        // read directly and must be non-null. A null fullName with a username present shows the
        // username, and if both are null the text stays empty.
        switch (followerHandler.getSelfInfoEntity().status.ordinal()) {
          case 0: {
            String name = followerHandler.getSelfInfoEntity().data.fullName;
            if (name == null) {
              name = followerHandler.getSelfInfoEntity().data.username;
              if (name != null) {
                descriptionHeaderDescriptionText = name;
              }
            } else {
              descriptionHeaderDescriptionText = name;
            }
            break;
          }
          case 1:
          case 2:
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }

        SelfInfo selfInfo = followerHandler.getSelfInfoEntity().data;
        // Unlike the name, the avatar URL allows null data; in that case loadImage gets a null URL
        // along with the placeholder drawable.
        headerProfilePic = selfInfo == null ? null : selfInfo.profilePicUrl;
        // The version text is only set here, so with a null follower handler versionText receives
        // null whenever this group runs.
        headerVersionName = "1.5.16";
      }
    }
    if ((dirtyFlags & 12L) != 0) {
      if (settingsHandler != null) {
        // A premium user hides the premium layout. With a null settings handler the value stays 0,
        // which is View.VISIBLE.
        settingsHandlerIsPremiumViewVisibility = settingsHandler.isPremium() ? View.GONE : View.VISIBLE;
      }
    }

    if ((dirtyFlags & 10L) != 0) {
      ImageBindingAdapters.loadImage(this.arrowView, headerProfilePic, AppCompatResources.getDrawable(this.arrowView.getContext(), R.drawable.ic_placeholder_profile_pic), true, null);
      TextViewSetter.setTextIfChanged(this.versionText, headerVersionName);
      // notifySwitch takes the gained setting, blockSwitch the blocked setting and muteSwitch the
      // unfollow setting.
      CompoundButtonBindingAdapter.setChecked(this.notifySwitch, isGainedNotifications);
      CompoundButtonBindingAdapter.setChecked(this.blockSwitch, isBlockedNotifications);
      CompoundButtonBindingAdapter.setChecked(this.muteSwitch, isUnfollowNotifications);
      TextViewSetter.setTextIfChanged(this.descriptionText, descriptionHeaderDescriptionText);
    }
    if ((dirtyFlags & 12L) != 0) {
      this.premiumLayout.setVisibility(settingsHandlerIsPremiumViewVisibility);
    }
    if ((dirtyFlags & 9L) != 0) {
      this.syncLayout.setVisibility(statsHandlerStateEqualsLoadingViewVisibility);
      TextViewSetter.setTextIfChanged(this.titleText, statsHandlerStateEqualsLoadingSyncingPercentSyncPageLastSync);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 12, 17 and 9 route to the stats, follower and settings setters, and each setter casts
    // the value to its own type. Any other id returns false.
    if (12 == variableId) {
      setStatsHandler((SyncInfoViewState) variable);
    } else if (17 == variableId) {
      setFollowerHandler((SettingsViewState) variable);
    } else if (9 == variableId) {
      setSettingsHandler((SettingsPremiumViewState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatsHandler(@Nullable SyncInfoViewState StatsHandler) {
    this.mStatsHandler = StatsHandler;
    // Each setter ORs in only its own bit, so bits already set by other setters stay pending for
    // the next pass. It then notifies with the same id that setVariable maps to it and requests a
    // rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setFollowerHandler(@Nullable SettingsViewState FollowerHandler) {
    this.mFollowerHandler = FollowerHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setSettingsHandler(@Nullable SettingsPremiumViewState SettingsHandler) {
    this.mSettingsHandler = SettingsHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment replaces any pending handler bits. This is harmless because 0x8 is part of all
      // three masks.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change, so only the three setters and invalidateAll trigger
    // rebinding.
    return false;
  }
}
