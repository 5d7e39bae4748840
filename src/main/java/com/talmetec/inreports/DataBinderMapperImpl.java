/*
 * Resolves an Android layout resource id plus an inflated root view to the generated data binding
 * class for that layout, for use by the androidx data binding runtime. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP once at class load, turning each of 78 layout resource ids into a
 * small index from 1 to 78. Every lookup method first translates through that table, and an index
 * of 0 means the layout is not handled here. getDataBinder switches on the index, checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching binding.
 * getLayoutId runs the other way, from such a tag string back to a resource id, and
 * collectDependencies names the library mapper that covers layouts outside this table.
 */
package com.talmetec.inreports;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentActiveTorvaBexBindingImpl;
import app.binding.FollowersStatsBinding;
import app.binding.ArchiveStoryCoverBinding;
import app.binding.AuthWalkThroughBinding;
import app.binding.TorviLioBindingImpl;
import app.binding.SharingTimeBinding;
import app.binding.CardTextBinding;
import app.binding.CardTextBinding2;
import app.binding.DownloadProgressBinding;
import app.binding.FollowerListBinding;
import app.binding.FollowItemBinding;
import app.binding.FriendshipListBindingImpl;
import app.binding.ProfileHeaderBinding;
import app.binding.LikerItemBinding;
import app.binding.ItemCardBindingImpl;
import app.binding.ItemHeaderBinding;
import app.binding.ItemStoryImageBinding;
import app.binding.PopularPostBindingImpl;
import app.binding.LikedPostsBinding;
import app.binding.LoadingCardBinding;
import app.binding.LoadingProfileBinding;
import app.binding.LoginBinding;
import app.binding.BottomNavBinding;
import app.binding.MessageBinding;
import app.binding.MediaDetailBinding;
import app.binding.FragmentNotifyMeStoryRenravioBindingImpl;
import app.binding.PeopleBinding;
import app.binding.PhotoViewBinding;
import app.binding.PlayerViewBinding;
import app.binding.PopularTabsBindingImpl;
import app.binding.ProfileAvatarBinding;
import app.binding.ProfileHighlightsBinding;
import app.binding.ProfileStatsBindingImpl;
import app.binding.StoryProfileBinding;
import app.binding.PromoCardBinding2;
import app.binding.PromoCardBindingImpl;
import app.binding.SubscriptionPlanBinding;
import app.binding.SubscriptionProductsBinding;
import app.binding.PurchaseBinding;
import app.binding.PurchaseBinding2;
import app.binding.PurchaseBinding3;
import app.binding.PurchaseShimmerBinding;
import app.binding.RateUsDialogBinding;
import app.binding.SearchBinding;
import app.binding.ProfileHeaderBinding2;
import app.binding.SearchResultsBindingImpl;
import app.binding.FollowItemBinding2;
import app.binding.ProfileItemBinding;
import app.binding.SecretProfileViewBinding;
import app.binding.AvatarImageBinding;
import app.binding.SecretsBinding;
import app.binding.SecretsBinding2;
import app.binding.SessionExpiredDialogBinding;
import app.binding.SettingsBinding;
import app.binding.ShimmerHeaderBinding;
import app.binding.StalkerSearchBinding;
import app.binding.StoriesFragmentBinding;
import app.binding.StoriesTabsBindingImpl;
import app.binding.StoryEmptyBinding;
import app.binding.ProfileHeaderBinding3;
import app.binding.TormeVexBinding;
import app.binding.HighlightCoverBinding;
import app.binding.StoryImageBinding;
import app.binding.ProgressLayoutBinding;
import app.binding.StoryInsightsBinding;
import app.binding.StoryItemBinding;
import app.binding.StoryPlayerBinding;
import app.binding.StalkerItemBinding;
import app.binding.UserInfoBinding;
import app.binding.UserItemBinding;
import app.binding.TorvaBexBinding;
import app.binding.TitleSubtitleBinding;
import app.binding.LikerAltItemBinding;
import app.binding.DalnoTecBinding;
import app.binding.UserInfoBindingImpl;
import app.binding.UserBinding;
import app.binding.UserItemBinding2;
import app.binding.MediaPostBinding;

/**
 * The mapper has no instance fields; every method reads only its arguments and the static lookup
 * table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run without gaps from 1 to 78, one per layout. 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, so an absent layout id cannot be confused with
   * a real index. Adding a layout needs three edits that must agree: a new constant here, a put in
   * the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAUTHWEBVIEW = 1;

  private static final int LAYOUT_ACTIVITYINITIALANALYZE = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_DIALOGADDNEWSECRET = 4;

  private static final int LAYOUT_DIALOGADDSTORYSTALKER = 5;

  private static final int LAYOUT_DIALOGBASICACTIONBOTTOM = 6;

  private static final int LAYOUT_DIALOGBOTTOMBECOMEPRO = 7;

  private static final int LAYOUT_DIALOGDOWNLOADING = 8;

  private static final int LAYOUT_DIALOGENABLEWORKER = 9;

  private static final int LAYOUT_DIALOGFORCEREDIRECTION = 10;

  private static final int LAYOUT_DIALOGRATEUS = 11;

  private static final int LAYOUT_DIALOGSESSIONEXPIRED = 12;

  private static final int LAYOUT_FRAGMENTACTIVESTORYDETAIL = 13;

  private static final int LAYOUT_FRAGMENTACTIVESTORYVIEWERS = 14;

  private static final int LAYOUT_FRAGMENTANALYZE = 15;

  private static final int LAYOUT_FRAGMENTARCHIVEDSTORYDETAILITEM = 16;

  private static final int LAYOUT_FRAGMENTAUTHWALKTHROUGHITEM = 17;

  private static final int LAYOUT_FRAGMENTBECOMEPROPAGERITEM = 18;

  private static final int LAYOUT_FRAGMENTBESTSHARINGTIME = 19;

  private static final int LAYOUT_FRAGMENTFOLLOWERSTATEDETAIL = 20;

  private static final int LAYOUT_FRAGMENTFRIENDSHIPLIST = 21;

  private static final int LAYOUT_FRAGMENTGHOSTFOLLOWERS = 22;

  private static final int LAYOUT_FRAGMENTINSIGHTS = 23;

  private static final int LAYOUT_FRAGMENTMEDIADETAILVIEWPAGER = 24;

  private static final int LAYOUT_FRAGMENTMYSECRETDETAIL = 25;

  private static final int LAYOUT_FRAGMENTMYSECRETS = 26;

  private static final int LAYOUT_FRAGMENTNOTIFYMESTORYSTALKED = 27;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 28;

  private static final int LAYOUT_FRAGMENTPOPULAR = 29;

  private static final int LAYOUT_FRAGMENTPOPULARVIEWPAGER = 30;

  private static final int LAYOUT_FRAGMENTPROFILEVIEWER = 31;

  private static final int LAYOUT_FRAGMENTSEARCH = 32;

  private static final int LAYOUT_FRAGMENTSETTINGS = 33;

  private static final int LAYOUT_FRAGMENTSTORIESVIEWPAGER = 34;

  private static final int LAYOUT_FRAGMENTSTORY = 35;

  private static final int LAYOUT_FRAGMENTSTORYFLOW = 36;

  private static final int LAYOUT_FRAGMENTSTORYITEM = 37;

  private static final int LAYOUT_FRAGMENTSTORYSTALKERS = 38;

  private static final int LAYOUT_FRAGMENTTOPLIKERS = 39;

  private static final int LAYOUT_FRAGMENTTOPSTORYVIEWERS = 40;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 41;

  private static final int LAYOUT_FRAGMENTVIDEOPREVIEW = 42;

  /**
   * Indices 43 to 46 are the include_ layouts. They get an index, a table entry and a case exactly
   * like full screens, so an included layout is resolved through the same path.
   */
  private static final int LAYOUT_INCLUDEAPPPROMOTIONCARD = 43;

  private static final int LAYOUT_INCLUDEINFOCARDERROR = 44;

  private static final int LAYOUT_INCLUDEINFOCARDLOADING = 45;

  private static final int LAYOUT_INCLUDEINFOCARDSUCCESS = 46;

  private static final int LAYOUT_ITEMACTIVESTORYDETAIL = 47;

  private static final int LAYOUT_ITEMACTIVESTORYLIST = 48;

  private static final int LAYOUT_ITEMADDNEWSECRET = 49;

  private static final int LAYOUT_ITEMADDNEWSTORYSTALKER = 50;

  private static final int LAYOUT_ITEMARCHIVEDSTORYLIST = 51;

  private static final int LAYOUT_ITEMBESTSHARINGTIME = 52;

  private static final int LAYOUT_ITEMFOLLOWERSTATEDETAIL = 53;

  private static final int LAYOUT_ITEMFRIENDSHIPUSERLIST = 54;

  private static final int LAYOUT_ITEMGHOSTFOLLOWERS = 55;

  private static final int LAYOUT_ITEMLIKEDPOST = 56;

  private static final int LAYOUT_ITEMMYSECRETVIEWEDMYSTORY = 57;

  private static final int LAYOUT_ITEMMYSECRETS = 58;

  private static final int LAYOUT_ITEMNOTIFYSTORYSTALKED = 59;

  private static final int LAYOUT_ITEMPROUSERAVATAR = 60;

  private static final int LAYOUT_ITEMPROFILEVIEWER = 61;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 62;

  private static final int LAYOUT_ITEMSEARCHUSERFRAGMENT = 63;

  private static final int LAYOUT_ITEMSTORYFEED = 64;

  private static final int LAYOUT_ITEMSTORYHIGHLIGHT = 65;

  private static final int LAYOUT_ITEMSTORYSTALKERS = 66;

  private static final int LAYOUT_ITEMSTORYVIEWERUSER = 67;

  private static final int LAYOUT_ITEMTOPLIKERS = 68;

  private static final int LAYOUT_ITEMTOPSTORYVIEWERS = 69;

  private static final int LAYOUT_ITEMUSERPROFILEPOST = 70;

  private static final int LAYOUT_LAYOUTANALYZE = 71;

  private static final int LAYOUT_LAYOUTPROFILE = 72;

  private static final int LAYOUT_MAINACTIVITY = 73;

  private static final int LAYOUT_MAINFRAGMENT = 74;

  private static final int LAYOUT_VIEWITEMSTORYINDICATOR = 75;

  private static final int LAYOUT_VIEWPEOPLE = 76;

  private static final int LAYOUT_VIEWPURCHASABLEPRODUCTLIST = 77;

  /**
   * The highest index, 78, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP, so the
   * table is sized for every entry the static block puts.
   */
  private static final int LAYOUT_VIEWPURCHASABLEPRODUCTLISTITEM = 78;

  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Keys are the R.layout resource ids and values are the local indices above. Only the pairing
    // matters, so the order of these puts has no effect. If the same resource id were put twice,
    // only the last index would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_webview, LAYOUT_ACTIVITYAUTHWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initial_analyze, LAYOUT_ACTIVITYINITIALANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_new_secret, LAYOUT_DIALOGADDNEWSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_story_stalker, LAYOUT_DIALOGADDSTORYSTALKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basic_action_bottom, LAYOUT_DIALOGBASICACTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_become_pro, LAYOUT_DIALOGBOTTOMBECOMEPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_downloading, LAYOUT_DIALOGDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enable_worker, LAYOUT_DIALOGENABLEWORKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_force_redirection, LAYOUT_DIALOGFORCEREDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_session_expired, LAYOUT_DIALOGSESSIONEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_story_detail, LAYOUT_FRAGMENTACTIVESTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_story_viewers, LAYOUT_FRAGMENTACTIVESTORYVIEWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analyze, LAYOUT_FRAGMENTANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archived_story_detail_item, LAYOUT_FRAGMENTARCHIVEDSTORYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_walkthrough_item, LAYOUT_FRAGMENTAUTHWALKTHROUGHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_become_pro_pager_item, LAYOUT_FRAGMENTBECOMEPROPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_best_sharing_time, LAYOUT_FRAGMENTBESTSHARINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follower_state_detail, LAYOUT_FRAGMENTFOLLOWERSTATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friendship_list, LAYOUT_FRAGMENTFRIENDSHIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ghost_followers, LAYOUT_FRAGMENTGHOSTFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insights, LAYOUT_FRAGMENTINSIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_detail_view_pager, LAYOUT_FRAGMENTMEDIADETAILVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_secret_detail, LAYOUT_FRAGMENTMYSECRETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_secrets, LAYOUT_FRAGMENTMYSECRETS);
    // The resource here is fragment_notify_me_story_renravio, while the constant carries a
    // different name. getDataBinder's case for this constant checks a tag built from the resource
    // name, so a rename must update the resource reference, this put and that case's tag string
    // together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notify_me_story_renravio, LAYOUT_FRAGMENTNOTIFYMESTORYSTALKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular, LAYOUT_FRAGMENTPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_viewpager, LAYOUT_FRAGMENTPOPULARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_viewer, LAYOUT_FRAGMENTPROFILEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories_viewpager, LAYOUT_FRAGMENTSTORIESVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_flow, LAYOUT_FRAGMENTSTORYFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_item, LAYOUT_FRAGMENTSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_stalkers, LAYOUT_FRAGMENTSTORYSTALKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_likers, LAYOUT_FRAGMENTTOPLIKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_story_viewers, LAYOUT_FRAGMENTTOPSTORYVIEWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_preview, LAYOUT_FRAGMENTVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_app_promotion_card, LAYOUT_INCLUDEAPPPROMOTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_info_card_error, LAYOUT_INCLUDEINFOCARDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_info_card_loading, LAYOUT_INCLUDEINFOCARDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_info_card_success, LAYOUT_INCLUDEINFOCARDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_story_detail, LAYOUT_ITEMACTIVESTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_active_story_list, LAYOUT_ITEMACTIVESTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_new_secret, LAYOUT_ITEMADDNEWSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_new_story_stalker, LAYOUT_ITEMADDNEWSTORYSTALKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archived_story_list, LAYOUT_ITEMARCHIVEDSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_best_sharing_time, LAYOUT_ITEMBESTSHARINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follower_state_detail, LAYOUT_ITEMFOLLOWERSTATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friendship_user_list, LAYOUT_ITEMFRIENDSHIPUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ghost_followers, LAYOUT_ITEMGHOSTFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liked_post, LAYOUT_ITEMLIKEDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_secret_viewed_my_story, LAYOUT_ITEMMYSECRETVIEWEDMYSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_secrets, LAYOUT_ITEMMYSECRETS);
    // As with the fragment above, the resource item_notify_story_renravio and its constant have
    // different names. The matching case checks the tag built from the resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notify_story_renravio, LAYOUT_ITEMNOTIFYSTORYSTALKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pro_user_avatar, LAYOUT_ITEMPROUSERAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_viewer, LAYOUT_ITEMPROFILEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user_fragment, LAYOUT_ITEMSEARCHUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_feed, LAYOUT_ITEMSTORYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_highlight, LAYOUT_ITEMSTORYHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_stalkers, LAYOUT_ITEMSTORYSTALKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_viewer_user, LAYOUT_ITEMSTORYVIEWERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_likers, LAYOUT_ITEMTOPLIKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_story_viewers, LAYOUT_ITEMTOPSTORYVIEWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile_post, LAYOUT_ITEMUSERPROFILEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_analyze, LAYOUT_LAYOUTANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile, LAYOUT_LAYOUTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_story_indicator, LAYOUT_VIEWITEMSTORYINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_people, LAYOUT_VIEWPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_purchasable_product_list, LAYOUT_VIEWPURCHASABLEPRODUCTLIST);
    // After this last put the table holds 78 entries. getLayoutId treats a resource id as handled
    // only if it was put in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_purchasable_product_list_item, LAYOUT_VIEWPURCHASABLEPRODUCTLISTITEM);
  }

  /**
   * Returns a new single-element list on each call, holding the mapper from
   * androidx.databinding.library.baseAdapters. The data binding runtime merges dependency mappers,
   * so layouts not listed in this class's table can still be resolved. The list's capacity of 1
   * matches its one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id and the root view inflated from it into a binding object. The id is
   * first translated to a local index; a positive index means this class owns the layout, and the
   * root view's tag must then equal that layout's exact string or an exception is thrown. For an
   * id not in the table it returns null without reading the view, so a merging mapper can try the
   * next one. Example: R.layout.fragment_search maps to 32, the switch reaches
   * LAYOUT_FRAGMENTSEARCH, and a tag of "layout/fragment_search_0" yields a new SearchBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id not put in the static block, including 0 or negative
    // ids, so the positive check below separates handled layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here, so views from other
      // mappers' layouts are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A null tag is reported with a RuntimeException rather than a null return. A caller
      // therefore cannot mistake an untagged view of a handled layout for a layout this mapper
      // does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 78 indices has its own case, so every positive index from the table is
      // matched. A case either returns a binding or throws; none falls through to the next case or
      // to the final return.
      switch(localizedLayoutId) {
        // Example trace: resource activity_auth_webview maps to 1. A tag
        // "layout/activity_auth_webview_0" gives a new AuthWalkThroughBinding, while any other
        // non-null tag reaches the throw below with that tag in its message.
        case  LAYOUT_ACTIVITYAUTHWEBVIEW: {
          // equals is called on the string literal, not on the tag. A tag that is not a String,
          // such as an Integer, simply fails the match and reaches the throw instead of causing a
          // ClassCastException. Every case uses this same form.
          if ("layout/activity_auth_webview_0".equals(tag)) {
            return new AuthWalkThroughBinding(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, so the tag object's toString shows what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_auth_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINITIALANALYZE: {
          if ("layout/activity_initial_analyze_0".equals(tag)) {
            return new LoadingProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_initial_analyze is invalid. Received: " + tag);
        }
        // Index 3, activity_splash. As in every case the tag must end in _0, so a view tagged with
        // the same layout name but any other suffix is rejected.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Index 4, dialog_add_new_secret. The SearchResultsBindingImpl constructor receives the
        // same component and view passed into this method; nothing here inflates or replaces the
        // view.
        case  LAYOUT_DIALOGADDNEWSECRET: {
          if ("layout/dialog_add_new_secret_0".equals(tag)) {
            return new SearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_new_secret is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDSTORYSTALKER: {
          if ("layout/dialog_add_story_stalker_0".equals(tag)) {
            return new StalkerSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_story_stalker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASICACTIONBOTTOM: {
          if ("layout/dialog_basic_action_bottom_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basic_action_bottom is invalid. Received: " + tag);
        }
        // As in every case, the class constructed here is chosen by the local index alone. The tag
        // check only guards against a view whose tag belongs to a different layout from the id the
        // caller passed.
        case  LAYOUT_DIALOGBOTTOMBECOMEPRO: {
          if ("layout/dialog_bottom_become_pro_0".equals(tag)) {
            return new TorviLioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_become_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADING: {
          if ("layout/dialog_downloading_0".equals(tag)) {
            return new DownloadProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENABLEWORKER: {
          if ("layout/dialog_enable_worker_0".equals(tag)) {
            return new StoryEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enable_worker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORCEREDIRECTION: {
          if ("layout/dialog_force_redirection_0".equals(tag)) {
            return new PromoCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_force_redirection is invalid. Received: " + tag);
        }
        // The rate-us and session-expired dialogs map to RateUsDialogBinding and
        // SessionExpiredDialogBinding. Each call constructs a new object, so binding the same view
        // twice yields two separate binding instances.
        case  LAYOUT_DIALOGRATEUS: {
          if ("layout/dialog_rate_us_0".equals(tag)) {
            return new RateUsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSESSIONEXPIRED: {
          if ("layout/dialog_session_expired_0".equals(tag)) {
            return new SessionExpiredDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_session_expired is invalid. Received: " + tag);
        }
        // Indices 13 and 14 are two fragment layouts resolved to TorvaBexBinding and
        // FragmentActiveTorvaBexBindingImpl respectively. Changing either layout's binding class
        // means editing only its own case.
        case  LAYOUT_FRAGMENTACTIVESTORYDETAIL: {
          if ("layout/fragment_active_story_detail_0".equals(tag)) {
            return new TorvaBexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVESTORYVIEWERS: {
          if ("layout/fragment_active_story_viewers_0".equals(tag)) {
            return new FragmentActiveTorvaBexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_story_viewers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYZE: {
          if ("layout/fragment_analyze_0".equals(tag)) {
            return new SecretsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHIVEDSTORYDETAILITEM: {
          if ("layout/fragment_archived_story_detail_item_0".equals(tag)) {
            return new StoryPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archived_story_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHWALKTHROUGHITEM: {
          if ("layout/fragment_auth_walkthrough_item_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_walkthrough_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBECOMEPROPAGERITEM: {
          if ("layout/fragment_become_pro_pager_item_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_become_pro_pager_item is invalid. Received: " + tag);
        }
        // Index 19, fragment_best_sharing_time, yields a DalnoTecBinding, while the row layout
        // item_best_sharing_time at index 52 yields SharingTimeBinding. The screen and its rows
        // therefore use different binding classes.
        case  LAYOUT_FRAGMENTBESTSHARINGTIME: {
          if ("layout/fragment_best_sharing_time_0".equals(tag)) {
            return new DalnoTecBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_best_sharing_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWERSTATEDETAIL: {
          if ("layout/fragment_follower_state_detail_0".equals(tag)) {
            return new FollowerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follower_state_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDSHIPLIST: {
          if ("layout/fragment_friendship_list_0".equals(tag)) {
            return new FriendshipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friendship_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGHOSTFOLLOWERS: {
          if ("layout/fragment_ghost_followers_0".equals(tag)) {
            return new ShimmerHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ghost_followers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSIGHTS: {
          if ("layout/fragment_insights_0".equals(tag)) {
            return new StoryInsightsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insights is invalid. Received: " + tag);
        }
        // Index 24 pairs fragment_media_detail_view_pager with MediaDetailBinding. As in every
        // case, the component argument is passed through unchecked, so a null component reaches
        // the binding constructor as null.
        case  LAYOUT_FRAGMENTMEDIADETAILVIEWPAGER: {
          if ("layout/fragment_media_detail_view_pager_0".equals(tag)) {
            return new MediaDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_detail_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSECRETDETAIL: {
          if ("layout/fragment_my_secret_detail_0".equals(tag)) {
            return new SecretProfileViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_secret_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSECRETS: {
          if ("layout/fragment_my_secrets_0".equals(tag)) {
            return new SecretsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_secrets is invalid. Received: " + tag);
        }
        // This case matches the tag built from the resource name used in the static block,
        // fragment_notify_me_story_renravio, not from the constant's name.
        case  LAYOUT_FRAGMENTNOTIFYMESTORYSTALKED: {
          if ("layout/fragment_notify_me_story_renravio_0".equals(tag)) {
            return new FragmentNotifyMeStoryRenravioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notify_me_story_renravio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
          if ("layout/fragment_photo_preview_0".equals(tag)) {
            return new PhotoViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULAR: {
          if ("layout/fragment_popular_0".equals(tag)) {
            return new LikedPostsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARVIEWPAGER: {
          if ("layout/fragment_popular_viewpager_0".equals(tag)) {
            return new PopularTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_viewpager is invalid. Received: " + tag);
        }
        // Indices 31, 38, 39 and 40 (profile viewer, story stalkers, top likers and top story
        // viewers) construct PurchaseBinding2, PurchaseShimmerBinding, PurchaseBinding3 and
        // PurchaseBinding. When changing one of these screens, locate the case by its layout name
        // rather than by the binding class name.
        case  LAYOUT_FRAGMENTPROFILEVIEWER: {
          if ("layout/fragment_profile_viewer_0".equals(tag)) {
            return new PurchaseBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORIESVIEWPAGER: {
          if ("layout/fragment_stories_viewpager_0".equals(tag)) {
            return new StoriesTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORY: {
          if ("layout/fragment_story_0".equals(tag)) {
            return new StoriesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYFLOW: {
          if ("layout/fragment_story_flow_0".equals(tag)) {
            return new TormeVexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_flow is invalid. Received: " + tag);
        }
        // Indices 35, 36 and 37 are fragment_story, fragment_story_flow and fragment_story_item,
        // giving StoriesFragmentBinding, TormeVexBinding and StoryItemBinding. Each needs its own
        // distinct tag to be resolved.
        case  LAYOUT_FRAGMENTSTORYITEM: {
          if ("layout/fragment_story_item_0".equals(tag)) {
            return new StoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYSTALKERS: {
          if ("layout/fragment_story_stalkers_0".equals(tag)) {
            return new PurchaseShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_stalkers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPLIKERS: {
          if ("layout/fragment_top_likers_0".equals(tag)) {
            return new PurchaseBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_likers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPSTORYVIEWERS: {
          if ("layout/fragment_top_story_viewers_0".equals(tag)) {
            return new PurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_story_viewers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new ProfileHighlightsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPREVIEW: {
          if ("layout/fragment_video_preview_0".equals(tag)) {
            return new PlayerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_preview is invalid. Received: " + tag);
        }
        // Case 43 is the first include layout. Its root is matched by the same "layout/<name>_0"
        // tag form as a full screen, so an included card resolves through this switch like any
        // other layout.
        case  LAYOUT_INCLUDEAPPPROMOTIONCARD: {
          if ("layout/include_app_promotion_card_0".equals(tag)) {
            return new PromoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_promotion_card is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEINFOCARDERROR: {
          if ("layout/include_info_card_error_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_card_error is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEINFOCARDLOADING: {
          if ("layout/include_info_card_loading_0".equals(tag)) {
            return new LoadingCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_card_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEINFOCARDSUCCESS: {
          if ("layout/include_info_card_success_0".equals(tag)) {
            return new CardTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_info_card_success is invalid. Received: " + tag);
        }
        // Indices 47 to 70 are the item_ layouts. Each row view is resolved through the same
        // lookup and tag check, so a row must keep its root tag for its binding to be created.
        case  LAYOUT_ITEMACTIVESTORYDETAIL: {
          if ("layout/item_active_story_detail_0".equals(tag)) {
            return new ItemStoryImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVESTORYLIST: {
          if ("layout/item_active_story_list_0".equals(tag)) {
            return new StoryImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDNEWSECRET: {
          if ("layout/item_add_new_secret_0".equals(tag)) {
            return new UserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_new_secret is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDNEWSTORYSTALKER: {
          if ("layout/item_add_new_story_stalker_0".equals(tag)) {
            return new UserItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_new_story_stalker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARCHIVEDSTORYLIST: {
          if ("layout/item_archived_story_list_0".equals(tag)) {
            return new ArchiveStoryCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_archived_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBESTSHARINGTIME: {
          if ("layout/item_best_sharing_time_0".equals(tag)) {
            return new SharingTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_best_sharing_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWERSTATEDETAIL: {
          if ("layout/item_follower_state_detail_0".equals(tag)) {
            return new FollowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follower_state_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDSHIPUSERLIST: {
          if ("layout/item_friendship_user_list_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friendship_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGHOSTFOLLOWERS: {
          if ("layout/item_ghost_followers_0".equals(tag)) {
            return new LikerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ghost_followers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEDPOST: {
          if ("layout/item_liked_post_0".equals(tag)) {
            return new PopularPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liked_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSECRETVIEWEDMYSTORY: {
          if ("layout/item_my_secret_viewed_my_story_0".equals(tag)) {
            return new AvatarImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_secret_viewed_my_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSECRETS: {
          if ("layout/item_my_secrets_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_secrets is invalid. Received: " + tag);
        }
        // The tag checked here is built from the resource name item_notify_story_renravio,
        // matching the static block, not the constant's name.
        case  LAYOUT_ITEMNOTIFYSTORYSTALKED: {
          if ("layout/item_notify_story_renravio_0".equals(tag)) {
            return new StalkerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notify_story_renravio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROUSERAVATAR: {
          if ("layout/item_pro_user_avatar_0".equals(tag)) {
            return new ProfileAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pro_user_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEVIEWER: {
          if ("layout/item_profile_viewer_0".equals(tag)) {
            return new StoryProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ProfileHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHUSERFRAGMENT: {
          if ("layout/item_search_user_fragment_0".equals(tag)) {
            return new FollowItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYFEED: {
          if ("layout/item_story_feed_0".equals(tag)) {
            return new ProfileHeaderBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYHIGHLIGHT: {
          if ("layout/item_story_highlight_0".equals(tag)) {
            return new HighlightCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_highlight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYSTALKERS: {
          if ("layout/item_story_stalkers_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_stalkers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYVIEWERUSER: {
          if ("layout/item_story_viewer_user_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_viewer_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPLIKERS: {
          if ("layout/item_top_likers_0".equals(tag)) {
            return new LikerAltItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_likers is invalid. Received: " + tag);
        }
        // Indices 66 and 69 use UserInfoBinding and UserInfoBindingImpl respectively. These are
        // distinct classes, so swapping the two constructor calls would give each layout the
        // other's binding.
        case  LAYOUT_ITEMTOPSTORYVIEWERS: {
          if ("layout/item_top_story_viewers_0".equals(tag)) {
            return new UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_story_viewers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERPROFILEPOST: {
          if ("layout/item_user_profile_post_0".equals(tag)) {
            return new MediaPostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_profile_post is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANALYZE: {
          if ("layout/layout_analyze_0".equals(tag)) {
            return new FollowersStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILE: {
          if ("layout/layout_profile_0".equals(tag)) {
            return new ProfileStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile is invalid. Received: " + tag);
        }
        // Index 73, main_activity, yields BottomNavBinding. The null-tag check before the switch
        // runs first, so an untagged main_activity root fails with the RuntimeException, not with
        // this case's IllegalArgumentException.
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new BottomNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSTORYINDICATOR: {
          if ("layout/view_item_story_indicator_0".equals(tag)) {
            return new ProgressLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_story_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPEOPLE: {
          if ("layout/view_people_0".equals(tag)) {
            return new PeopleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_people is invalid. Received: " + tag);
        }
        // Indices 77 and 78 are view_purchasable_product_list and its row layout. They resolve to
        // SubscriptionProductsBinding and SubscriptionPlanBinding, each matched by its own tag.
        case  LAYOUT_VIEWPURCHASABLEPRODUCTLIST: {
          if ("layout/view_purchasable_product_list_0".equals(tag)) {
            return new SubscriptionProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_purchasable_product_list is invalid. Received: " + tag);
        }
        // This is the last case, index 78. A layout appended to the table also needs a case added
        // here. An index with no case would skip the switch and return null, even though the table
        // marks the layout as handled.
        case  LAYOUT_VIEWPURCHASABLEPRODUCTLISTITEM: {
          if ("layout/view_purchasable_product_list_item_0".equals(tag)) {
            return new SubscriptionPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_purchasable_product_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids whose index is 0, because every positive index returns or throws inside
    // the switch.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array returns null before any
   * lookup. For a handled layout it reads only the first view's tag and throws if that tag is
   * null. Every other path, including a handled layout with a non-null tag, returns null, because
   * no per-layout cases exist in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the remaining array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id. The layout name is looked up as a public
   * static field of R.layout through reflection, and the id is accepted only if the static table
   * contains it. Example: "layout/item_top_likers_0" has length 24, so substring(7, 22) yields
   * "item_top_likers". The field's int value is read, and since that id was put in the static
   * block with index 68, the id itself is returned.
   */
  @Override
  public int getLayoutId(String tag) {
    // "layout/<name>_0" names the layout; 0 for any tag that is not one of the layouts above.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // Rejecting tags without the prefix or suffix up front guarantees valid bounds for the
      // substring below. The begin index is 7, and the end, length minus 2, can never be below 7.
      // The underscore of "_0" cannot fall inside "layout/", whose last character is '/'.
      return 0;
    }
    try {
      // getField finds only public fields, and getInt(null) works because R.layout fields are
      // static ints. The name is used exactly as given, so a layout that exists in R.layout but
      // not in the table still passes this line and is filtered by the next one.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A layout present in R.layout but absent from the static block maps to index 0 and yields
      // 0. This method therefore only returns ids that have a case in getDataBinder.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Returns null for every localId, so this mapper never translates any binding variable id into a
   * name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The bindings use literal variable ids; no BR class names them.
    return null;
  }
}
