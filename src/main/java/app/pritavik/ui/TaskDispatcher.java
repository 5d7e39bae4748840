/*
 * Turns one RxJava Consumer callback into one of nine actions, picked by the kind value that the
 * chosen constructor sets. Kinds 0 to 4 feed a received Resource into a view model, together with
 * the query, settings or record captured at construction. Kinds 5 to 8 serve background workers:
 * they read the Resource and may show notifications, stamping the show time into the worker's
 * TorbeTra store. They then complete the captured SingleEmitter with a WorkManager Success or
 * Failure. Because owner and payload are typed Object and cast back inside accept, each
 * constructor must pair them as its case expects.
 */
package app.pritavik.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.work.ListenableWorker;


import com.talmetec.inreports.R;
import com.talmetec.inreports.worker.pritavik.PritaVikWorker;
import com.talmetec.inreports.worker.rennotec.RennoTecWorker;
import com.talmetec.inreports.worker.notifystorystalked.NotifyStoryRenravioWorker;
import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker;

import app.common.ImageBindingAdapters;


import database.PritaVik;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;



import notification.FollowNotification;

import app.notify.followers.PritaVikWorkResult;

import app.notification2.NotificationChannelConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


import torbetra.TorbeTra;

import preferences.JsonPreferenceStore;

import app.readtime.LastReadTime;



import app.resource.Resource;

import app.search.SearchFragmentViewModel;

import app.secret.AddNewSecretViewModel;

import app.settings2.SettingsViewModel;
import app.settings2.SettingsViewState;

import app.settings.SettingsData;

import notification.stalker.StalkerHighlightNotification;

import app.notification3.NotificationContentFactory;

import app.stories2.StoryViewerEntity;

import app.tordaren.AddNewNotifyStoryRenravioDialogViewModel;


public final class TaskDispatcher implements Consumer {
    // The library kinds 9 to 13 are in TaskDispatcherLibraryParts and the file-download kinds 14
    // to 16 in TaskDispatcherDownloaderParts; both stay out of the build.
    public final int kind;
    /**
     * The pair from the constructor, read only in accept. accept casts owner to the case's view
     * model or worker, and payload to its query, settings, record or emitter, so both must match
     * kind or the casts throw.
     */
    public final Object owner;
    public final Object payload;

    @Override
    public void accept(Object value) {
        // Any kind outside 0 to 8 matches no case and the value is dropped. Every case casts value
        // to Resource, so the source must emit Resource objects.
        switch (this.kind) {
            case 0:
                PritaVikDetailViewModel viewModel = (PritaVikDetailViewModel) this.owner;
                PritaVik pritaVik = (PritaVik) this.payload;
                Resource resource = (Resource) value;
                // These Kotlin intrinsic checks throw if a captured object or the emitted value is
                // null, so a null never reaches the view model.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(pritaVik, "$pritaVik");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                MutableLiveData<PritaVikDetailViewState> viewState = viewModel.getViewState();
                Object currentState = viewState.getValue();
                Intrinsics.checkNotNull(currentState);
                // Replaces the whole state with a copy that takes the new resource and record but
                // keeps the old isUserPro flag. checkNotNull above throws if the LiveData has no
                // value yet, so the view model must seed an initial state first.
                viewState.setValue(((PritaVikDetailViewState) currentState).copy(resource, pritaVik, ((PritaVikDetailViewState) currentState).isUserPro));
                return;
            case 1:
                AddNewSecretViewModel viewModel2 = (AddNewSecretViewModel) this.owner;
                String secretQuery = (String) this.payload;
                Resource resource2 = (Resource) value;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullParameter(secretQuery, "$searchQuery");
                Intrinsics.checkNotNullExpressionValue(resource2, "it");
                // Passes the captured query along with the result, so the view model can tell
                // which query this result belongs to.
                viewModel2.updateSearchResult(secretQuery, resource2);
                return;
            case 2:
                AddNewNotifyStoryRenravioDialogViewModel viewModel3 = (AddNewNotifyStoryRenravioDialogViewModel) this.owner;
                String renravioQuery = (String) this.payload;
                Resource resource3 = (Resource) value;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullParameter(renravioQuery, "$searchQuery");
                Intrinsics.checkNotNullExpressionValue(resource3, "it");
                // Same forwarding as case 1 for the watch-list dialog: the query captured at
                // subscription travels with its result.
                viewModel3.updateSearchResult(renravioQuery, resource3);
                return;
            case 3:
                SearchFragmentViewModel viewModel4 = (SearchFragmentViewModel) this.owner;
                String searchQuery = (String) this.payload;
                Resource resource4 = (Resource) value;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                Intrinsics.checkNotNullParameter(searchQuery, "$searchQuery");
                Intrinsics.checkNotNullExpressionValue(resource4, "it");
                // Search results are handed on with the query that produced them. The
                // SearchFragmentViewModel decides what to do with them.
                viewModel4.onSearchResultsChanged(searchQuery, resource4);
                return;
            case 4:
                SettingsViewModel viewModel5 = (SettingsViewModel) this.owner;
                SettingsData settingsData = (SettingsData) this.payload;
                Resource resource5 = (Resource) value;
                Intrinsics.checkNotNullParameter(viewModel5, "this$0");
                Intrinsics.checkNotNullParameter(settingsData, "$settingsData");
                MutableLiveData<SettingsViewState> settingsViewState = viewModel5.settingsViewState;
                Intrinsics.checkNotNullExpressionValue(resource5, "it");
                // Builds a fresh SettingsViewState from the captured settings and this resource,
                // replacing any earlier state instead of copying it.
                settingsViewState.setValue(new SettingsViewState(settingsData, resource5));
                return;
            case 5:
                PritaVikWorker worker = (PritaVikWorker) this.owner;
                SingleEmitter emitter = (SingleEmitter) this.payload;
                Resource resource6 = (Resource) value;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                Intrinsics.checkNotNullExpressionValue(resource6, "it");
                // A null data object skips every notification but still reaches the success and
                // failure checks below, so the worker is completed either way.
                PritaVikWorkResult pritaVikWorkResult = (PritaVikWorkResult) resource6.data;
                if (pritaVikWorkResult != null) {
                    // Each of the three counts is checked on its own. It needs a positive count
                    // and its own setting switched on, and getSettings is read again for each
                    // check.
                    if (pritaVikWorkResult.gainedFollowerCount > 0 && worker.settingsPreferencesController.getSettings().isGainedNotificationsEnabled) {
                        FollowNotification followNotification = new FollowNotification(worker.context, pritaVikWorkResult.gainedFollowerCount, 1);
                        followNotification.show();
                        JsonPreferenceStore<TorbeTra> jsonPreferenceStore = worker.torbeTraPreferencesController.store;
                        long shownTime = ImageBindingAdapters.now();
                        // The show time is stored under a key for this notification kind only, so
                        // the gained, lost and blocked times are tracked apart.
                        jsonPreferenceStore.put("NOTIFICATION_SHOW_TIME_GAINED_FOLLOWERS", new TorbeTra(shownTime));
                    }
                    if (pritaVikWorkResult.lostFollowerCount > 0 && worker.settingsPreferencesController.getSettings().isUnfollowNotificationsEnabled) {
                        FollowNotification followNotification = new FollowNotification(worker.context, pritaVikWorkResult.lostFollowerCount, 2);
                        followNotification.show();
                        JsonPreferenceStore<TorbeTra> jsonPreferenceStore = worker.torbeTraPreferencesController.store;
                        long shownTime = ImageBindingAdapters.now();
                        jsonPreferenceStore.put("NOTIFICATION_SHOW_TIME_LOST_FOLLOWERS", new TorbeTra(shownTime));
                    }
                    if (pritaVikWorkResult.blockedMeFollowerCount > 0 && worker.settingsPreferencesController.getSettings().isBlockedNotificationsEnabled) {
                        FollowNotification followNotification = new FollowNotification(worker.context, pritaVikWorkResult.blockedMeFollowerCount, 0);
                        followNotification.show();
                        JsonPreferenceStore<TorbeTra> jsonPreferenceStore = worker.torbeTraPreferencesController.store;
                        long shownTime = ImageBindingAdapters.now();
                        jsonPreferenceStore.put("NOTIFICATION_SHOW_TIME_BLOCKED_ME_FOLLOWERS", new TorbeTra(shownTime));
                    }
                }
                // Success is emitted whatever happened with the notifications above. A resource
                // that is neither success nor error emits nothing for this value, and the Single
                // stays pending.
                if (resource6.isSuccess()) {
                    ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
                    emitter.onSuccess(success);
                }
                // The error branch emits a WorkManager Failure through onSuccess. The Single
                // itself succeeds and carries the failure result to WorkManager, with no Rx error
                // raised.
                if (resource6.isError()) {
                    ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
                    emitter.onSuccess(failure);
                    return;
                }
                return;
            case 6:
                RennoTecWorker rennoTecWorker = (RennoTecWorker) this.owner;
                SingleEmitter emitter2 = (SingleEmitter) this.payload;
                Resource resource7 = (Resource) value;
                Intrinsics.checkNotNullParameter(rennoTecWorker, "this$0");
                Intrinsics.checkNotNullParameter(emitter2, "$emitter");
                if (resource7.isSuccess()) {
                    // A missing key yields the default TorbeTra(0L), so lastShownTime is 0 and the
                    // first successful run always notifies.
                    long lastShownTime = rennoTecWorker.torbeTraPreferencesController.store.get("NOTIFICATION_SHOW_TIME_GHOST_FOLLOWERS", new TorbeTra(0L), TorbeTra.class).notificationShowUnixTime;
                    long now = ImageBindingAdapters.now();
                    // Example: if interval() returns 60, minInterval is 120. With a last show at
                    // 1000 and now at 1100, the gap is 100, so nothing is shown. At now 1120 the
                    // gap reaches 120 and the notification fires.
                    long minInterval = ImageBindingAdapters.interval() * 2;
                    // Show at most one ghost-followers notification per two intervals
                    if (lastShownTime == 0L || now - lastShownTime >= minInterval) {
                        Context context = rennoTecWorker.context;
                        String title = context.getString(R.string.notification_title_ghost_followers_ready);
                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…le_ghost_followers_ready)");
                        String description = rennoTecWorker.context.getString(R.string.notification_description_ghost_followers_ready);
                        Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri…on_ghost_followers_ready)");
                        // The title and description come from string resources in the worker's
                        // context. The stored time below is taken after show() returns.
                        new NotificationChannelConfig(context, title, description, 1).show();
                        JsonPreferenceStore<TorbeTra> jsonPreferenceStore2 = rennoTecWorker.torbeTraPreferencesController.store;
                        long shownTime = ImageBindingAdapters.now();
                        jsonPreferenceStore2.put("NOTIFICATION_SHOW_TIME_GHOST_FOLLOWERS", new TorbeTra(shownTime));
                    }
                    // The worker reports success whether or not the notification was held back by
                    // the interval check.
                    ListenableWorker.Result.Success success2 = new ListenableWorker.Result.Success();
                    emitter2.onSuccess(success2);
                }
                if (resource7.isError()) {
                    ListenableWorker.Result.Failure failure2 = new ListenableWorker.Result.Failure();
                    emitter2.onSuccess(failure2);
                    return;
                }
                return;
            case 7:
                NotifyStoryRenravioWorker notifyStoryRenravioWorker = (NotifyStoryRenravioWorker) this.owner;
                SingleEmitter emitter3 = (SingleEmitter) this.payload;
                Resource resource8 = (Resource) value;
                Intrinsics.checkNotNullParameter(notifyStoryRenravioWorker, "this$0");
                Intrinsics.checkNotNullParameter(emitter3, "$emitter");
                if (resource8.isSuccess()) {
                    // On success with null data, filtering and notifying are skipped and only the
                    // success result is emitted.
                    if (((List) resource8.data) != null) {
                        // Two cutoffs are loaded, each defaulting to 0 when absent: a last-read
                        // time from the LastReadTime provider and the last notification time from
                        // the TorbeTra store.
                        LastReadTime lastReadTime = notifyStoryRenravioWorker.lastReadTimePreferencesController.provider.get("NOTIFICATION_SHOW_TIME_NOTIFY_STORY_RENRAVIO", new LastReadTime(0L), LastReadTime.class);
                        TorbeTra torbeTra = notifyStoryRenravioWorker.torbeTraPreferencesController.store.get("NOTIFICATION_SHOW_TIME_NOTIFY_STORY_RENRAVIO", new TorbeTra(0L), TorbeTra.class);
                        Iterable items = (Iterable) resource8.data;
                        ArrayList newViewers = new ArrayList<>();
                        for (Object item : items) {
                            long seenTime = ((StoryViewerEntity) item).seenUnixTime;
                            // A viewer counts as new only if seen strictly after both cutoffs.
                            // Example: with last read 100 and last shown 150, a viewer seen at 150
                            // is skipped and one seen at 151 is kept.
                            if (seenTime > lastReadTime.lastReadUnixTime && seenTime > torbeTra.notificationShowUnixTime) {
                                newViewers.add(item);
                            }
                        }
                        if (newViewers.size() > 0) {
                            // One StalkerHighlightNotification is shown per new viewer, each with
                            // that viewer's user name.
                            for (StoryViewerEntity viewer : (ArrayList<StoryViewerEntity>) newViewers) {
                                new StalkerHighlightNotification(notifyStoryRenravioWorker.getAppContext(), viewer.userName).show();
                            }
                            // The stamp is the current time, not the newest seenUnixTime. Next
                            // run, only viewers seen after this moment pass the filter.
                            JsonPreferenceStore<TorbeTra> jsonPreferenceStore3 = notifyStoryRenravioWorker.torbeTraPreferencesController.store;
                            long shownTime = ImageBindingAdapters.now();
                            // The watch list's own key: the story-stalkers worker (case 8) keeps its own.
                            jsonPreferenceStore3.put("NOTIFICATION_SHOW_TIME_NOTIFY_STORY_RENRAVIO", new TorbeTra(shownTime));
                        }
                    }
                    // Success is emitted after any notifications, whether or not any viewer passed
                    // the filter.
                    ListenableWorker.Result.Success success3 = new ListenableWorker.Result.Success();
                    emitter3.onSuccess(success3);
                }
                if (resource8.isError()) {
                    ListenableWorker.Result.Failure failure3 = new ListenableWorker.Result.Failure();
                    emitter3.onSuccess(failure3);
                    return;
                }
                return;
            case 8:
                FenmeTroWorker fenmeTroWorker = (FenmeTroWorker) this.owner;
                SingleEmitter emitter4 = (SingleEmitter) this.payload;
                Resource resource9 = (Resource) value;
                Intrinsics.checkNotNullParameter(fenmeTroWorker, "this$0");
                Intrinsics.checkNotNullParameter(emitter4, "$emitter");
                if (resource9.isSuccess()) {
                    if (((List) resource9.data) != null) {
                        // Same two-cutoff filter as case 7, but using the story-stalkers last-read
                        // key and its own notification-time key.
                        LastReadTime lastReadTime = fenmeTroWorker.lastReadTimePreferencesController.provider.get("LAST_READ_TIME_STORY_STALKERS", new LastReadTime(0L), LastReadTime.class);
                        TorbeTra torbeTra = fenmeTroWorker.torbeTraPreferencesController.store.get("NOTIFICATION_SHOW_TIME_STORY_STALKERS", new TorbeTra(0L), TorbeTra.class);
                        Iterable items = (Iterable) resource9.data;
                        ArrayList newViewers = new ArrayList<>();
                        for (Object item : items) {
                            long seenTime = ((StoryViewerEntity) item).seenUnixTime;
                            if (seenTime > lastReadTime.lastReadUnixTime && seenTime > torbeTra.notificationShowUnixTime) {
                                newViewers.add(item);
                            }
                        }
                        if (newViewers.size() > 0) {
                            // One summary notification covers the whole batch, however many
                            // viewers passed the filter, unlike case 7's one per viewer.
                            new NotificationContentFactory(fenmeTroWorker.getAppContext(), 1).show();
                            JsonPreferenceStore<TorbeTra> jsonPreferenceStore4 = fenmeTroWorker.torbeTraPreferencesController.store;
                            long shownTime = ImageBindingAdapters.now();
                            // Stamping now keeps the same viewers from triggering another
                            // notification on the next run.
                            jsonPreferenceStore4.put("NOTIFICATION_SHOW_TIME_STORY_STALKERS", new TorbeTra(shownTime));
                        }
                    }
                    ListenableWorker.Result.Success success4 = new ListenableWorker.Result.Success();
                    emitter4.onSuccess(success4);
                }
                // Failure is delivered as a WorkManager result through onSuccess, as in cases 5 to
                // 7.
                if (resource9.isError()) {
                    ListenableWorker.Result.Failure failure4 = new ListenableWorker.Result.Failure();
                    emitter4.onSuccess(failure4);
                    return;
                }
                return;
        }
    }

    /**
     * Each constructor fixes kind to the case that knows how to cast its two arguments. Kind 1
     * handles the secret search view model and its query.
     */
    public TaskDispatcher(AddNewSecretViewModel viewModel, String query) {
        this.kind = 1;
        this.owner = viewModel;
        this.payload = query;
    }

    /**
     * Kind 5 ties a PritaVikWorker to the emitter that receives its WorkManager result.
     */
    public TaskDispatcher(PritaVikWorker worker, SingleEmitter emitter) {
        this.kind = 5;
        this.owner = worker;
        this.payload = emitter;
    }

    /**
     * Kind 6 is for RennoTecWorker and its emitter, the ghost-followers notification path.
     */
    public TaskDispatcher(RennoTecWorker worker, SingleEmitter emitter) {
        this.kind = 6;
        this.owner = worker;
        this.payload = emitter;
    }

    /**
     * Kind 7 is for NotifyStoryRenravioWorker and its emitter, the path that shows a notification
     * per new viewer.
     */
    public TaskDispatcher(NotifyStoryRenravioWorker worker, SingleEmitter emitter) {
        this.kind = 7;
        this.owner = worker;
        this.payload = emitter;
    }

    /**
     * Kind 8 is for FenmeTroWorker and its emitter, the path that shows one summary notification.
     */
    public TaskDispatcher(FenmeTroWorker worker, SingleEmitter emitter) {
        this.kind = 8;
        this.owner = worker;
        this.payload = emitter;
    }

    /**
     * Kind 2 mirrors kind 1 for the watch-list dialog view model and its query.
     */
    public TaskDispatcher(AddNewNotifyStoryRenravioDialogViewModel viewModel, String query) {
        this.kind = 2;
        this.owner = viewModel;
        this.payload = query;
    }

    /**
     * Kind 3 pairs the search fragment view model with the query whose results it awaits.
     */
    public TaskDispatcher(SearchFragmentViewModel viewModel, String query) {
        this.kind = 3;
        this.owner = viewModel;
        this.payload = query;
    }

    /**
     * Kind 4 keeps the settings snapshot, which is rebuilt into a new view state when the resource
     * arrives.
     */
    public TaskDispatcher(SettingsViewModel viewModel, SettingsData settingsData) {
        this.kind = 4;
        this.owner = viewModel;
        this.payload = settingsData;
    }

    /**
     * Kind 0 keeps the record, which goes into the copied view state alongside the resource.
     */
    public TaskDispatcher(PritaVikDetailViewModel viewModel, PritaVik pritaVik) {
        this.kind = 0;
        this.owner = viewModel;
        this.payload = pritaVik;
    }

}
