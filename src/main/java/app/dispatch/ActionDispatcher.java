/*
 * Routes callbacks from many screens, view models, repositories and workers through one class:
 * each constructor stores its owner in target with a fixed kind code, and each interface method
 * switches on kind to pick the branch that casts target back to that owner's type. onChanged
 * renders LiveData view states into bindings and adapters, accept copies a Resource into a view
 * model's LiveData, the subscribe overloads build Single, Observable and Completable sources over
 * DAOs, preferences, billing or remote APIs, and onComplete applies remote config to a
 * PromoCardManager. Kinds 17, 19, 20 and 21 create nested dispatchers that run kinds 2, 3, 4 and 5
 * of the same Observable method. Default branches cast target without checking kind, so an
 * instance must only reach the method holding its kind's branch.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.config.model.LanguageText;
import com.talmetec.inreports.data.remote.config.model.PromoCardRemoteConfigItem;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.story.model.StoryItem;
import com.talmetec.inreports.payment.PaymentAcknowledgeWorker;
import com.talmetec.inreports.ui.auth.AuthWebViewActivity;
import com.talmetec.inreports.ui.initial.TelroTixActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.auth.AuthActivityConfig;
import app.auth.AuthState;
import app.auth.AuthActivityViewState;
import auth.AuthUserInfo;
import app.torvilio.TorviLioDialogFragment;
import app.torvilio.TorviLioDialogViewState;
import app.torvilio.TorviLioViewModel;
import app.torvilio.ProLaunchType;
import app.billing.BillingManager;
import app.billing.PurchaseHandler;
import app.billing.TaskAction;
import app.binding.FragmentActiveTorvaBexBinding;
import app.binding.ActivityAuthWebviewBinding;
import app.binding.ContainerBinding;
import app.binding.MainTabsBinding;
import callbacks.EmitterCallback;
import app.data.sources.ResultConsumer;
import download.action.DownloadActionStore;
import storage.DownloadResult;
import app.downloading.DownloadingFragment;
import app.downloading.DownloadingViewState;
import error.AppException;
import app.feed3.FeedMergeConsumer;
import app.feed3.UserFeedRepository;
import app.followaction.FollowUnfollowActionRepository;
import database.PritaVikEntity;
import app.pritavik.DisposeOnNextObserver;
import app.pritavik.EmitterObserver;
import app.pritavik.PritaVikRepository;
import app.inreports.InReportsLocalDataSource;
import app.pages.BeldeVelSource;
import app.pages.PageLoadCallback;
import app.beldevel.BeldeVelRepository;
import localdata.LocalDataRepository;
import app.renravio.FriendshipMapper;
import app.renravio.BrinoNexMapper;
import app.likers.SelfBeldeVelRepository;
import app.profileviewer.ProfileViewerRepository;
import app.promo.AdminAccountListType;
import app.promo.ConfigException;
import app.promo.PromoCardManager;
import app.resource.Resource;
import app.resource.Status;
import mappers.SearchedUserRepository;
import app.secret.user.UserMapper;
import search.SearchUserRepository;
import app.torvebex.TorveBexLikersUseCase;
import app.torvebex.DalnoTecConsumer;
import app.net.ServerSetting;
import app.notifystalked.NotifyStoryRenravioRepository;
import app.stories2.ResponseMapper;
import app.stories2.StoryViewerEntity;
import app.playback.ActiveStoryDetailFragment;
import app.playback.ActiveStoryViewModel;
import app.playback.DispatchRunnable;
import brinonex.BrinoNexRepository;
import app.storydetail2.ActiveStoryDetailAdapter;
import app.storydetail2.ActiveStoryDetailHeaderViewState;
import app.storydetail2.StoryItemViewState;
import app.storyviewer2.ActiveStoryViewerItemViewState;
import app.storyviewer2.ActiveTorvaBexAdapter;
import app.storyviewer2.ActiveTorvaBexFragment;
import app.storyviewer2.ActiveTorvaBexFragmentViewState;
import app.store.SubscriptionStore;
import app.subscription.SubscriptionEntity;
import app.feed.UserFeedBatchInserter;
import app.feed.ResponseEmitterConsumer;
import app.userinfo.UserInfoHolder;
import app.secret.user.UserDaoHolder;
import story.viewer.StoryViewerSearchActionRepository;

/**
 * Shared callback for many owners; {@code kind} selects the owner held in {@code target}
 * and the branch that runs.
 */
public final class ActionDispatcher implements ObservableOnSubscribe, SingleOnSubscribe, OnCompleteListener, CompletableOnSubscribe, Observer, Consumer {
    /**
     * Branch selector set by the constructor that was called. The 29 constructors use the distinct
     * values 1 to 29, and any value not matched by a method's case labels falls into that method's
     * default branch.
     */
    public final int kind;
    /**
     * The owner passed to the constructor. Branches cast it to the type that matches kind and read
     * or write its fields directly, so those fields must already be set when the callback fires.
     */
    public final Object target;

    /**
     * Observer branches for kinds 24, 26, 27 and the default, which matches the kind 29
     * DownloadingFragment instance. Each branch first pushes the new view state into the owner's
     * binding and calls executePendingBindings so the views show it immediately, then reacts to
     * the state with adapter updates, navigation or a dialog.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 24: {
                ActiveStoryDetailFragment fragment = (ActiveStoryDetailFragment) target;
                ActiveStoryDetailHeaderViewState viewState = (ActiveStoryDetailHeaderViewState) value;
                ActiveStoryDetailFragment.Companion companion = ActiveStoryDetailFragment.Companion;
                ActiveStoryDetailAdapter adapter = fragment.activeStoryHeaderAdapter;
                // Builds a fresh item list from the story list. It stays empty when the resource
                // has no data or no list, which leaves the adapter cleared.
                ArrayList<StoryItemViewState> storyItems = new ArrayList<>();
                StoryData storyData = viewState.activeStoryDetailResource.data;
                if (storyData != null) {
                    List<StoryItem> storyList = storyData.getStoryList();
                    if (storyList != null) {
                        for (StoryItem item : storyList) {
                            storyItems.add(new StoryItemViewState(item));
                        }
                    }
                }
                // The adapter's backing list is replaced wholesale rather than diffed, so
                // notifyDataSetChanged has to redraw every row.
                adapter.itemViewStateList.clear();
                adapter.itemViewStateList.addAll(storyItems);
                adapter.notifyDataSetChanged();
                MainTabsBinding binding = fragment.binding;
                // binding is a late-initialized property; reaching here before it is assigned
                // throws instead of carrying on with null. The same guard repeats before every
                // binding access below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.setViewModel(viewState);
                ViewDataBinding viewDataBinding = fragment.binding;
                if (viewDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewDataBinding.executePendingBindings();
                // Scrolling to the opened story only happens on a successful resource, which is
                // why its data can be asserted non-null on the next lines.
                if (viewState.activeStoryDetailResource.isSuccess()) {
                    Object resourceData = viewState.activeStoryDetailResource.data;
                    Intrinsics.checkNotNull(resourceData);
                    StoryData data = (StoryData) resourceData;
                    String storyId = fragment.storyId;
                    if (storyId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storyId");
                        throw null;
                    }
                    // Position of the opened story in the list, -1 when it is not there.
                    int index = 0;
                    List<StoryItem> storyList = data.getStoryList();
                    if (storyList != null) {
                        Iterator<StoryItem> iterator = storyList.iterator();
                        // Example: with ids [a, b, c] and storyId b, the first next() gives a and
                        // index becomes 1, the second matches and the loop breaks with index 1.
                        // With storyId z the iterator runs out and index becomes -1. When
                        // getStoryList returns null the loop is skipped and index stays 0.
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(iterator.next().getId(), storyId)) {
                                break;
                            }
                            index++;
                        }
                    }
                    // The no-argument Handler is bound to the current thread's looper, which is
                    // the main thread for LiveData observers, and it runs DispatchRunnable with
                    // the fragment and index 500 ms later.
                    new Handler().postDelayed(new DispatchRunnable(fragment, index), 500L);
                }
                return;
            }
            case 26: {
                ActiveTorvaBexFragment fragment = (ActiveTorvaBexFragment) target;
                ActiveTorvaBexFragmentViewState viewState = (ActiveTorvaBexFragmentViewState) value;
                int initialPosition = ActiveTorvaBexFragment.INITIAL_POSITION;
                FragmentActiveTorvaBexBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The view state is bound before the adapter is rebuilt, so views fed from the
                // binding update first.
                binding.setData(viewState);
                ViewDataBinding viewDataBinding = fragment.binding;
                if (viewDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewDataBinding.executePendingBindings();
                ActiveTorvaBexAdapter adapter = fragment.getActiveTorvaBexAdapter();
                ArrayList<ActiveStoryViewerItemViewState> torvaBex = new ArrayList<>();
                // When the resource carries no data the filtered list stays empty and the adapter
                // ends up cleared.
                Iterable<StoryViewerEntity> viewers = (List<StoryViewerEntity>) viewState.torvaBexResponseResource.data;
                if (viewers != null) {
                    for (StoryViewerEntity viewer : viewers) {
                        // A viewer is kept when the query appears as a case-sensitive substring
                        // (ignoreCase is false) of the user name or the full name. Example: the
                        // query "an" keeps user name "dana" but drops "Anna" unless its full name
                        // contains lowercase "an".
                        if (!StringsKt.contains(viewer.userName, viewState.getQuery(), false) && !StringsKt.contains(viewer.fullName, viewState.getQuery(), false)) {
                            continue;
                        }
                        torvaBex.add(new ActiveStoryViewerItemViewState(viewer));
                    }
                }
                adapter.viewStateList.clear();
                adapter.viewStateList.addAll(torvaBex);
                adapter.notifyDataSetChanged();
                // The dialog needs a host activity, and getActivity returns null once the fragment
                // is detached, so in that case the flag is ignored.
                if (viewState.shouldShowPremiumDialog) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        String title = fragment.getString(R.string.story_viewer_search_limit_exceeded);
                        // The subtitle resource is formatted with the literal "10" as its
                        // argument.
                        String subtitle = fragment.getString(R.string.story_viewer_search_limit_daily, "10");
                        ProLaunchType launchType = ProLaunchType.VIEWER_SEARCH;
                        TorviLioDialogFragment dialog = new TorviLioDialogFragment();
                        Bundle bundle = new Bundle();
                        // Title and subtitle are added only when non-null; the launch type key is
                        // always set, here to VIEWER_SEARCH.
                        if (title != null) {
                            bundle.putString("KEY_BUNDLE_TITLE", title);
                        }
                        if (subtitle != null) {
                            bundle.putString("KEY_BUNDLE_SUBTITLE", subtitle);
                        }
                        bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", launchType);
                        // DialogLauncher receives the dialog, its argument bundle, the host
                        // activity and an empty tag.
                        DialogLauncher.show(dialog, bundle, activity, "");
                    }
                }
                return;
            }
            case 27: {
                AuthWebViewActivity activity = (AuthWebViewActivity) target;
                AuthActivityViewState authViewState = (AuthActivityViewState) value;
                int noFlags = AuthWebViewActivity.NO_FLAGS;
                ActivityAuthWebviewBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.setAuthState(authViewState);
                ViewDataBinding viewDataBinding = activity.binding;
                if (viewDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewDataBinding.executePendingBindings();
                AuthState authState = authViewState.authState;
                // InitialState loads the login page, with the address first passed through
                // ServerSetting.url.
                if (authState instanceof AuthState.InitialState) {
                    ActivityAuthWebviewBinding webviewBinding = activity.binding;
                    if (webviewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webviewBinding.webViewAuth.loadUrl(ServerSetting.url("https://www.instagram.com/accounts/login/"));
                } else if (authState instanceof AuthState.FlagState && ((AuthState.FlagState) authState).getEnabled()) {
                    AuthActivityConfig authActivityConfig = activity.authActivityConfig;
                    if (authActivityConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("authActivityConfig");
                        throw null;
                    }
                    // Chooses by enum ordinal, so reordering the authentication type's constants
                    // changes which path runs. Ordinal 0 starts TelroTixActivity with three intent
                    // flags combined by bitwise OR and does not call finish here, ordinal 1
                    // finishes this activity, and any other ordinal does nothing.
                    switch (authActivityConfig.getAuthenticationType().ordinal()) {
                        case 0:
                            Intent intent = new Intent(activity, TelroTixActivity.class);
                            intent.addFlags(268435456 | 67108864 | 32768);
                            activity.startActivity(intent);
                            break;
                        case 1:
                            activity.finish();
                    }
                }
                return;
            }
            default: {
                DownloadingFragment fragment = (DownloadingFragment) target;
                DownloadingViewState viewState = (DownloadingViewState) value;
                int defaultFlags = DownloadingFragment.DEFAULT_FLAGS;
                ContainerBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.setData(viewState);
                ViewDataBinding viewDataBinding = fragment.binding;
                if (viewDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewDataBinding.executePendingBindings();
                DownloadResult downloadResult = viewState.downloadResult;
                // Only a failure whose throwable is an AppException opens the dialog and closes
                // this fragment. Other failures and non-failed results only update the binding.
                if (downloadResult instanceof DownloadResult.Failed && ((DownloadResult.Failed) downloadResult).throwable instanceof AppException) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        String title = fragment.getString(R.string.download_limit_exceeded);
                        // The subtitle resource is formatted with the literal "3"; the launch type
                        // is DOWNLOAD_LIMIT.
                        String subtitle = fragment.getString(R.string.download_limit_daily, "3");
                        ProLaunchType launchType = ProLaunchType.DOWNLOAD_LIMIT;
                        TorviLioDialogFragment dialog = new TorviLioDialogFragment();
                        Bundle bundle = new Bundle();
                        if (title != null) {
                            bundle.putString("KEY_BUNDLE_TITLE", title);
                        }
                        if (subtitle != null) {
                            bundle.putString("KEY_BUNDLE_SUBTITLE", subtitle);
                        }
                        bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", launchType);
                        DialogLauncher.show(dialog, bundle, activity, "");
                    }
                    // Runs whether or not an activity was available for the dialog. The
                    // state-loss-allowing variant does not throw when the host has already saved
                    // its state.
                    fragment.dismissAllowingStateLoss();
                }
                return;
            }
        }
    }

    /**
     * Single branches for kinds 6, 7, 8 and the default, which matches the kind 14
     * PaymentAcknowledgeWorker. No branch emits directly; each hands the emitter to a subscriber
     * of some upstream source that runs on the io scheduler.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 6: {
                DownloadActionStore store = (DownloadActionStore) target;
                // The owner's subscription stream is observed on io, and a TaskDispatcher built
                // from the emitter and the owner receives its results. Kinds 7 and 8 follow the
                // same shape with their own subscription source fields.
                store.preferences.observeSubscriptions().subscribeOn(Schedulers.io()).subscribe(new TaskDispatcher(emitter, store));
                return;
            }
            case 7: {
                FollowUnfollowActionRepository repository = (FollowUnfollowActionRepository) target;
                repository.storage.observeSubscriptions().subscribeOn(Schedulers.io()).subscribe(new TaskDispatcher(emitter, repository));
                return;
            }
            case 8: {
                StoryViewerSearchActionRepository repository = (StoryViewerSearchActionRepository) target;
                repository.paymentProvider.observeSubscriptions().subscribeOn(Schedulers.io()).subscribe(new TaskDispatcher(emitter, repository));
                return;
            }
            default: {
                PaymentAcknowledgeWorker worker = (PaymentAcknowledgeWorker) target;
                BillingManager billingManager = worker.paymentProvider;
                // The worker's billing manager is wrapped in a PurchaseHandler (second argument 1)
                // that serves as a Completable source on io, and a TaskAction built on the Single
                // emitter subscribes to it.
                PurchaseHandler purchaseHandler = new PurchaseHandler(billingManager, 1);
                Completable.create(purchaseHandler).subscribeOn(Schedulers.io()).subscribe(new TaskAction(emitter));
                return;
            }
        }
    }

    /**
     * Consumer branches for kind 25 and the default, which matches the kind 28 TorviLioViewModel.
     * Both publish with MutableLiveData.setValue, which LiveData requires to be called on the main
     * thread, so the upstream must deliver there.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 25: {
                ActiveStoryViewModel viewModel = (ActiveStoryViewModel) target;
                Resource resource = (Resource) value;
                MutableLiveData<ActiveStoryDetailHeaderViewState> storyState = viewModel.storyState;
                // The resource is wrapped in a new header view state, the same type that the kind
                // 24 branch of onChanged renders.
                storyState.setValue(new ActiveStoryDetailHeaderViewState(resource));
                return;
            }
            default: {
                TorviLioViewModel viewModel = (TorviLioViewModel) target;
                Resource resource = (Resource) value;
                MutableLiveData<TorviLioDialogViewState> viewState = viewModel.getViewState();
                // copy keeps the current product list resource unchanged and puts the incoming
                // resource in the second slot, so only that part of the dialog state changes.
                TorviLioDialogViewState currentState = viewModel.requireViewState();
                viewState.setValue(currentState.copy(currentState.getProductListDataResource(), resource));
                return;
            }
        }
    }

    /**
     * Completion listener for a PromoCardManager (kind 9). The method has no kind switch, so
     * target must be that manager. On success it refreshes the admin account list and the promo
     * card from the manager's remoteConfig and notifies every listener. On failure it only records
     * a ConfigException with Crashlytics and leaves the earlier values in place.
     */
    @Override
    public void onComplete(Task task) {
        PromoCardManager manager = (PromoCardManager) target;
        if (task.isSuccessful()) {
            String adminAccountJson = manager.remoteConfig.getString("googleTestAccounts");
            // An empty value clears the admin list instead of being parsed.
            if (adminAccountJson.length() == 0) {
                manager.adminAccounts.clear();
            } else {
                try {
                    // AdminAccountListType supplies the generic list type that Gson needs. Any
                    // exception clears the list rather than leaving stale entries. Example: the
                    // value "null" makes fromJson return null, addAll then throws, and the catch
                    // clears the list.
                    Type listType = new AdminAccountListType().getType();
                    Object parsed = new Gson().fromJson(adminAccountJson, listType);
                    List adminAccounts = (List) parsed;
                    // Clearing before addAll makes each fetch replace the list rather than append
                    // to it.
                    manager.adminAccounts.clear();
                    manager.adminAccounts.addAll(adminAccounts);
                } catch (Exception e) {
                    manager.adminAccounts.clear();
                }
            }
            String promoCardJson = manager.remoteConfig.getString("appPromoCard");
            // promoCard stays null when the value is empty, cannot be parsed, or has no title in
            // the device language. Any exception thrown while parsing or scanning titles is
            // swallowed by the empty catch below.
            PromoCardRemoteConfigItem promoCard = null;
            if (promoCardJson.length() != 0) {
                try {
                    PromoCardRemoteConfigItem parsedCard = new Gson().fromJson(promoCardJson, PromoCardRemoteConfigItem.class);
                    // The device language code is compared by exact string equality with each
                    // title's code, so "en" matches only a code of exactly "en", not "EN" or
                    // "en-US".
                    String language = Locale.getDefault().getLanguage();
                    // The card is only shown when it has a title in the device language.
                    LanguageText matchingTitle = null;
                    Iterator<LanguageText> titleIterator = parsedCard.getPromoCardTitle().iterator();
                    while (titleIterator.hasNext()) {
                        LanguageText title = titleIterator.next();
                        if (Intrinsics.areEqual(title.getLanguageCode(), language)) {
                            matchingTitle = title;
                            break;
                        }
                    }
                    if (matchingTitle != null) {
                        promoCard = parsedCard;
                    }
                } catch (Exception e) {
                }
            }
            // Assigned even when null, so a fetch that yields no usable card clears a card set by
            // an earlier fetch.
            manager.promoCard = promoCard;
            // Every listener registered at this point receives the card, possibly null, on each
            // successful fetch. Listeners added later get nothing from this call.
            Iterator<Function1<PromoCardRemoteConfigItem, Unit>> callbackIterator = manager.promoListeners.iterator();
            while (callbackIterator.hasNext()) {
                callbackIterator.next().invoke(manager.promoCard);
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new ConfigException("Can not fetch admin remote"));
        }
    }

    /**
     * Observable branches for most kinds. Kinds 1 to 5 wrap one DAO query. Kinds 11, 13 and 16 to
     * 23 emit a LOADING Resource before any data. Kind 15 computes subscription status
     * synchronously. Kind 10 hands its emitter straight to FeedMergeConsumer callbacks.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
                // Both status values are read once and shared by every branch below.
                Status success = Status.SUCCESS;
        Status loading = Status.LOADING;
        switch (kind) {
            case 1: {
                UserFeedBatchInserter holder = (UserFeedBatchInserter) target;
                // Kinds 1 to 5 share one pattern: the DAO's Single runs on io, and two
                // ResponseEmitterConsumer objects over the same emitter take the value and the
                // error. Their second argument tells them apart: 0/1 here, and 4/5, 6/7, 8/9 and
                // 10/11 in kinds 2 to 5.
                Single single = holder.userFeedDao.getAll().subscribeOn(Schedulers.io());
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 0);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 1);
                single.subscribe(onSuccess, onError);
                return;
            }
            case 2: {
                UserDaoHolder daoHolder = (UserDaoHolder) target;
                // Kind 2 is also reached from kind 17, which wraps LocalDataRepository's
                // mySecretLocalDataSource in a nested dispatcher.
                Single single = daoHolder.userDao.getUsers().subscribeOn(Schedulers.io());
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 4);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 5);
                single.subscribe(onSuccess, onError);
                return;
            }
            case 3: {
                ProfileViewerRepository repository = (ProfileViewerRepository) target;
                // Kind 3 is also reached from kind 19 through the localDataSource of the
                // data-layer ProfileViewerRepository.
                Single single = repository.profileViewerDao.getProfileViewers().subscribeOn(Schedulers.io());
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 6);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 7);
                single.subscribe(onSuccess, onError);
                return;
            }
            case 4: {
                SearchedUserRepository repository = (SearchedUserRepository) target;
                // Kind 4 is also reached from kind 20 through SearchUserRepository's
                // searchedUserRepository.
                Single single = repository.searchedUserDao.observeSearchedUsers().subscribeOn(Schedulers.io());
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 8);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 9);
                single.subscribe(onSuccess, onError);
                return;
            }
            case 5: {
                SelfBeldeVelRepository repository = (SelfBeldeVelRepository) target;
                // Kind 5 is also reached from kind 21 through BeldeVelRepository's
                // beldeVelLocalDataSource.
                Single single = repository.selfBeldeVelDao.getAllLikers().subscribeOn(Schedulers.io());
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 10);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 11);
                single.subscribe(onSuccess, onError);
                return;
            }
            case 10: {
                UserFeedRepository repository = (UserFeedRepository) target;
                // One Ref.ObjectRef is shared by the success and error FeedMergeConsumer objects,
                // which are told apart by argument order, so both work on the same holder.
                Ref.ObjectRef feedHolder = new Ref.ObjectRef<>();
                repository.loadFeed("").subscribeOn(Schedulers.io()).subscribe(new FeedMergeConsumer(feedHolder, emitter, repository), new FeedMergeConsumer(emitter, feedHolder, repository));
                return;
            }
            case 11: {
                BeldeVelSource likersSource = (BeldeVelSource) target;
                ArrayList list = new ArrayList<>();
                // LOADING goes out with an empty list before anything else, so subscribers see a
                // loading state first. The final argument 4 is the same in every Resource built in
                // this method.
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                ObservableEmitter observableEmitter = emitter;
                observableEmitter.onNext(loadingResource);
                // A non-empty in-memory likers list is emitted as SUCCESS, the stream completes at
                // once, and likersCache is set to null. Otherwise the feed is fetched on io and
                // PageLoadCallback takes over the emitter.
                if (!likersSource.likers.isEmpty()) {
                    ArrayList likers = likersSource.likers;
                    observableEmitter.onNext(new Resource<>(success, likers, null, 4));
                    observableEmitter.onComplete();
                    likersSource.likersCache = null;
                } else {
                    likersSource.userFeedRepository.getFeed().subscribeOn(Schedulers.io()).subscribe(new PageLoadCallback(likersSource, emitter, 0));
                }
                return;
            }
            case 13: {
                TorveBexLikersUseCase useCase = (TorveBexLikersUseCase) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                ObservableEmitter observableEmitter = emitter;
                observableEmitter.onNext(loadingResource);
                // Same cache-or-fetch shape as kind 11, using feedItems, cachedFeed and
                // DalnoTecConsumer.
                if (!useCase.feedItems.isEmpty()) {
                    ArrayList feedItems = useCase.feedItems;
                    observableEmitter.onNext(new Resource<>(success, feedItems, null, 4));
                    observableEmitter.onComplete();
                    useCase.cachedFeed = null;
                } else {
                    useCase.selfUserFeedRepository.getFeed().subscribeOn(Schedulers.io()).subscribe(new DalnoTecConsumer(useCase, emitter, 0));
                }
                return;
            }
            case 15: {
                SubscriptionStore validator = (SubscriptionStore) target;
                // The DAO is read synchronously on whichever thread subscribes, since this branch
                // adds no subscribeOn. Every path emits exactly one Boolean and then completes.
                List<SubscriptionEntity> subscriptions = validator.subscriptionDao.getSubscriptions();
                ObservableEmitter observableEmitter = emitter;
                if (subscriptions.isEmpty()) {
                    observableEmitter.onNext(Boolean.FALSE);
                    observableEmitter.onComplete();
                } else {
                    // A subscription counts as active when one of its purchases lies within its period.
                    long weeklyThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L);
                    // Checks weekly, monthly, six_monthly and yearly in that order, with windows
                    // of 7, 31, 180 and 365 days, and stops at the first product that has a
                    // purchase newer than its threshold. purchaseTime must be epoch milliseconds,
                    // and the strict comparison excludes a purchase exactly at the threshold.
                    // Example: a single "monthly" row bought 20 days ago finds no weekly rows,
                    // then beats now minus 31 days, so TRUE is emitted. Product ids other than
                    // these four never count.
                    ArrayList<SubscriptionEntity> weekly = new ArrayList<>();
                    for (SubscriptionEntity subscription : subscriptions) {
                        if (Intrinsics.areEqual(subscription.productId, "weekly")) {
                            weekly.add(subscription);
                        }
                    }
                    ArrayList<SubscriptionEntity> activeWeekly = new ArrayList<>();
                    for (SubscriptionEntity subscription : weekly) {
                        if (subscription.purchaseTime > weeklyThreshold) {
                            activeWeekly.add(subscription);
                        }
                    }
                    if (!activeWeekly.isEmpty()) {
                        observableEmitter.onNext(Boolean.TRUE);
                        observableEmitter.onComplete();
                    } else {
                        // Each threshold is taken from the clock again just before its own check.
                        long monthlyThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31L);
                        ArrayList<SubscriptionEntity> monthly = new ArrayList<>();
                        for (SubscriptionEntity subscription : subscriptions) {
                            if (Intrinsics.areEqual(subscription.productId, "monthly")) {
                                monthly.add(subscription);
                            }
                        }
                        ArrayList<SubscriptionEntity> activeMonthly = new ArrayList<>();
                        for (SubscriptionEntity subscription : monthly) {
                            if (subscription.purchaseTime > monthlyThreshold) {
                                activeMonthly.add(subscription);
                            }
                        }
                        if (!activeMonthly.isEmpty()) {
                            observableEmitter.onNext(Boolean.TRUE);
                            observableEmitter.onComplete();
                        } else {
                            long sixMonthlyThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(180L);
                            ArrayList<SubscriptionEntity> sixMonthly = new ArrayList<>();
                            for (SubscriptionEntity subscription : subscriptions) {
                                if (Intrinsics.areEqual(subscription.productId, "six_monthly")) {
                                    sixMonthly.add(subscription);
                                }
                            }
                            ArrayList<SubscriptionEntity> activeSixMonthly = new ArrayList<>();
                            for (SubscriptionEntity subscription : sixMonthly) {
                                if (subscription.purchaseTime > sixMonthlyThreshold) {
                                    activeSixMonthly.add(subscription);
                                }
                            }
                            if (!activeSixMonthly.isEmpty()) {
                                observableEmitter.onNext(Boolean.TRUE);
                                observableEmitter.onComplete();
                            } else {
                                long yearlyThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(365L);
                                ArrayList<SubscriptionEntity> yearly = new ArrayList<>();
                                for (SubscriptionEntity subscription : subscriptions) {
                                    if (Intrinsics.areEqual(subscription.productId, "yearly")) {
                                        yearly.add(subscription);
                                    }
                                }
                                ArrayList<SubscriptionEntity> activeYearly = new ArrayList<>();
                                for (SubscriptionEntity subscription : yearly) {
                                    if (subscription.purchaseTime > yearlyThreshold) {
                                        activeYearly.add(subscription);
                                    }
                                }
                                if (!activeYearly.isEmpty()) {
                                    observableEmitter.onNext(Boolean.TRUE);
                                    observableEmitter.onComplete();
                                } else {
                                    // No product of any period has a purchase inside its window.
                                    observableEmitter.onNext(Boolean.FALSE);
                                    observableEmitter.onComplete();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 16: {
                PritaVikRepository repository = (PritaVikRepository) target;
                // LOADING is emitted with null data, then a local stream and a remote stream both
                // feed the same emitter.
                Resource loadingResource = new Resource<>(loading, null, null, 4);
                emitter.onNext(loadingResource);
                Flowable<List<PritaVikEntity>> localFollowerStates = repository.pritaVikLocalDataSource.pritaVikDao.loadAll();
                io.reactivex.Scheduler ioScheduler = Schedulers.io();
                Flowable localFlow = localFollowerStates.subscribeOn(ioScheduler).subscribeOn(ioScheduler);
                ResultConsumer localConsumer = new ResultConsumer(emitter, 4);
                Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                Action onComplete = Functions.EMPTY_ACTION;
                // Local rows go to ResultConsumer mode 4. Errors go to RxJava's missing-error
                // handler, which reports to the global error hook, and completion does nothing.
                // The returned Disposable is kept for the remote chain.
                Disposable localFollowerDisposable = localFlow.subscribe(localConsumer, onError, onComplete);
                // Each remote followers item first passes through EmitterObserver mode 0. Items
                // that pass StreamFunctions.FRIENDSHIPS are then seen by a DisposeOnNextObserver
                // holding the local subscription's Disposable. After that they are flat-mapped by
                // ResponseMapper and delivered to EmitterObserver mode 1.
                Flowable friendshipFlow = repository.myFriendshipRepository.getFollowers().doOnNext(new EmitterObserver(emitter, repository, 0));
                StreamFunctions friendshipFunction = StreamFunctions.FRIENDSHIPS;
                Flowable remoteFlow = friendshipFlow.filter(friendshipFunction).doOnNext(new DisposeOnNextObserver(localFollowerDisposable, 0));
                ResponseMapper responseMapper = new ResponseMapper(repository);
                Flowable mappedFlow = remoteFlow.flatMap(responseMapper);
                mappedFlow.subscribeOn(ioScheduler).subscribe(new EmitterObserver(emitter, repository, 1), onError, onComplete);
                return;
            }
            case 17: {
                LocalDataRepository repository = (LocalDataRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                emitter.onNext(loadingResource);
                UserDaoHolder dataSource = repository.mySecretLocalDataSource;
                // The UserDaoHolder constructor sets kind 2, so this Observable runs the kind 2
                // branch of this same method on io. ResultConsumer modes 13 and 14 receive its
                // items and errors.
                ActionDispatcher dispatcher = new ActionDispatcher(dataSource);
                Observable.create(dispatcher).subscribeOn(Schedulers.io()).subscribe(new ResultConsumer(emitter, 13), new ResultConsumer(emitter, 14));
                return;
            }
            case 18: {
                NotifyStoryRenravioRepository repository = (NotifyStoryRenravioRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                emitter.onNext(loadingResource);
                // The stored rows are mapped with DISTINCT_USERS and then NOT_DELETED.
                // setDisposable links this subscription to the emitter, so disposing the outer
                // Observable also cancels the Flowable.
                Flowable stories = repository.storyRenravioUserDaoHolder.getNotifyStoryRenravioUserDao().getRenravioUsers();
                BrinoNexMapper storyMapper = BrinoNexMapper.DISTINCT_USERS;
                Flowable mappedStories = stories.map(storyMapper);
                FriendshipMapper friendshipMapper = FriendshipMapper.NOT_DELETED;
                emitter.setDisposable(mappedStories.map(friendshipMapper).subscribeOn(Schedulers.io()).subscribe(new ResultConsumer(emitter, 15), new ResultConsumer(emitter, 16)));
                return;
            }
            case 19: {
                app.profileviewer.data.ProfileViewerRepository loader = (app.profileviewer.data.ProfileViewerRepository) target;
                Resource loadingResource = new Resource<>(loading, null, null, 4);
                emitter.onNext(loadingResource);
                ProfileViewerRepository profileViewerRepository = loader.localDataSource;
                // The nested dispatcher takes kind 3 and feeds its results to ResultConsumer mode
                // 17. The subscribe call supplies only a next consumer.
                ActionDispatcher dispatcher = new ActionDispatcher(profileViewerRepository);
                Observable.create(dispatcher).subscribeOn(Schedulers.io()).subscribe(new ResultConsumer(emitter, 17));
                return;
            }
            case 20: {
                SearchUserRepository repository = (SearchUserRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                emitter.onNext(loadingResource);
                SearchedUserRepository searchedUserRepository = repository.searchedUserRepository;
                // The nested dispatcher takes kind 4. Items go to ResultConsumer mode 20 and
                // errors to mode 21.
                ActionDispatcher dispatcher = new ActionDispatcher(searchedUserRepository);
                Observable.create(dispatcher).subscribeOn(Schedulers.io()).subscribe(new ResultConsumer(emitter, 20), new ResultConsumer(emitter, 21));
                return;
            }
            case 21: {
                BeldeVelRepository repository = (BeldeVelRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                emitter.onNext(loadingResource);
                SelfBeldeVelRepository localDataSource = repository.beldeVelLocalDataSource;
                // The nested dispatcher takes kind 5 and feeds ResultConsumer mode 28 through a
                // next-only subscribe.
                ActionDispatcher dispatcher = new ActionDispatcher(localDataSource);
                Observable.create(dispatcher).subscribeOn(Schedulers.io()).subscribe(new ResultConsumer(emitter, 28));
                return;
            }
            case 22: {
                BrinoNexRepository repository = (BrinoNexRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                emitter.onNext(loadingResource);
                // The auth user info is read on the subscribing thread before the request starts,
                // and TaskDispatcher captures it for the success path.
                AuthUserInfo authUserInfo = repository.getAuthenticationPreferenceController().getAuthUserInfo();
                Single brinoNex = repository.getBrinoNexRemoteDataSource().getInstagramAPI().getBrinoNex();
                BrinoNexMapper feedMapper = BrinoNexMapper.STORY_FEED;
                // The STORY_FEED mapping runs on io and results are observed on the Android main
                // thread. EmitterCallback mode 6 takes any error.
                Single mappedFeed = brinoNex.map(feedMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                TaskDispatcher onSuccess = new TaskDispatcher(emitter, authUserInfo);
                EmitterCallback onError = new EmitterCallback(emitter, 6);
                mappedFeed.subscribe(onSuccess, onError);
                return;
            }
            default: {
                UserInfoHolder holder = (UserInfoHolder) target;
                Resource loadingResource = new Resource<>(loading, null, null, 4);
                emitter.onNext(loadingResource);
                Single userInfo = holder.userInfoRemoteDataSource.getInstagramAPI().getCurrentUser();
                FriendshipMapper userMapper = FriendshipMapper.USER;
                // onErrorReturn swaps any error from the current-user request or its USER mapping
                // for the result of UserMapper.EMPTY_USER_INFO, so EmitterCallback mode 15 gets a
                // value rather than an error.
                userInfo.map(userMapper).onErrorReturn(UserMapper.EMPTY_USER_INFO).toObservable().subscribeOn(Schedulers.io()).subscribe(new EmitterCallback(emitter, 15));
                return;
            }
        }
    }

    /**
     * Completable source for kind 12 (InReportsLocalDataSource). The method has no kind switch, so
     * target must be that source. commit writes the cleared preferences synchronously, then
     * clearAllTables empties the database, and both block the calling thread. onComplete is
     * reached only after both steps return without throwing.
     */
    @Override
    public void subscribe(CompletableEmitter emitter) {
        InReportsLocalDataSource dataSource = (InReportsLocalDataSource) target;
        dataSource.sharedPreferences.edit().clear().commit();
        dataSource.inReportsDatabase.clearAllTables();
        emitter.onComplete();
    }

    /**
     * Kind 7 runs in subscribe(SingleEmitter), observing the repository's storage subscriptions.
     */
    public ActionDispatcher(FollowUnfollowActionRepository target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 13 runs in subscribe(ObservableEmitter), serving feedItems or fetching the self user
     * feed.
     */
    public ActionDispatcher(TorveBexLikersUseCase target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Kind 21 runs in subscribe(ObservableEmitter) and nests a kind 5 dispatcher.
     */
    public ActionDispatcher(BeldeVelRepository target) {
        this.kind = 21;
        this.target = target;
    }

    /**
     * Kind 14 has no case label and runs in the default branch of subscribe(SingleEmitter).
     */
    public ActionDispatcher(PaymentAcknowledgeWorker target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kind 27 runs in onChanged, binding auth state and loading the page or navigating away.
     */
    public ActionDispatcher(AuthWebViewActivity target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * Kind 22 runs in subscribe(ObservableEmitter), requesting the story feed.
     */
    public ActionDispatcher(BrinoNexRepository target) {
        this.kind = 22;
        this.target = target;
    }

    public ActionDispatcher(UserFeedBatchInserter target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionDispatcher(StoryViewerSearchActionRepository target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 23 has no case label and runs in the default branch of subscribe(ObservableEmitter).
     */
    public ActionDispatcher(UserInfoHolder target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 24 runs in onChanged, filling the story header adapter and scheduling the scroll.
     */
    public ActionDispatcher(ActiveStoryDetailFragment target) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 25 runs in accept, publishing to storyState.
     */
    public ActionDispatcher(ActiveStoryViewModel target) {
        this.kind = 25;
        this.target = target;
    }

    public ActionDispatcher(UserDaoHolder target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Kind 9 is used only by onComplete, the one method besides subscribe(CompletableEmitter) that
     * never switches on kind.
     */
    public ActionDispatcher(PromoCardManager target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Kind 26 runs in onChanged, filtering viewers by query.
     */
    public ActionDispatcher(ActiveTorvaBexFragment target) {
        this.kind = 26;
        this.target = target;
    }

    /**
     * Kind 10 runs in subscribe(ObservableEmitter) through FeedMergeConsumer.
     */
    public ActionDispatcher(UserFeedRepository target) {
        this.kind = 10;
        this.target = target;
    }

    public ActionDispatcher(ProfileViewerRepository target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionDispatcher(SearchedUserRepository target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionDispatcher(BeldeVelSource target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind 28 has no case label and runs in the default branch of accept.
     */
    public ActionDispatcher(TorviLioViewModel target) {
        this.kind = 28;
        this.target = target;
    }

    public ActionDispatcher(SelfBeldeVelRepository target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 16 runs in subscribe(ObservableEmitter), merging local and remote follower streams.
     */
    public ActionDispatcher(PritaVikRepository target) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Kind 29 has no case label and runs in the default branch of onChanged.
     */
    public ActionDispatcher(DownloadingFragment target) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Kind 15 runs in subscribe(ObservableEmitter), emitting one Boolean for subscription status.
     */
    public ActionDispatcher(SubscriptionStore target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * Kind 17 runs in subscribe(ObservableEmitter) and nests a kind 2 dispatcher.
     */
    public ActionDispatcher(LocalDataRepository target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * Kind 18 runs in subscribe(ObservableEmitter), mapping stored users.
     */
    public ActionDispatcher(NotifyStoryRenravioRepository target) {
        this.kind = 18;
        this.target = target;
    }

    /**
     * Kind 19 runs in subscribe(ObservableEmitter) and nests a kind 3 dispatcher over this
     * repository's localDataSource.
     */
    public ActionDispatcher(app.profileviewer.data.ProfileViewerRepository target) {
        this.kind = 19;
        this.target = target;
    }

    /**
     * Kind 20 runs in subscribe(ObservableEmitter) and nests a kind 4 dispatcher.
     */
    public ActionDispatcher(SearchUserRepository target) {
        this.kind = 20;
        this.target = target;
    }

    /**
     * Kind 6 runs in subscribe(SingleEmitter), observing the store's preference subscriptions.
     */
    public ActionDispatcher(DownloadActionStore target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Kind 12 is used only by subscribe(CompletableEmitter), which clears preferences and the
     * database.
     */
    public ActionDispatcher(InReportsLocalDataSource target) {
        this.kind = 12;
        this.target = target;
    }
}
