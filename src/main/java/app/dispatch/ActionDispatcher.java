package app.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;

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

import app.auth.AuthActivityConfig;
import app.auth.AuthState;
import app.auth.AuthViewState;
import authinfo.AuthUserInfo;
import app.torvilio.TorviLioDialogFragment;
import app.torvilio.TorviLioDialogViewState;
import torvilio.FriendshipViewModel;
import app.torvilio.ProLaunchType;
import app.billing.BillingManager;
import app.billing.PurchaseHandler;
import app.billing.TaskAction;
import bindings.ActiveStoryViewersBinding;
import app.binding.ActivityAuthWebviewBinding;
import app.binding.ContainerBinding;
import app.binding.MainTabsBinding;
import callbacks.EmitterCallback;
import app.data.sources.ResultConsumer;
import download.action.DownloadActionStore;
import downloader.DownloadStatus;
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
import profileviewer.ProfileViewerRepository;
import profileviewers.ProfileViewerLoader;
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
import renravio.NotifyStoryRenravioRepository;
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
import userfeed.EmitterHolder;
import app.feed.ResponseEmitterConsumer;
import app.userinfo.UserInfoHolder;
import app.secret.user.UserDaoHolder;
import users.UserFilters;
import story.viewer.StoryViewerSearchActionRepository;

/**
 * Shared callback for many owners; {@code kind} selects the owner held in {@code target}
 * and the branch that runs.
 */
public final class ActionDispatcher implements n.a_2, dh.p_2, dh.w_2, sc.d_2, dh.d_2, androidx.lifecycle.r_2, jh.e_2 {
    /**
     * Fixed by the constructor. Each value from 1 to 29 belongs to exactly one owner type, so a
     * new owner needs an unused number and a matching branch.
     */
    public final int kind;
    /**
     * Always of the type the constructor for kind accepted. The branches cast it without checking,
     * so a kind that reaches another method's default branch fails with a ClassCastException.
     */
    public final Object target;

    /**
     * Receives view states for screen owners: 24 is story detail, 26 is story viewers and 27 is
     * the auth web view. Every other kind is handled as the downloading screen (29).
     */
    @Override
    public void a(Object value) {
        switch (kind) {
            case 24: {
                ActiveStoryDetailFragment fragment = (ActiveStoryDetailFragment) target;
                ActiveStoryDetailHeaderViewState viewState = (ActiveStoryDetailHeaderViewState) value;
                ActiveStoryDetailFragment.Companion companion = ActiveStoryDetailFragment.Companion;
                // The adapter list is replaced wholesale, so missing story data or a missing story
                // list leaves the adapter empty rather than keeping old items.
                ActiveStoryDetailAdapter adapter = fragment.getStoryHeaderAdapter();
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
                adapter.itemViewStateList.clear();
                adapter.itemViewStateList.addAll(storyItems);
                adapter.a.b();
                // A null binding means the view is not set up yet, so the branch stops with an
                // exception instead of rendering.
                MainTabsBinding binding = fragment.binding;
                if (binding == null) {
                    w.e_2.l("binding");
                    throw null;
                }
                binding.setViewModel(viewState);
                ViewDataBinding viewDataBinding = fragment.binding;
                if (viewDataBinding == null) {
                    w.e_2.l("binding");
                    throw null;
                }
                viewDataBinding.d();
                // Only a successful resource is positioned; loading and error states just render.
                if (viewState.activeStoryDetailResource.isSuccess()) {
                    Object resourceData = viewState.activeStoryDetailResource.data;
                    w.e_2.c(resourceData);
                    StoryData data = (StoryData) resourceData;
                    String storyId = fragment.storyId;
                    if (storyId == null) {
                        w.e_2.l("storyId");
                        throw null;
                    }
                    // Position of the opened story in the list, -1 when it is not there.
                    int index = 0;
                    // If the story list is null the index stays 0, and if storyId is not in it the
                    // index becomes -1. For ids [a, b, c] and storyId b the index is 1.
                    List<StoryItem> storyList = data.getStoryList();
                    if (storyList != null) {
                        Iterator<StoryItem> iterator = storyList.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (w.e_2.a(iterator.next().getId(), storyId)) {
                                break;
                            }
                            index++;
                        }
                    }
                    // The no-argument Handler binds to the calling thread's looper, so this
                    // observer must run on a looper thread. The runnable gets the index 500 ms
                    // later, after the adapter and binding updates above.
                    new Handler().postDelayed(new DispatchRunnable(fragment, index), 500L);
                }
                return;
            }
            case 26: {
                ActiveTorvaBexFragment fragment = (ActiveTorvaBexFragment) target;
                ActiveTorvaBexFragmentViewState viewState = (ActiveTorvaBexFragmentViewState) value;
                int initialPosition = ActiveTorvaBexFragment.INITIAL_POSITION;
                ActiveStoryViewersBinding binding = fragment.binding;
                if (binding == null) {
                    w.e_2.l("binding");
                    throw null;
                }
                binding.setData(viewState);
                ViewDataBinding viewDataBinding = fragment.binding;
                if (viewDataBinding == null) {
                    w.e_2.l("binding");
                    throw null;
                }
                viewDataBinding.d();
                ActiveTorvaBexAdapter adapter = fragment.getActiveTorvaBexAdapter();
                ArrayList<ActiveStoryViewerItemViewState> torvaBex = new ArrayList<>();
                // Null data yields an empty adapter.
                Iterable<StoryViewerEntity> viewers = (List<StoryViewerEntity>) viewState.torvaBexResponseResource.data;
                if (viewers != null) {
                    for (StoryViewerEntity viewer : viewers) {
                        // A viewer is kept when its user name or its full name passes the query
                        // test. It is dropped only when both fail.
                        if (!vi.h_2.h(viewer.userName, viewState.query, false) && !vi.h_2.h(viewer.fullName, viewState.query, false)) {
                            continue;
                        }
                        torvaBex.add(new ActiveStoryViewerItemViewState(viewer));
                    }
                }
                adapter.viewStateList.clear();
                adapter.viewStateList.addAll(torvaBex);
                adapter.a.b();
                // The dialog needs an attached activity; when the fragment has none, nothing is
                // shown.
                if (viewState.shouldShowPremiumDialog) {
                    androidx.fragment.app.q_2 activity = fragment.h();
                    if (activity != null) {
                        String title = fragment.D(R.string.story_viewer_search_limit_exceeded);
                        // The daily limit text is filled with the fixed count "10".
                        String subtitle = fragment.E(R.string.story_viewer_search_limit_daily, "10");
                        ProLaunchType launchType = ProLaunchType.VIEWER_SEARCH;
                        TorviLioDialogFragment dialog = new TorviLioDialogFragment();
                        Bundle bundle = new Bundle();
                        // Title and subtitle are optional keys; only the launch type is always
                        // put.
                        if (title != null) {
                            bundle.putString("KEY_BUNDLE_TITLE", title);
                        }
                        if (subtitle != null) {
                            bundle.putString("KEY_BUNDLE_SUBTITLE", subtitle);
                        }
                        bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", launchType);
                        DialogLauncher.show(dialog, bundle, activity, "");
                    }
                }
                return;
            }
            case 27: {
                AuthWebViewActivity activity = (AuthWebViewActivity) target;
                AuthViewState authViewState = (AuthViewState) value;
                int noFlags = AuthWebViewActivity.NO_FLAGS;
                ActivityAuthWebviewBinding binding = activity.binding;
                if (binding == null) {
                    w.e_2.l("binding");
                    throw null;
                }
                binding.setViewModel(authViewState);
                ViewDataBinding viewDataBinding = activity.binding;
                if (viewDataBinding == null) {
                    w.e_2.l("binding");
                    throw null;
                }
                viewDataBinding.d();
                AuthState authState = authViewState.authState;
                // The initial state loads the login page into the web view; other states only
                // rebind.
                if (authState instanceof AuthState.InitialState) {
                    ActivityAuthWebviewBinding webviewBinding = activity.binding;
                    if (webviewBinding == null) {
                        w.e_2.l("binding");
                        throw null;
                    }
                    webviewBinding.webView.loadUrl("https://www.instagram.com/accounts/login/");
                } else if (authState instanceof AuthState.FlagState && ((AuthState.FlagState) authState).enabled) {
                    AuthActivityConfig authActivityConfig = activity.authActivityConfig;
                    if (authActivityConfig == null) {
                        w.e_2.l("authActivityConfig");
                        throw null;
                    }
                    // Dispatch is by enum ordinal, so reordering the authentication types changes
                    // which path runs. Ordinals other than 0 and 1 do nothing.
                    switch (authActivityConfig.authenticationType.ordinal()) {
                        case 0:
                            Intent intent = new Intent(activity, TelroTixActivity.class);
                            // These are the platform flags NEW_TASK, CLEAR_TOP and CLEAR_TASK, so
                            // the analyze screen starts on a fresh task and the auth screen and
                            // everything below it are removed.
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
                    w.e_2.l("binding");
                    throw null;
                }
                binding.setData(viewState);
                ViewDataBinding viewDataBinding = fragment.binding;
                if (viewDataBinding == null) {
                    w.e_2.l("binding");
                    throw null;
                }
                viewDataBinding.d();
                DownloadStatus downloadResult = viewState.downloadResult;
                // Only an error whose cause is an AppException opens the upgrade dialog; other
                // errors just render.
                if (downloadResult instanceof DownloadStatus.Error && ((DownloadStatus.Error) downloadResult).throwable instanceof AppException) {
                    androidx.fragment.app.q_2 activity = fragment.h();
                    if (activity != null) {
                        String title = fragment.D(R.string.download_limit_exceeded);
                        // The daily limit text is filled with the fixed count "3".
                        String subtitle = fragment.E(R.string.download_limit_daily, "3");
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
                    // Runs even when no activity was available to show the dialog.
                    fragment.E0();
                }
                return;
            }
        }
    }

    /**
     * Starts the stored-action streams for kinds 6, 7 and 8. Every other kind is handled as the
     * payment acknowledge worker (14).
     */
    @Override
    public void b(dh.u_2 emitter) {
        switch (kind) {
            case 6: {
                DownloadActionStore store = (DownloadActionStore) target;
                // The three action owners are subscribed the same way; only the object that
                // supplies getActions differs.
                store.preferences.getActions().A(ci.a_2.c).y(new TaskDispatcher(emitter, store), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
            case 7: {
                FollowUnfollowActionRepository repository = (FollowUnfollowActionRepository) target;
                repository.storage.getActions().A(ci.a_2.c).y(new TaskDispatcher(emitter, repository), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
            case 8: {
                StoryViewerSearchActionRepository repository = (StoryViewerSearchActionRepository) target;
                repository.paymentProvider.getActions().A(ci.a_2.c).y(new TaskDispatcher(emitter, repository), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
            default: {
                PaymentAcknowledgeWorker worker = (PaymentAcknowledgeWorker) target;
                BillingManager billingManager = worker.paymentProvider;
                // The work is built from the worker's billing manager and finishes through
                // TaskAction on the given emitter.
                PurchaseHandler purchaseHandler = new PurchaseHandler(billingManager, 1);
                new oh.b_2(purchaseHandler).p(ci.a_2.c).m(new TaskAction(emitter));
                return;
            }
        }
    }

    /**
     * Pushes a loaded resource into a view model's state: kind 25 is the active story header, and
     * any other kind is the become-pro dialog (28).
     */
    @Override
    public void d(Object value) {
        switch (kind) {
            case 25: {
                ActiveStoryViewModel viewModel = (ActiveStoryViewModel) target;
                Resource resource = (Resource) value;
                androidx.lifecycle.q_2<ActiveStoryDetailHeaderViewState> storyState = viewModel.storyState;
                storyState.j(new ActiveStoryDetailHeaderViewState(resource));
                return;
            }
            default: {
                FriendshipViewModel viewModel = (FriendshipViewModel) target;
                Resource resource = (Resource) value;
                androidx.lifecycle.q_2<TorviLioDialogViewState> viewState = viewModel.viewState;
                TorviLioDialogViewState currentState = viewModel.getViewState();
                // The dialog state is copied from the current one with the resource replaced, so
                // the other fields keep their values.
                viewState.j(TorviLioDialogViewState.copy(currentState, null, resource, 1));
                return;
            }
        }
    }

    /**
     * Handles the remote config fetch for kind 9. On failure the error is reported, and the admin
     * accounts and the promo card keep their previous values.
     */
    @Override
    public void e(sc.i_2 task) {
        PromoCardManager manager = (PromoCardManager) target;
        if (task.m()) {
            String adminAccountJson = manager.remoteConfig.a("googleTestAccounts");
            // An empty value clears the admin list. A value that fails to parse also clears it, so
            // a bad config never leaves stale accounts.
            if (adminAccountJson.length() == 0) {
                manager.adminAccounts.clear();
            } else {
                try {
                    Type listType = new AdminAccountListType().b;
                    Object parsed = new nf.h_2().c(adminAccountJson, listType);
                    List adminAccounts = (List) parsed;
                    manager.adminAccounts.clear();
                    manager.adminAccounts.addAll(adminAccounts);
                } catch (Exception e) {
                    manager.adminAccounts.clear();
                }
            }
            String promoCardJson = manager.remoteConfig.a("appPromoCard");
            // Stays null on an empty value, a parse failure, or no title in the device language. A
            // null card is still stored and passed to listeners.
            PromoCardRemoteConfigItem promoCard = null;
            if (promoCardJson.length() != 0) {
                // Any failure while parsing or reading the titles, including a missing title list,
                // leaves the card null.
                try {
                    PromoCardRemoteConfigItem parsedCard = new nf.h_2().b(promoCardJson, PromoCardRemoteConfigItem.class);
                    // Locale.getLanguage returns the language without the country, such as "de" on
                    // a German device.
                    String language = Locale.getDefault().getLanguage();
                    // The card is only shown when it has a title in the device language.
                    LanguageText matchingTitle = null;
                    Iterator<LanguageText> titleIterator = parsedCard.getPromoCardTitle().iterator();
                    while (titleIterator.hasNext()) {
                        LanguageText title = titleIterator.next();
                        if (w.e_2.a(title.getLanguageCode(), language)) {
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
            manager.promoCard = promoCard;
            // Every listener is called after promoCard is updated, even when it is null.
            Iterator<oi.l_2<PromoCardRemoteConfigItem, fi.g_2>> callbackIterator = manager.promoListeners.iterator();
            while (callbackIterator.hasNext()) {
                callbackIterator.next().d(manager.promoCard);
            }
        } else {
            ge.f_2.a().b(new ConfigException("Can not fetch admin remote"));
        }
    }

    /**
     * Starts the data stream for the owner's kind. Kinds 1 to 5 read local tables, kinds 10 to 22
     * combine loading states with local or remote data, and every other kind is handled as the
     * user info loader (23). Most branches emit a LOADING resource first, so the screen can show
     * progress before data arrives.
     */
    @Override
    public void f(dh.o_2 emitter) {
        ph.j_2 requestMax = ph.j_2.INSTANCE;
        Status success = Status.SUCCESS;
        Status loading = Status.LOADING;
        switch (kind) {
            case 1: {
                EmitterHolder holder = (EmitterHolder) target;
                // Kinds 1 to 5 follow one pattern: a single local query whose success and error
                // consumers differ only by their number (0/1, 4/5, 6/7, 8/9, 10/11).
                dh.t_2 single = holder.userFeedDao.getUserFeed().m(ci.a_2.c);
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 0);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 1);
                single.a(new nh.h_2<>(onSuccess, onError));
                return;
            }
            case 2: {
                UserDaoHolder daoHolder = (UserDaoHolder) target;
                dh.t_2 single = daoHolder.userDao.getUsers().m(ci.a_2.c);
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 4);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 5);
                single.a(new nh.h_2<>(onSuccess, onError));
                return;
            }
            case 3: {
                ProfileViewerRepository repository = (ProfileViewerRepository) target;
                dh.t_2 single = repository.dao.getProfileViewers().m(ci.a_2.c);
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 6);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 7);
                single.a(new nh.h_2<>(onSuccess, onError));
                return;
            }
            case 4: {
                SearchedUserRepository repository = (SearchedUserRepository) target;
                dh.t_2 single = repository.dao.getSearchedUsers().m(ci.a_2.c);
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 8);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 9);
                single.a(new nh.h_2<>(onSuccess, onError));
                return;
            }
            case 5: {
                SelfBeldeVelRepository repository = (SelfBeldeVelRepository) target;
                dh.t_2 single = repository.dao.getBeldeVel().m(ci.a_2.c);
                ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 10);
                ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 11);
                single.a(new nh.h_2<>(onSuccess, onError));
                return;
            }
            case 10: {
                UserFeedRepository repository = (UserFeedRepository) target;
                pi.l_2 feedHolder = new pi.l_2<>();
                // The success and error consumers share one feedHolder, so both work on the same
                // holder.
                repository.loadFeed("").A(ci.a_2.c).y(new FeedMergeConsumer(feedHolder, emitter, repository), new FeedMergeConsumer(emitter, feedHolder, repository), lh.a_2.c, lh.a_2.d);
                return;
            }
            case 11: {
                BeldeVelSource likersSource = (BeldeVelSource) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                sh.d_2.a_2 observableEmitter = (sh.d_2.a_2) emitter;
                observableEmitter.e(loadingResource);
                // A filled cache is served without a remote call: success with the cached list,
                // then completion, then the cache field is cleared. An empty list goes to the
                // remote repository.
                if (!likersSource.likers.isEmpty()) {
                    ArrayList likers = likersSource.likers;
                    observableEmitter.e(new Resource<>(success, likers, null, 4));
                    observableEmitter.a();
                    likersSource.likersCache = null;
                } else {
                    likersSource.beldeVelRepository.getLikers().A(ci.a_2.c).y(new PageLoadCallback(likersSource, emitter, 0), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                }
                return;
            }
            case 13: {
                TorveBexLikersUseCase useCase = (TorveBexLikersUseCase) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                sh.d_2.a_2 observableEmitter = (sh.d_2.a_2) emitter;
                observableEmitter.e(loadingResource);
                // This follows the same cache rule as the media likers source: non-empty feed
                // items are emitted and completed, then cachedFeed is cleared.
                if (!useCase.feedItems.isEmpty()) {
                    ArrayList feedItems = useCase.feedItems;
                    observableEmitter.e(new Resource<>(success, feedItems, null, 4));
                    observableEmitter.a();
                    useCase.cachedFeed = null;
                } else {
                    useCase.selfUserFeedRepository.getFeed().A(ci.a_2.c).y(new DalnoTecConsumer(useCase, emitter, 0), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                }
                return;
            }
            case 15: {
                SubscriptionStore validator = (SubscriptionStore) target;
                // The table is read synchronously on the subscribing thread, and an empty table
                // emits FALSE at once.
                ArrayList<SubscriptionEntity> subscriptions = (ArrayList) validator.subscriptionDao.getSubscriptions();
                sh.d_2.a_2 observableEmitter = (sh.d_2.a_2) emitter;
                if (subscriptions.isEmpty()) {
                    observableEmitter.e(Boolean.FALSE);
                    observableEmitter.a();
                } else {
                    // A subscription counts as active when one of its purchases lies within its period.
                    long weeklyThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L);
                    // Plans are checked in a fixed order: weekly (7 days), monthly (31),
                    // six_monthly (180) and yearly (365). The first plan with a recent enough
                    // purchase emits TRUE, and every path emits exactly one value and then
                    // completes. Example: with the clock at 1,000,000,000 ms, the weekly cut-off
                    // is 1,000,000,000 − 604,800,000 = 395,200,000.
                    ArrayList<SubscriptionEntity> weekly = new ArrayList<>();
                    for (SubscriptionEntity subscription : subscriptions) {
                        if (w.e_2.a(subscription.productId, "weekly")) {
                            weekly.add(subscription);
                        }
                    }
                    ArrayList<SubscriptionEntity> activeWeekly = new ArrayList<>();
                    for (SubscriptionEntity subscription : weekly) {
                        // The comparison is strict, so a purchase exactly at the cut-off does not
                        // count. Product ids other than the four plan names never count.
                        if (subscription.purchaseTime > weeklyThreshold) {
                            activeWeekly.add(subscription);
                        }
                    }
                    if (!activeWeekly.isEmpty()) {
                        observableEmitter.e(Boolean.TRUE);
                        observableEmitter.a();
                    } else {
                        long monthlyThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31L);
                        ArrayList<SubscriptionEntity> monthly = new ArrayList<>();
                        for (SubscriptionEntity subscription : subscriptions) {
                            if (w.e_2.a(subscription.productId, "monthly")) {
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
                            observableEmitter.e(Boolean.TRUE);
                            observableEmitter.a();
                        } else {
                            long sixMonthlyThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(180L);
                            ArrayList<SubscriptionEntity> sixMonthly = new ArrayList<>();
                            for (SubscriptionEntity subscription : subscriptions) {
                                if (w.e_2.a(subscription.productId, "six_monthly")) {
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
                                observableEmitter.e(Boolean.TRUE);
                                observableEmitter.a();
                            } else {
                                long yearlyThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(365L);
                                ArrayList<SubscriptionEntity> yearly = new ArrayList<>();
                                for (SubscriptionEntity subscription : subscriptions) {
                                    if (w.e_2.a(subscription.productId, "yearly")) {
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
                                    observableEmitter.e(Boolean.TRUE);
                                    observableEmitter.a();
                                } else {
                                    observableEmitter.e(Boolean.FALSE);
                                    observableEmitter.a();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 16: {
                PritaVikRepository repository = (PritaVikRepository) target;
                Resource loadingResource = new Resource<>(loading, null, null, 4);
                ((sh.d_2.a_2) emitter).e(loadingResource);
                // The local subscription must exist before remoteFlow is built, because the remote
                // chain is given its disposable.
                dh.g_2<List<PritaVikEntity>> localFollowerStates = repository.pritaVikLocalDataSource.dao.getFollowerStates();
                dh.s_2 ioScheduler = ci.a_2.c;
                dh.g_2 localFlow = localFollowerStates.k(ioScheduler).k(ioScheduler);
                ResultConsumer localConsumer = new ResultConsumer(emitter, 4);
                jh.e_2<Throwable> onError = lh.a_2.e;
                jh.a_2 onComplete = lh.a_2.c;
                gh.c_2 localFollowerDisposable = localFlow.h(localConsumer, onError, onComplete, requestMax);
                dh.g_2 friendshipFlow = repository.myFriendshipRepository.getFriendships().b(new EmitterObserver(emitter, repository, 0));
                StreamFunctions friendshipFunction = StreamFunctions.FRIENDSHIPS;
                dh.g_2 remoteFlow = new ph.f_2<>(friendshipFlow, friendshipFunction).b(new DisposeOnNextObserver(localFollowerDisposable, 0));
                ResponseMapper responseMapper = new ResponseMapper(repository);
                // The concurrency limit and the buffer size both use this one default value.
                int bufferSize = dh.g_2.o;
                lh.b_2.a(bufferSize, "maxConcurrency");
                lh.b_2.a(bufferSize, "bufferSize");
                dh.g_2 mappedFlow;
                if (remoteFlow instanceof mh.f_2) {
                    Object scalarValue = ((mh.f_2) remoteFlow).call();
                    mappedFlow = scalarValue == null ? ph.e_2.p : new ph.u_2<>(scalarValue, responseMapper);
                } else {
                    mappedFlow = new ph.g_2<>(remoteFlow, responseMapper, false, bufferSize, bufferSize);
                }
                mappedFlow.k(ioScheduler).h(new EmitterObserver(emitter, repository, 1), onError, onComplete, requestMax);
                return;
            }
            case 17: {
                LocalDataRepository repository = (LocalDataRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                ((sh.d_2.a_2) emitter).e(loadingResource);
                UserDaoHolder dataSource = repository.dataSource;
                // Kinds 17, 19, 20 and 21 reuse this class: the nested dispatcher runs the
                // local-table branch (2, 3, 4 or 5) for the owner's data source as its own stream.
                ActionDispatcher dispatcher = new ActionDispatcher(dataSource);
                new sh.d_2<>(dispatcher).A(ci.a_2.c).y(new ResultConsumer(emitter, 13), new ResultConsumer(emitter, 14), lh.a_2.c, lh.a_2.d);
                return;
            }
            case 18: {
                NotifyStoryRenravioRepository repository = (NotifyStoryRenravioRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                ((sh.d_2.a_2) emitter).e(loadingResource);
                dh.g_2 stories = repository.storyDataSource.dao.getStories();
                BrinoNexMapper storyMapper = BrinoNexMapper.STORY_MAPPER;
                // The friendship mapper is applied to the story mapper's output, not to the raw
                // stories.
                ph.l_2 mappedStories = new ph.l_2<>(stories, storyMapper);
                FriendshipMapper friendshipMapper = FriendshipMapper.INSTANCE;
                new ph.l_2<>(mappedStories, friendshipMapper).k(ci.a_2.c).h(new ResultConsumer(emitter, 15), new ResultConsumer(emitter, 16), lh.a_2.c, requestMax);
                return;
            }
            case 19: {
                ProfileViewerLoader loader = (ProfileViewerLoader) target;
                Resource loadingResource = new Resource<>(loading, null, null, 4);
                ((sh.d_2.a_2) emitter).e(loadingResource);
                ProfileViewerRepository profileViewerRepository = loader.profileViewerRepository;
                ActionDispatcher dispatcher = new ActionDispatcher(profileViewerRepository);
                new sh.d_2<>(dispatcher).A(ci.a_2.c).y(new ResultConsumer(emitter, 17), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
            case 20: {
                SearchUserRepository repository = (SearchUserRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                ((sh.d_2.a_2) emitter).e(loadingResource);
                SearchedUserRepository searchedUserRepository = repository.searchedUserRepository;
                ActionDispatcher dispatcher = new ActionDispatcher(searchedUserRepository);
                new sh.d_2<>(dispatcher).A(ci.a_2.c).y(new ResultConsumer(emitter, 20), new ResultConsumer(emitter, 21), lh.a_2.c, lh.a_2.d);
                return;
            }
            case 21: {
                BeldeVelRepository repository = (BeldeVelRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                ((sh.d_2.a_2) emitter).e(loadingResource);
                SelfBeldeVelRepository localDataSource = repository.beldeVelLocalDataSource;
                ActionDispatcher dispatcher = new ActionDispatcher(localDataSource);
                new sh.d_2<>(dispatcher).A(ci.a_2.c).y(new ResultConsumer(emitter, 28), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
            case 22: {
                BrinoNexRepository repository = (BrinoNexRepository) target;
                ArrayList list = new ArrayList<>();
                Resource loadingResource = new Resource<>(loading, list, null, 4);
                ((sh.d_2.a_2) emitter).e(loadingResource);
                // Auth info is read once, when the stream starts, and handed to the success
                // handler together with the mapped feed.
                AuthUserInfo authUserInfo = repository.authenticationPreferenceController.getAuthUserInfo();
                dh.t_2 brinoNex = repository.brinoNexRemoteDataSource.service.getBrinoNex();
                BrinoNexMapper feedMapper = BrinoNexMapper.FEED_MAPPER;
                dh.t_2 mappedFeed = new th.h_2<>(brinoNex, feedMapper).m(ci.a_2.c).h(fh.a_2.a());
                TaskDispatcher onSuccess = new TaskDispatcher(emitter, authUserInfo);
                EmitterCallback onError = new EmitterCallback(emitter, 6);
                mappedFeed.a(new nh.h_2<>(onSuccess, onError));
                return;
            }
            default: {
                UserInfoHolder holder = (UserInfoHolder) target;
                // Default kind 23 emits LOADING with null data, then the remote user info after
                // mapping by UserMapper and filtering by USER_FILTER.
                Resource loadingResource = new Resource<>(loading, null, null, 4);
                ((sh.d_2.a_2) emitter).e(loadingResource);
                dh.t_2 userInfo = holder.remoteDataSource.service.getUserInfo();
                UserMapper userMapper = UserMapper.INSTANCE;
                new th.h_2<>(userInfo, userMapper).i(UserFilters.USER_FILTER).n().A(ci.a_2.c).y(new EmitterCallback(emitter, 15), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                return;
            }
        }
    }

    /**
     * Used only for kind 12. commit writes the cleared preferences synchronously before the
     * database is cleared, so completion is signalled only after both steps.
     */
    @Override
    public void m(dh.b_2 emitter) {
        InReportsLocalDataSource dataSource = (InReportsLocalDataSource) target;
        dataSource.sharedPreferences.edit().clear().commit();
        dataSource.inReportsDatabase.c();
        ((oh.b_2.a_2) emitter).a();
    }

    /**
     * Constructors only pair an owner with its kind; the interface method the owner is used
     * through decides which branch runs.
     */
    public ActionDispatcher(FollowUnfollowActionRepository target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionDispatcher(TorveBexLikersUseCase target) {
        this.kind = 13;
        this.target = target;
    }

    public ActionDispatcher(BeldeVelRepository target) {
        this.kind = 21;
        this.target = target;
    }

    public ActionDispatcher(PaymentAcknowledgeWorker target) {
        this.kind = 14;
        this.target = target;
    }

    public ActionDispatcher(AuthWebViewActivity target) {
        this.kind = 27;
        this.target = target;
    }

    public ActionDispatcher(BrinoNexRepository target) {
        this.kind = 22;
        this.target = target;
    }

    public ActionDispatcher(EmitterHolder target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionDispatcher(StoryViewerSearchActionRepository target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionDispatcher(UserInfoHolder target) {
        this.kind = 23;
        this.target = target;
    }

    public ActionDispatcher(ActiveStoryDetailFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public ActionDispatcher(ActiveStoryViewModel target) {
        this.kind = 25;
        this.target = target;
    }

    public ActionDispatcher(UserDaoHolder target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionDispatcher(PromoCardManager target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionDispatcher(ActiveTorvaBexFragment target) {
        this.kind = 26;
        this.target = target;
    }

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

    public ActionDispatcher(FriendshipViewModel target) {
        this.kind = 28;
        this.target = target;
    }

    public ActionDispatcher(SelfBeldeVelRepository target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionDispatcher(PritaVikRepository target) {
        this.kind = 16;
        this.target = target;
    }

    public ActionDispatcher(DownloadingFragment target) {
        this.kind = 29;
        this.target = target;
    }

    public ActionDispatcher(SubscriptionStore target) {
        this.kind = 15;
        this.target = target;
    }

    public ActionDispatcher(LocalDataRepository target) {
        this.kind = 17;
        this.target = target;
    }

    public ActionDispatcher(NotifyStoryRenravioRepository target) {
        this.kind = 18;
        this.target = target;
    }

    public ActionDispatcher(ProfileViewerLoader target) {
        this.kind = 19;
        this.target = target;
    }

    public ActionDispatcher(SearchUserRepository target) {
        this.kind = 20;
        this.target = target;
    }

    public ActionDispatcher(DownloadActionStore target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionDispatcher(InReportsLocalDataSource target) {
        this.kind = 12;
        this.target = target;
    }
}
