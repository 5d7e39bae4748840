/*
 * Routes clicks from many screens and list rows through one View.OnClickListener. Each constructor
 * records a kind number and the fragment or view holder it was built for, and onClick switches on
 * that kind, casts target back and runs the matching action. Row holders pass the item state
 * currently bound to them to a click callback the holder owns. Fragments go back, clear a search,
 * open a downloaded file, start login or open story details. Kind and target are fixed at
 * construction, and each case's cast depends on the two matching.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.ContentEventType;
import app.analytics.InReportsAnalytics;
import app.auth.AuthActivityConfig;
import app.binding.AbstractSearchBinding;
import app.binding.StalkerSearchBindingBase;
import app.downloading.DownloadingFragment;
import app.downloading.DownloadingViewModel;
import app.downloading.DownloadingViewState;
import app.friendship.FriendshipListFragment;
import app.zalsanex.ZalsaNexAdapter;
import app.zalsanex.ZalsaNexItemViewState;
import app.playback.ActiveStoryDetailFragment;
import app.popular.PopularFragment;
import app.resource.Resource;
import app.secret.AddNewSecretDialog;
import app.secret.AddNewSecretItemViewState;
import app.secret.AddNewSecretListAdapter;
import app.secret.AddNewSecretViewModel;
import storage.DownloadResult;
import app.storydetail2.ActiveStoryDetailAdapter;
import app.storydetail2.StoryItemViewState;
import app.storyviewer2.ActiveStoryViewerItemViewState;
import app.storyviewer2.ActiveTorvaBexAdapter;
import app.dalnoTec.DalnoTecAdapter;
import app.dalnoTec.DalnoTecItemViewState;
import app.ui.listeners.TopTorvaBexAdapter;
import app.ui.listeners.TopTorvaBexItemViewState;
import app.userprofile.UserProfileHighlightItemViewState;
import app.userprofile.UserProfileHighlightsAdapter;
import app.tordaren.AddNewNotifyStoryRenravioDialogFragment;
import app.tordaren.AddNewNotifyStoryRenravioDialogViewModel;
import app.tordaren.AddNewNotifyStoryRenravioItemViewState;
import app.tordaren.AddNewNotifyStoryRenravioListAdapter;
import activestory.ActiveStoryListAdapter;
import app.recorder.FileInfo;
import bravoro.ArchivedStoryListAdapter;
import bravoro.ArchivedStoryListItemViewState;
import besttime.BestSharingTimeAdapter;
import besttime.BestSharingTimeFragment;
import besttime.BestSharingTimeItemViewState;
import rennotec.RennoTecAdapter;
import rennotec.RennoTecItemViewState;
import app.storyusers.StoryUserItemViewState;
import profileviewer.ProfileViewerAdapter;
import profileviewer.ProfileViewerItemViewState;
import sessionexpired.SessionExpiredDialogFragment;
import story.StoryFragment;
import story.StoryFragmentViewState;
import story.StoryViewModel;
import storylist.StoryListAdapter;
import fenmetro.FenmeTroAdapter;
import fenmetro.FenmeTroItemViewState;

import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.story.model.StoryItem;
import com.talmetec.inreports.ui.auth.AuthWebViewActivity;
import com.talmetec.inreports.ui.auth.LoginMode;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is set only by the constructors, which use 0, 1, 2, 4, 6,
     * 7, 8, 10 to 18, 22, 23 and 24; no constructor here produces 3, 5, 9 or 19 to 21.
     */
    public final int kind;
    /**
     * Typed Object so one field can hold every target type; each case casts it back to the type
     * its constructor accepted, and a kind paired with another type would throw ClassCastException
     * at the cast.
     */
    public final Object target;

    /**
     * The clicked view is never read, so the action depends only on kind and target, and all state
     * such as view model values and bound items is read at click time, not when the listener is
     * built.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Only the download case writes filePath and only the story case writes item; every other
        // case ignores both.
        String filePath = "";
        StoryItem item = null;
        switch (kind) {
            case 0:
                BindingViewHolder bindingViewHolder = (BindingViewHolder) this.target;
                Object obj = bindingViewHolder.item;
                // Both the bound item and the callback must be non-null, so a holder with nothing
                // bound yet or no callback set ignores the click.
                if (obj != null) {
                    Function1 onItemClick = bindingViewHolder.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(obj);
                    }
                }
                return;
            case 1:
                ActiveStoryDetailFragment activeStoryDetailFragment = (ActiveStoryDetailFragment) this.target;
                ActiveStoryDetailFragment.Companion companion = ActiveStoryDetailFragment.Companion;
                // getActivity() returns null once the fragment is detached, so a click arriving
                // after detachment does nothing instead of failing.
                ComponentActivity componentActivity = activeStoryDetailFragment.getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                    return;
                }
                return;
            case 2:
                ActiveStoryDetailAdapter.HeaderViewHolder headerViewHolder = (ActiveStoryDetailAdapter.HeaderViewHolder) this.target;
                int headerViewType = ActiveStoryDetailAdapter.HeaderViewHolder.viewType;
                Function2 function2 = headerViewHolder.onClick;
                if (function2 != null) {
                    // The two-argument callback receives the holder's position and the item state
                    // from its binding; checkNotNull throws NullPointerException when the binding
                    // has no item, so the callback must only be set on holders that have one
                    // bound.
                    Integer position = headerViewHolder.getPosition();
                    StoryItemViewState storyItemState = headerViewHolder.binding.mItem;
                    Intrinsics.checkNotNull(storyItemState);
                    function2.invoke(position, storyItemState);
                    return;
                }
                return;
            case 4:
                DownloadingFragment downloadingFragment = (DownloadingFragment) this.target;
                int defaultFlags = DownloadingFragment.DEFAULT_FLAGS;
                // The view state is read once here to classify it and read again below to find the
                // file path.
                DownloadingViewState downloadingViewState = ((DownloadingViewModel) downloadingFragment.getViewModel3()).viewState.getValue();
                // 0: no state yet, 2: download finished, 1: any other result
                int resultState;
                if (downloadingViewState == null) {
                    resultState = 0;
                } else if (downloadingViewState.downloadResult instanceof DownloadResult.Completed) {
                    resultState = 2;
                } else {
                    resultState = 1;
                }
                int downloadingState;
                // State 0 becomes -1, which matches neither branch below. Example: a null view
                // state gives 0, then -1, and the dialog stays open; a Completed result gives 2
                // and opens the file; any other result gives 1 and only dismisses.
                if (resultState == 0) {
                    downloadingState = -1;
                } else {
                    downloadingState = resultState;
                }
                if (downloadingState != 1) {
                    if (downloadingState == 2) {
                        // requireActivity() throws IllegalStateException when the fragment is
                        // detached, unlike the getActivity() checks in the back-press cases.
                        Activity activity = downloadingFragment.requireActivity();
                        DownloadingViewState currentViewState = ((DownloadingViewModel) downloadingFragment.getViewModel3()).viewState.getValue();
                        if (currentViewState != null) {
                            DownloadResult downloadResult = currentViewState.downloadResult;
                            if (downloadResult instanceof DownloadResult.Completed) {
                                // Only the first file of a completed download is opened; later
                                // files are ignored, and an empty list or a null path leaves
                                // filePath as it was initialised.
                                FileInfo mediaEntry = CollectionsKt.firstOrNull(((DownloadResult.Completed) downloadResult).items);
                                if (mediaEntry != null) {
                                    FileInfo details = mediaEntry;
                                    if (details != null) {
                                        String path = details.filePath;
                                        if (path != null) {
                                            filePath = path;
                                        }
                                    }
                                }
                            }
                        }
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app; getUriForFile throws
                        // IllegalArgumentException when the file lies outside that provider's
                        // configured paths.
                        String authority = Intrinsics.stringPlus(activity.getApplication().getPackageName(), ".provider");
                        File file = new File(filePath);
                        Uri photoURI = FileProvider.getUriForFile(activity, authority, file);
                        Intent intent = new Intent("android.intent.action.VIEW", photoURI);
                        // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the app handling
                        // ACTION_VIEW read the content URI; without it the viewer would be refused
                        // access to the file.
                        intent.setFlags(1);
                        activity.startActivity(intent);
                        // The dialog is dismissed only after startActivity returns, so an
                        // ActivityNotFoundException from a device with no viewer is thrown before
                        // dismissal.
                        downloadingFragment.dismiss();
                    }
                } else {
                    downloadingFragment.dismiss();
                }
                return;
            case 6:
                FriendshipListFragment friendshipListFragment = (FriendshipListFragment) this.target;
                int initialIndex = FriendshipListFragment.INITIAL_INDEX;
                ComponentActivity friendshipActivity = friendshipListFragment.getActivity();
                if (friendshipActivity != null) {
                    friendshipActivity.onBackPressed();
                    return;
                }
                return;
            case 7:
                // The view model's subject receives an empty query and the visible search field is
                // cleared in the same click, so the search results and the text box agree.
                AddNewSecretDialog addNewSecretDialog = (AddNewSecretDialog) this.target;
                int secretDialogStyle = AddNewSecretDialog.DEFAULT_STYLE;
                ((AddNewSecretViewModel) addNewSecretDialog.getViewModel()).searchQuerySubject.onNext("");
                AbstractSearchBinding secretBinding = addNewSecretDialog.binding;
                secretBinding.searchField.setText("");
                return;
            case 8:
                AddNewSecretListAdapter.ItemViewHolder itemViewHolder = (AddNewSecretListAdapter.ItemViewHolder) this.target;
                int secretItemViewType = AddNewSecretListAdapter.ItemViewHolder.DEFAULT_VIEW_TYPE;
                Function1<AddNewSecretItemViewState, Unit> itemClickedListener = itemViewHolder.itemClickedListener;
                if (itemClickedListener != null) {
                    // The user state is read from the binding at click time, so after recycling
                    // the callback gets whatever the holder shows now; checkNotNull throws when
                    // nothing is bound.
                    AddNewSecretItemViewState secretItemState = itemViewHolder.binding.user;
                    Intrinsics.checkNotNull(secretItemState);
                    itemClickedListener.invoke(secretItemState);
                    return;
                }
                return;
            case 10:
                AddNewNotifyStoryRenravioListAdapter.ItemViewHolder renravioItemHolder = (AddNewNotifyStoryRenravioListAdapter.ItemViewHolder) this.target;
                int renravioItemViewType = AddNewNotifyStoryRenravioListAdapter.ItemViewHolder.VIEW_TYPE;
                Function1<AddNewNotifyStoryRenravioItemViewState, Unit> renravioItemClick = renravioItemHolder.onClick;
                if (renravioItemClick != null) {
                    // Same forwarding as the other row holders, here through the binding's
                    // mUserItemState.
                    AddNewNotifyStoryRenravioItemViewState renravioItemState = renravioItemHolder.binding.mUserItemState;
                    Intrinsics.checkNotNull(renravioItemState);
                    renravioItemClick.invoke(renravioItemState);
                    return;
                }
                return;
            case 11:
                // Works like the secret dialog's clear action: an empty query to
                // searchQueryPublisher, then the searchInput text is cleared.
                AddNewNotifyStoryRenravioDialogFragment addNewNotifyStoryRenravioDialogFragment = (AddNewNotifyStoryRenravioDialogFragment) this.target;
                int renravioDialogStyle = AddNewNotifyStoryRenravioDialogFragment.DEFAULT_STYLE;
                ((AddNewNotifyStoryRenravioDialogViewModel) addNewNotifyStoryRenravioDialogFragment.getViewModel()).searchQueryPublisher.onNext("");
                StalkerSearchBindingBase stalkerBinding = addNewNotifyStoryRenravioDialogFragment.binding;
                stalkerBinding.searchInput.setText("");
                return;
            case 12:
                PopularFragment popularFragment = (PopularFragment) this.target;
                int popularPosition = PopularFragment.defaultPosition;
                ComponentActivity popularActivity = popularFragment.getActivity();
                if (popularActivity != null) {
                    popularActivity.onBackPressed();
                    return;
                }
                return;
            case 13:
                UserProfileHighlightsAdapter.HighlightItemViewHolder highlightItemViewHolder = (UserProfileHighlightsAdapter.HighlightItemViewHolder) this.target;
                int highlightPosition = UserProfileHighlightsAdapter.HighlightItemViewHolder.DEFAULT_POSITION;
                Function1<UserProfileHighlightItemViewState, Unit> highlightClick = highlightItemViewHolder.onItemClick;
                if (highlightClick != null) {
                    // The highlight state comes from the binding's viewModel property, read at
                    // click time.
                    UserProfileHighlightItemViewState highlightState = highlightItemViewHolder.binding.viewModel;
                    Intrinsics.checkNotNull(highlightState);
                    highlightClick.invoke(highlightState);
                    return;
                }
                return;
            case 14:
                ProfileViewerAdapter.ViewHolder profileViewerHolder = (ProfileViewerAdapter.ViewHolder) this.target;
                int profileViewerViewType = ProfileViewerAdapter.ViewHolder.viewType;
                Function1<ProfileViewerItemViewState, Unit> profileViewerClick = profileViewerHolder.onClick;
                if (profileViewerClick != null) {
                    // The viewer row forwards its binding's viewData; a row with no data bound
                    // throws at checkNotNull.
                    ProfileViewerItemViewState profileViewerState = profileViewerHolder.binding.viewData;
                    Intrinsics.checkNotNull(profileViewerState);
                    profileViewerClick.invoke(profileViewerState);
                    return;
                }
                return;
            case 15:
                SessionExpiredDialogFragment sessionExpiredDialogFragment = (SessionExpiredDialogFragment) this.target;
                int noFlags = SessionExpiredDialogFragment.NO_FLAGS;
                Activity activity = sessionExpiredDialogFragment.requireActivity();
                // The config carries LoginMode.REFRESH_COOKIE; putExtra accepts it only as a
                // Parcelable or Serializable, and AuthWebViewActivity must read the same
                // "KEY_BUNDLE_AUTH_TYPE" key.
                AuthActivityConfig authActivityConfig = new AuthActivityConfig(LoginMode.REFRESH_COOKIE);
                Intent authIntent = new Intent(activity, AuthWebViewActivity.class);
                authIntent.putExtra("KEY_BUNDLE_AUTH_TYPE", authActivityConfig);
                activity.startActivity(authIntent);
                // The dialog closes as soon as the login activity is started, not when login
                // finishes.
                sessionExpiredDialogFragment.dismiss();
                return;
            case 16:
                BestSharingTimeAdapter.BestSharingTimeViewHolder bestSharingTimeViewHolder = (BestSharingTimeAdapter.BestSharingTimeViewHolder) this.target;
                int bestTimeViewType = BestSharingTimeAdapter.BestSharingTimeViewHolder.DEFAULT_TYPE;
                Function1<BestSharingTimeItemViewState, Unit> bestTimeClick = bestSharingTimeViewHolder.onItemClick;
                if (bestTimeClick != null) {
                    // The best-time row forwards its binding's viewModel state to the holder's
                    // callback.
                    BestSharingTimeItemViewState bestTimeState = bestSharingTimeViewHolder.binding.viewModel;
                    Intrinsics.checkNotNull(bestTimeState);
                    bestTimeClick.invoke(bestTimeState);
                    return;
                }
                return;
            case 17:
                BestSharingTimeFragment bestSharingTimeFragment = (BestSharingTimeFragment) this.target;
                int defaultTheme = BestSharingTimeFragment.DEFAULT_THEME;
                // This screen goes back through the fragment's own goBack rather than the
                // activity's onBackPressed used by the other screens.
                bestSharingTimeFragment.goBack();
                return;
            case 18:
                StoryFragment storyFragment = (StoryFragment) this.target;
                int defaultIndex = StoryFragment.DEFAULT_INDEX;
                // The event is reported before the story lookup, so it is sent even when no story
                // is available and nothing opens.
                AnalyticsEvent event = new AnalyticsEvent(null, 1);
                event.params.put("event_name", "card_secret_story");
                event.params.put("item_id", "true");
                AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", event, null);
                InReportsAnalytics analytics = InReportsAnalytics.INSTANCE;
                InReportsAnalytics.report(eventWrapper);
                // Walks view state, then the activeStories resource, then its data, then the story
                // list, stopping at the first null; item is set only when the list has at least
                // one element.
                StoryFragmentViewState storyViewState = ((StoryViewModel) storyFragment.getViewModel2()).viewState.getValue();
                if (storyViewState != null) {
                    Resource activeStories = storyViewState.activeStories;
                    if (activeStories != null) {
                        StoryData storyData = (StoryData) activeStories.data;
                        if (storyData != null) {
                            List<StoryItem> storyList = storyData.getStoryList();
                            if (storyList != null) {
                                item = CollectionsKt.firstOrNull(storyList);
                            }
                        }
                    }
                }
                if (item != null) {
                    String id = item.getId();
                    // checkNotNull throws NullPointerException when the first story has no id, so
                    // such a story makes the click fail instead of being skipped.
                    Intrinsics.checkNotNull(id);
                    ActiveStoryDetailFragment storyDetailFragment = new ActiveStoryDetailFragment();
                    Bundle BUNDLE_ACTIVE_STORY_DETAIL_STORY_ID = new Bundle();
                    BUNDLE_ACTIVE_STORY_DETAIL_STORY_ID.putString("KEY_BUNDLE_STORY_ID", id);
                    BUNDLE_ACTIVE_STORY_DETAIL_STORY_ID.putInt("KEY_BUNDLE_TAB_INDEX", 1);
                    // The arguments are attached before navigateToFragment, so the new fragment
                    // has them when it is created; the tab index is always 1 from this entry
                    // point.
                    storyDetailFragment.setArguments(BUNDLE_ACTIVE_STORY_DETAIL_STORY_ID);
                    storyFragment.navigateToFragment(storyDetailFragment);
                    return;
                }
                return;
            case 22:
                FenmeTroAdapter.TordaRenViewHolder tordaRenViewHolder = (FenmeTroAdapter.TordaRenViewHolder) this.target;
                int stalkerViewType = FenmeTroAdapter.TordaRenViewHolder.viewType;
                Function1<FenmeTroItemViewState, Unit> stalkerClick = tordaRenViewHolder.onClick;
                if (stalkerClick != null) {
                    // The stalker row reads its state through the binding's getUserInfo() accessor
                    // rather than a field.
                    FenmeTroItemViewState stalkerState = tordaRenViewHolder.binding.getUserInfo();
                    Intrinsics.checkNotNull(stalkerState);
                    stalkerClick.invoke(stalkerState);
                    return;
                }
                return;
            case 23:
                DalnoTecAdapter.TopLikerViewHolder topLikerViewHolder = (DalnoTecAdapter.TopLikerViewHolder) this.target;
                int topLikerViewType = DalnoTecAdapter.TopLikerViewHolder.viewType;
                Function1<DalnoTecItemViewState, Unit> topLikerClick = topLikerViewHolder.onClick;
                if (topLikerClick != null) {
                    // The top-liker row forwards its binding's item, read at click time.
                    DalnoTecItemViewState topLikerState = topLikerViewHolder.binding.item;
                    Intrinsics.checkNotNull(topLikerState);
                    topLikerClick.invoke(topLikerState);
                    return;
                }
                return;
            // Kind 24 has no case of its own and lands here. A new kind therefore needs its own
            // case above default, or it is treated as a TopTorvaBexAdapter holder.
            default:
                TopTorvaBexAdapter.ViewHolder topViewerHolder = (TopTorvaBexAdapter.ViewHolder) this.target;
                int topViewerViewType = TopTorvaBexAdapter.ViewHolder.VIEW_TYPE_ITEM;
                // Reached for kind 24 and any other kind without its own case; the cast above
                // fails for a target that is not this holder type.
                Function1<TopTorvaBexItemViewState, Unit> topViewerClick = topViewerHolder.onClick;
                if (topViewerClick != null) {
                    TopTorvaBexItemViewState topViewerState = topViewerHolder.binding.item;
                    Intrinsics.checkNotNull(topViewerState);
                    topViewerClick.invoke(topViewerState);
                    return;
                }
                return;
        }
    }

    /**
     * Each constructor takes exactly one target type and fixes its kind, so the overload chosen at
     * the call site decides which branch onClick runs.
     */
    public ActionClickListener(FriendshipListFragment $receiver) {
        this.kind = 6;
        this.target = $receiver;
    }

    public ActionClickListener(FenmeTroAdapter.TordaRenViewHolder $receiver) {
        this.kind = 22;
        this.target = $receiver;
    }

    public ActionClickListener(AddNewSecretDialog $receiver) {
        this.kind = 7;
        this.target = $receiver;
    }

    public ActionClickListener(AddNewSecretListAdapter.ItemViewHolder $receiver) {
        this.kind = 8;
        this.target = $receiver;
    }

    public ActionClickListener(DalnoTecAdapter.TopLikerViewHolder $receiver) {
        this.kind = 23;
        this.target = $receiver;
    }

    public ActionClickListener(TopTorvaBexAdapter.ViewHolder $receiver) {
        this.kind = 24;
        this.target = $receiver;
    }


    public ActionClickListener(AddNewNotifyStoryRenravioListAdapter.ItemViewHolder $receiver) {
        this.kind = 10;
        this.target = $receiver;
    }

    public ActionClickListener(AddNewNotifyStoryRenravioDialogFragment $receiver) {
        this.kind = 11;
        this.target = $receiver;
    }

    /**
     * Kind 0 covers BindingViewHolder, whose item is read as a plain Object and passed to
     * onItemClick unchanged.
     */
    public ActionClickListener(BindingViewHolder $receiver) {
        this.kind = 0;
        this.target = $receiver;
    }

    public ActionClickListener(ActiveStoryDetailFragment $receiver) {
        this.kind = 1;
        this.target = $receiver;
    }

    public ActionClickListener(PopularFragment $receiver) {
        this.kind = 12;
        this.target = $receiver;
    }

    public ActionClickListener(ActiveStoryDetailAdapter.HeaderViewHolder $receiver) {
        this.kind = 2;
        this.target = $receiver;
    }


    public ActionClickListener(UserProfileHighlightsAdapter.HighlightItemViewHolder $receiver) {
        this.kind = 13;
        this.target = $receiver;
    }

    public ActionClickListener(ProfileViewerAdapter.ViewHolder $receiver) {
        this.kind = 14;
        this.target = $receiver;
    }

    public ActionClickListener(SessionExpiredDialogFragment $receiver) {
        this.kind = 15;
        this.target = $receiver;
    }

    /**
     * The download case reads the DownloadingViewModel's state only when clicked, so a listener
     * built early still sees the latest result.
     */
    public ActionClickListener(DownloadingFragment $receiver) {
        this.kind = 4;
        this.target = $receiver;
    }

    public ActionClickListener(BestSharingTimeAdapter.BestSharingTimeViewHolder $receiver) {
        this.kind = 16;
        this.target = $receiver;
    }

    public ActionClickListener(BestSharingTimeFragment $receiver) {
        this.kind = 17;
        this.target = $receiver;
    }

    /**
     * The story case reads the StoryViewModel's active stories at click time, and the listener
     * keeps a reference to the fragment for navigation.
     */
    public ActionClickListener(StoryFragment $receiver) {
        this.kind = 18;
        this.target = $receiver;
    }




}
