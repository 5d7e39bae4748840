/*
 * Handles a tap on one of the analyze screen's entries, and the type fixed at construction picks
 * the action. Most branches first report an analytics event and then ask the host fragment to
 * navigate to a new screen. Many of them pass a state enum in a Bundle so that one list or detail
 * fragment can show different data. Type 2 and types 5 and 6 read current state from the host's
 * AnalyzeViewModel and do nothing when that state is missing. Every branch ends in return, so one
 * click runs exactly one action.
 */
package analyze;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.ContentEventType;
import app.analytics.InReportsAnalytics;
import app.click.BaseFragment;
import app.pritavik.ui.PritaVikDetailFragment;
import app.friendship.FriendshipListFragment;
import app.friendship.MyFriendshipState;
import app.zalsanex.ZalsaNexFragment;
import app.notify.storystalked.NotifyStoryRenravioFragment;
import app.resource.Resource;
import app.selfinfo2.SelfInfo;
import app.torvabex.CoreAnalyticMetaData;
import app.userprofile.UserProfileFragment;
import database.PritaVik;
import profileviewer.ProfileViewerFragment;
import fenmetro.FenmeTroFragment;

import com.talmetec.inreports.data.remote.config.model.PromoCardRemoteConfigItem;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionClickListener implements View.OnClickListener {
  /**
   * Types 0 to 14 have their own branches; any other value, such as -1 or 15, runs the default
   * branch.
   */
  public final int type; // selects the action performed on click
  /**
   * Host fragment whose view model supplies state and whose navigateToFragment performs every
   * screen change.
   */
  public final AnalyzeFragment fragment;

  @Override
  public final void onClick(View view) {

    // Every analytics event sent from this listener is wrapped with this SELECT_CONTENT type and
    // an empty string as its second argument.
    ContentEventType contentEventType = ContentEventType.SELECT_CONTENT;

    // Shared by the branches that pass arguments, but each of them assigns a fresh Bundle, so no
    // values carry over between clicks.
    Bundle bundle;
    switch(this.type) {
      // Type 0 reports analyze_clicked with item PROFILE_VIEWERS, then opens ProfileViewerFragment
      // with no arguments.
      case 0: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        // Throws if the stored host is null, before any event is sent or navigation tried.
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, 1);
        analyticsEvent.params.put("event_name", "analyze_clicked");
        analyticsEvent.params.put("item_id", "PROFILE_VIEWERS");
        // Reporting happens before navigation, so the event is already sent even if the screen
        // change that follows fails.
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", analyticsEvent, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);
        // A new fragment instance is built on every click, so each tap opens a fresh screen.
        fragment2.navigateToFragment(new ProfileViewerFragment());
        return;
      }
      // Type 1 sends no analytics and opens the friendship list in ALL_FOLLOWING mode.
      case 1: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        MyFriendshipState friendshipState = MyFriendshipState.ALL_FOLLOWING;
        Fragment baseFragment = new FriendshipListFragment();
        bundle = new Bundle();
        // The enum is stored as a Serializable, so the list fragment has to read it back under the
        // same KEY_BUNDLE_FRIENDSHIP_STATE key and cast it to MyFriendshipState.
        bundle.putSerializable("KEY_BUNDLE_FRIENDSHIP_STATE", friendshipState);
        baseFragment.setArguments(bundle);
        fragment2.navigateToFragment(baseFragment);
        return;
      }
      // Type 2 opens the signed-in user's own profile and takes its id from the header state held
      // by the view model.
      case 2: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        final AnalyzeHeaderViewState analyzeHeaderViewState = ((AnalyzeViewModel)
            fragment2.getViewModel2()).userListState.getValue();

        SelfInfo selfInfoData;
        String userId = null;
        // The id is reached through four nullable links: header state, its metadata, the self-info
        // resource and that resource's data. Any null link leaves userId null.
        if (analyzeHeaderViewState != null) {
          CoreAnalyticMetaData coreAnalyticMetaData = analyzeHeaderViewState.coreAnalyticMetaData;
          Resource selfInfo = null;
          if (coreAnalyticMetaData != null) {
            selfInfo = coreAnalyticMetaData.selfUserInfoResource;
          }
          // The resource's data is cast to SelfInfo, and its pk is used as the user id.
          if (selfInfo != null && (selfInfoData = ((SelfInfo)selfInfo.data)) != null) {
            userId = selfInfoData.pk;
          }
        }

        // With no id the click does nothing: no event is sent and no screen opens.
        if (userId != null) {
          AnalyticsEvent event1 = new AnalyticsEvent(null, 1);
          event1.params.put("event_name", "header_avatar_clicked");
          event1.params.put("item_id", "true");
          AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event1, null);
          InReportsAnalytics.INSTANCE.report(eventWrapper);

          Fragment baseFragement = new UserProfileFragment();
          bundle = new Bundle();
          // UserProfileFragment receives the id as a string under KEY_BUNDLE_USER_ID.
          bundle.putString("KEY_BUNDLE_USER_ID", userId);
          baseFragement.setArguments(bundle);
          fragment2.navigateToFragment(baseFragement);
          return;
        } else {
          return;
        }
      }
      // Type 3 reports item SECRET_LIST and opens ZalsaNexFragment with an empty argument Bundle.
      case 3: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent event1 = new AnalyticsEvent(null, 1);
        event1.params.put("event_name", "analyze_clicked");
        event1.params.put("item_id", "SECRET_LIST");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event1, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        Objects.requireNonNull(ZalsaNexFragment.Companion);
        Fragment fragement = new ZalsaNexFragment();
        fragement.setArguments(new Bundle());
        fragment2.navigateToFragment(fragement);
        return;
      }
      // Type 4 opens the same ZalsaNexFragment as type 3 but sends no analytics event.
      case 4: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Objects.requireNonNull(ZalsaNexFragment.Companion);
        Fragment fragement = new ZalsaNexFragment();
        fragement.setArguments(new Bundle());
        fragment2.navigateToFragment(fragement);
        return;
      }
      // Type 5 opens the promo card's redirection URL in whichever app handles a VIEW intent for
      // it, and sends no analytics event.
      case 5: {
        final AnalyzeFragment analyzeFragment = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(analyzeFragment, "this$0");

        PromoCardViewState promoCardViewState = ((AnalyzeViewModel)analyzeFragment.getViewModel2())
            .promoCardState.getValue();
        // Without promo state there is nothing to open, so the click is ignored. A null card or a
        // null URL is likewise skipped below.
        if (promoCardViewState == null) {
          return;
        }
        PromoCardRemoteConfigItem promoCard = promoCardViewState.promoCard;
        String urlStr = null;
        if (promoCard != null) {
          urlStr = promoCard.getPromoCardRedirectionUrl();
        }

        if (urlStr != null) {
          // The URL string is parsed into a Uri as it stands and handed to the system in a
          // standard VIEW intent.
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlStr));
          // requireActivity throws IllegalStateException if the fragment is no longer attached to
          // an activity.
          analyzeFragment.requireActivity().startActivity(intent);
        }
        return;
      }
      // Type 6 runs the same steps as type 5: it reads the current promo card and, when the card
      // has a redirection URL, launches a VIEW intent for it.
      case 6: {
        final AnalyzeFragment analyzeFragment = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(analyzeFragment, "this$0");
        PromoCardViewState viewState1 = ((AnalyzeViewModel)analyzeFragment.getViewModel2())
            .promoCardState.getValue();
        if (viewState1 == null) {
          return;
        }
        PromoCardRemoteConfigItem promoCard2 = viewState1.promoCard;
        String urlStr2 = null;
        if (promoCard2 != null) {
          urlStr2 = promoCard2.getPromoCardRedirectionUrl();
        }
        if (urlStr2 != null) {
          Intent it = new Intent("android.intent.action.VIEW", Uri.parse(urlStr2));
          analyzeFragment.requireActivity().startActivity(it);
        }
        return;
      }
      // Type 7 reports item STORY_STALKERS and opens FenmeTroFragment without arguments.
      case 7: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent event3 = new AnalyticsEvent(null, 1);
        event3.params.put("event_name", "analyze_clicked");
        event3.params.put("item_id", "STORY_STALKERS");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event3, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        fragment2.navigateToFragment(new FenmeTroFragment());
        return;
      }
      // Reports NOTIFY_ME_STORY_RENRAVIO, then opens its screen.
      case 8: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent event4 = new AnalyticsEvent(null, 1);
        event4.params.put("event_name", "analyze_clicked");
        event4.params.put("item_id", "NOTIFY_ME_STORY_RENRAVIO");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event4, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        Objects.requireNonNull(NotifyStoryRenravioFragment.Companion);
        fragment2.navigateToFragment(new NotifyStoryRenravioFragment());
        return;
      }
      // Types 9, 10 and 13 share PritaVikDetailFragment and are told apart by the PritaVik value
      // under KEY_BUNDLE_FOLLOWER_STATE. Type 9 passes GAINED after reporting GAINED_FOLLOWERS.
      case 9: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");

        AnalyticsEvent event7 = new AnalyticsEvent(null, 1);
        event7.params.put("event_name", "analyze_clicked");
        event7.params.put("item_id", "GAINED_FOLLOWERS");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event7, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        PritaVik pritaVik = PritaVik.GAINED;
        Fragment baseFragment4 = new PritaVikDetailFragment();
        bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_FOLLOWER_STATE", pritaVik);
        baseFragment4.setArguments(bundle);
        fragment2.navigateToFragment(baseFragment4);
        return;
      }
      // Type 10 reports LOST_FOLLOWERS and opens the detail screen with PritaVik.LOST.
      case 10: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent event8 = new AnalyticsEvent(null, 1);
        event8.params.put("event_name", "analyze_clicked");
        event8.params.put("item_id", "LOST_FOLLOWERS");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event8, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        PritaVik pritaVik2 = PritaVik.LOST;
        Fragment baseFragment5 = new PritaVikDetailFragment();
        bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_FOLLOWER_STATE", pritaVik2);
        baseFragment5.setArguments(bundle);
        fragment2.navigateToFragment(baseFragment5);
        return;
      }
      // Types 11, 12 and 14 open FriendshipListFragment like type 1 and the default do, but they
      // report an event first. Type 11 passes I_AM_NOT_FOLLOWING_BACK after reporting
      // I_AM_NOT_FOLLOW_BACK.
      case 11: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent event9 = new AnalyticsEvent(null, 1);
        event9.params.put("event_name", "analyze_clicked");
        event9.params.put("item_id", "I_AM_NOT_FOLLOW_BACK");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event9, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        MyFriendshipState notFollowingBack =
            MyFriendshipState.I_AM_NOT_FOLLOWING_BACK;

        Fragment friendList = new FriendshipListFragment();
        bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_FRIENDSHIP_STATE", notFollowingBack);
        friendList.setArguments(bundle);
        fragment2.navigateToFragment(friendList);
        return;
      }
      // Type 12 reports NOT_FOLLOW_ME_BACK and opens the list with NOT_FOLLOWING_ME_BACK.
      case 12: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent event10 = new AnalyticsEvent(null, 1);
        event10.params.put("event_name", "analyze_clicked");
        event10.params.put("item_id", "NOT_FOLLOW_ME_BACK");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event10, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        MyFriendshipState notFollowingMeBack = MyFriendshipState.NOT_FOLLOWING_ME_BACK;
        Fragment baseFragment7 = new FriendshipListFragment();
        bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_FRIENDSHIP_STATE", notFollowingMeBack);
        baseFragment7.setArguments(bundle);
        fragment2.navigateToFragment(baseFragment7);
        return;
      }
      // Type 13 reports BLOCKED_ME and passes PritaVik.BLOCKED_ME to the detail screen.
      case 13: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent event1 = new AnalyticsEvent(null, 1);
        event1.params.put("event_name", "analyze_clicked");
        event1.params.put("item_id", "BLOCKED_ME");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event1, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        PritaVik blockedMe =
            PritaVik.BLOCKED_ME;
        Fragment baseFragment8 = new PritaVikDetailFragment();
        bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_FOLLOWER_STATE", blockedMe);
        baseFragment8.setArguments(bundle);
        fragment2.navigateToFragment(baseFragment8);
        return;
      }
      // Type 14 reports item FOLLOW_UP and opens the friendship list in FOLLOWING_EACH mode.
      case 14: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AnalyticsEvent event2 = new AnalyticsEvent(null, 1);
        event2.params.put("event_name", "analyze_clicked");
        event2.params.put("item_id", "FOLLOW_UP");
        AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(contentEventType, "", event2, null);
        InReportsAnalytics.INSTANCE.report(eventWrapper);

        MyFriendshipState followEachList = MyFriendshipState.FOLLOWING_EACH;
        Fragment friendshipListFragment = new FriendshipListFragment();
        bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_FRIENDSHIP_STATE", followEachList);
        friendshipListFragment.setArguments(bundle);
        fragment2.navigateToFragment(friendshipListFragment);
        return;
      }
      // Any type outside 0 to 14, for example 15, opens the friendship list in ALL_FOLLOWER mode
      // without an analytics event.
      default: {
        final BaseFragment fragment2 = this.fragment;
        int i2 = AnalyzeFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        MyFriendshipState allFollowers = MyFriendshipState.ALL_FOLLOWER;
        Fragment baseFragment2 = new FriendshipListFragment();
        bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_FRIENDSHIP_STATE", allFollowers);
        baseFragment2.setArguments(bundle);
        fragment2.navigateToFragment(baseFragment2);
        return;
      }

    }
  }

  /**
   * Stores the action type and the host. The switch has only a default branch, so the host is
   * assigned for every type.
   */
  public ProfileActionClickListener(AnalyzeFragment fragment, int type) {
    this.type = type;
    switch (type) {
      default:
        this.fragment = fragment;
    }
  }

}
