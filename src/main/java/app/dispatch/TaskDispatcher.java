/*
 * Bundles many unrelated reactive callbacks into one class. A constructor fixes an integer kind
 * and stores two untyped arguments, and each callback method casts those arguments back to the
 * types that kind was built with. The single-argument accept and the Observable and Completable
 * subscribe methods switch on kind; the two-argument accept and onSkuDetailsResponse ignore kind
 * and read first and second as one fixed pair of types. Every Observable branch starts its work on
 * the io scheduler, several after emitting a LOADING resource, and hands the emitter to helper
 * consumers. Completable branches build local records from remote models and relay the save, while
 * the accept branches answer rate-limit checks, trim story lists and post view state.
 */
package app.dispatch;

import app.data.sources.ResultConsumer;
import app.storyviewer2.ActiveTorvaBexFragmentViewState;
import app.storyviewer2.ActiveTorvaBexViewModel;
import auth.AuthUserInfo;
import app.torvilio.TorviLioDialogViewState;
import app.torvilio.TorviLioViewModel;
import app.billing.BillingManager;
import app.common.ImageBindingAdapters;
import consume.ConsumeResponseDispatcher;
import app.cookies.Cookie;
import app.cookies.CookieStore;
import download.DownloadRequest;
import download.DownloadRequestItem;
import storage.DownloadResult;
import download.action.DownloadAction;
import download.action.DownloadActionComparator;
import download.action.DownloadActionStore;
import download.action.DownloadActionWrapper;
import app.downloading.DownloadData;
import app.downloading.DownloadDataItem;
import app.downloading.DownloadingViewModel;
import app.downloading.DownloadingViewState;
import app.downloading.ObserverDispatcher;
import app.feed.ResponseEmitterConsumer;
import error.AppException;
import app.followaction.FollowUnfollowAction;
import app.followaction.FollowUnfollowActionComparator;
import app.followaction.FollowUnfollowActionRepository;
import app.followaction.FollowUnfollowActionWrapper;
import instagram.StoryResultMapper;
import mappers.SearchedUser;
import instagram2.InstagramApiHolder;
import app.beldevel.BeldeVelRepository;
import app.network.NetworkConfig;
import app.profileviewer.ProfileViewer;
import app.profileviewer.ProfileViewerDao;
import app.profileviewer.data.ProfileViewerComparator;
import app.profileviewer.ProfileViewerRepository;
import app.purchase.PurchasableProductItem;
import app.purchase.PurchasableProductListData;
import app.resource.Resource;
import app.resource.Status;
import results.ResultEmitterConsumer;
import search.SearchUserRepository;
import story.viewer.StoryViewerSearchAction;
import story.viewer.ActionTimeComparator;
import story.viewer.StoryViewerSearchActionRepository;
import story.viewer.StoryViewerSearchActionWrapper;
import searchremote.SearchRemoteDataSource;
import app.secret.user.User;
import app.secret.user.UserDaoHolder;
import localdata.LocalDataRepository;
import app.selfinfo.SelfInfoRepository;
import app.selfinfo2.SelfInfo;
import app.likers.SelfBeldeVelRepository;
import selfstory.ResourceEmitterConsumer;
import app.feed.remote.SelfStoryRepository;
import app.notifystalked.NotifyStoryRenravioRepository;
import app.renravio.StoryRenravioUser;
import app.renravio.StoryRenravioUserDaoHolder;
import app.storyviewer.StoryViewerRepository;
import app.userinfo.UserInfoHolder;
import brinonex.UserStoryRepository;
import app.instagram3.InstagramClient;
import app.util.AppUtils;
import storyviewer3.StoryViewerMerger;
import storyviewer3.StoryViewerRemoteDataSource;

import com.talmetec.inreports.data.remote.search.model.SearchUserModel;
import com.talmetec.inreports.data.remote.search.model.SearchUserResponse;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.story.model.StoryUser;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import java.io.FileNotFoundException;
import java.net.HttpCookie;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Shared callback; {@code kind} selects which of the bundled behaviours runs.
 */
public final class TaskDispatcher implements BiConsumer, Consumer, ObservableOnSubscribe, CompletableOnSubscribe, SkuDetailsResponseListener {
    /**
     * Chooses the branch in accept(Object), subscribe(ObservableEmitter) and
     * subscribe(CompletableEmitter). Each constructor sets a distinct value. Values with no case
     * of their own, such as 18, 26 and 28, land in a default branch.
     */
    public final int kind;
    /**
     * Untyped payload whose real type depends on kind: for example a SingleEmitter for kinds 7 to
     * 9, a repository for kinds 3 and 21, or a String id for kinds 5 and 11.
     */
    public final Object first;
    /**
     * Second payload, paired with first by the constructor. Branches cast it without checks, so it
     * must hold the type that the matching constructor declared.
     */
    public final Object second;

    /**
     * Reads first and second as the DownloadingViewModel and DownloadData of the kind-29
     * constructor, whatever kind holds. value is the Boolean outcome of the upstream check, and
     * value2, its error, is not read. TRUE posts a Failed result with an empty list and FALSE
     * starts a download. null matches neither branch, so nothing is posted.
     */
    @Override
    public void accept(Object value, Object value2) throws FileNotFoundException, NoSuchAlgorithmException {
        DownloadingViewModel viewModel = (DownloadingViewModel) this.first;
        DownloadData downloadData = (DownloadData) this.second;
        Boolean downloadedBefore = (Boolean) value;
        Throwable throwable = (Throwable) value2;
        if (Objects.equals(downloadedBefore, Boolean.TRUE)) {
            viewModel.viewState.setValue(new DownloadingViewState(new DownloadResult.Failed(new ArrayList<>(), new AppException())));
        } else if (Objects.equals(downloadedBefore, Boolean.FALSE)) {
            // Builds one DownloadRequestItem per data item, keeping the order of
            // getDownloadDataItemList(). An empty data list yields a request with no items.
            ArrayList<DownloadRequestItem> requestItems = new ArrayList<>();
            for (DownloadDataItem downloadDataItem : downloadData.getDownloadDataItemList()) {
                requestItems.add(new DownloadRequestItem(downloadDataItem.getUrl()));
            }
            DownloadRequest downloadRequest = new DownloadRequest(requestItems);
            // The download runs on the io scheduler and its emissions reach ObserverDispatcher on
            // the Android main thread, where LiveData values can be set directly. The subscription
            // is added to viewModel.disposables through AppUtils.addDisposable.
            AppUtils.addDisposable(viewModel.disposables, viewModel.externalStorage.download(downloadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverDispatcher(viewModel), Functions.ON_ERROR_MISSING));
        }
    }

    /**
     * Billing callback matching the kind-14 constructor: first is the BillingManager and second
     * the emitter waiting for the product list. Both paths emit exactly one Resource and then
     * complete, so each callback ends the stream after one item.
     */
    public void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsResponse) {
        BillingManager billingManager = (BillingManager) this.first;
        ObservableEmitter emitter = (ObservableEmitter) this.second;
        int responseCode = billingResult.getResponseCode();
        // Response code 0 is the billing library's OK code. Any other code is handled as a
        // failure.
        if (responseCode == 0) {
            // The cached list is cleared before it is filled, so repeated successful queries do
            // not pile up entries. A null response clears the cache and emits an empty list.
            billingManager.skuDetailsList.clear();
            billingManager.skuDetailsList.addAll(skuDetailsResponse == null ? Collections.emptyList() : skuDetailsResponse);
            List skuDetails = skuDetailsResponse == null ? Collections.emptyList() : skuDetailsResponse;
            Resource resource = new Resource<>(Status.SUCCESS, skuDetails, null, 4);
            emitter.onNext(resource);
            emitter.onComplete();
        } else {
            // Failures still complete normally: the error travels inside an ERROR resource with an
            // empty list, not through onError, so downstream must check the status. For example,
            // code 3 yields the message "Couldn't fetch subscription list. 3".
            billingManager.reportError("Couldn't fetch subscription list:" + responseCode);
            ArrayList emptyList = new ArrayList<>();
            Throwable error = new Throwable("Couldn't fetch subscription list. " + Integer.valueOf(billingResult.getResponseCode()));
            Resource resource = new Resource<>(Status.ERROR, emptyList, error, null);
            emitter.onNext(resource);
            emitter.onComplete();
        }
    }

    /**
     * Single-value callback for kinds 7, 8, 9, 23, 27 and 28, which is handled by the default
     * branch. withinLimit is the false value emitted when a rate limit has not been hit. index
     * starts at 1 so that the copy loop of kind 23 skips the first story.
     */
    @Override
    public void accept(Object value) {
        int kind = this.kind;
        boolean withinLimit = false;
        int index = 1;
        switch (kind) {
            // Kinds 7, 8 and 9 share one rule, with limits of 3 downloads, 5 follow or unfollow
            // actions and 10 story-viewer searches. A pro user is never limited. A free user is
            // limited when the Nth action in comparator order is less than a day old. For a limit
            // of 3 with that entry at 1000 seconds, 1000 + 86400 = 87400: at now = 50000 the
            // emitter gets true, and at now = 90000 it gets false. A null isPro matches neither
            // branch, so the Single never succeeds.
            case 7:
                {
                    SingleEmitter emitter = (SingleEmitter) this.first;
                    DownloadActionStore store = (DownloadActionStore) second;
                    Boolean isPro = (Boolean) value;
                    if (Objects.equals(isPro, Boolean.TRUE)) {
                        Boolean result = Boolean.FALSE;
                        emitter.onSuccess(result);
                    } else {
                        Boolean result = Boolean.FALSE;
                        if (Objects.equals(isPro, result)) {
                            DownloadActionWrapper wrapper = store.getDownloadActionWrapper();
                            // With fewer than 3 stored actions the limit cannot be reached, so
                            // false is emitted without sorting.
                            if (wrapper.getDownloadActionList().size() < 3) {
                                emitter.onSuccess(result);
                            } else {
                                List actions = wrapper.getDownloadActionList();
                                if (actions.size() > 1) {
                                    Collections.sort(actions, new DownloadActionComparator<>());
                                }
                                // The list is sorted newest first, so take(3) followed by last gives
                                // the third newest action, whose timestamp decides the result.
                                long timestamp = ((DownloadAction) CollectionsKt.last(CollectionsKt.take(wrapper.getDownloadActionList(), 3))).getActionTimeInUnix();
                                // TimeUnit.DAYS.toMillis(1) / 1000 is 86400 seconds, so both the
                                // action time and nowUnix() have to be Unix seconds for the window
                                // to span one day.
                                Boolean hasReachedLimit = TimeUnit.DAYS.toMillis(1L) / 1000L + timestamp > ImageBindingAdapters.nowUnix() ? true : withinLimit;
                                emitter.onSuccess(hasReachedLimit);
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    SingleEmitter emitter = (SingleEmitter) this.first;
                    FollowUnfollowActionRepository repository = (FollowUnfollowActionRepository) second;
                    Boolean isPro = (Boolean) value;
                    if (Objects.equals(isPro, Boolean.TRUE)) {
                        Boolean result = Boolean.FALSE;
                        emitter.onSuccess(result);
                    } else {
                        Boolean result = Boolean.FALSE;
                        if (Objects.equals(isPro, result)) {
                            FollowUnfollowActionWrapper wrapper = repository.getFollowUnfollowActions();
                            // Five is the follow/unfollow threshold. With fewer entries the result
                            // is false at once.
                            if (wrapper.getFollowUnfollowActions().size() < 5) {
                                emitter.onSuccess(result);
                            } else {
                                List actions = wrapper.getFollowUnfollowActions();
                                if (actions.size() > 1) {
                                    Collections.sort(actions, new FollowUnfollowActionComparator<>());
                                }
                                // The fifth entry in FollowUnfollowActionComparator order decides
                                // the limit, the same way the third entry does in the download
                                // case.
                                long timestamp = ((FollowUnfollowAction) CollectionsKt.last(CollectionsKt.take(wrapper.getFollowUnfollowActions(), 5))).getActionTimeInUnix();
                                Boolean hasReachedLimit = TimeUnit.DAYS.toMillis(1L) / 1000L + timestamp > ImageBindingAdapters.nowUnix() ? true : withinLimit;
                                emitter.onSuccess(hasReachedLimit);
                            }
                        }
                    }
                    return;
                }
            case 9:
                {
                    SingleEmitter emitter = (SingleEmitter) this.first;
                    StoryViewerSearchActionRepository repository = (StoryViewerSearchActionRepository) second;
                    Boolean isPro = (Boolean) value;
                    if (Objects.equals(isPro, Boolean.TRUE)) {
                        Boolean result = Boolean.FALSE;
                        emitter.onSuccess(result);
                    } else {
                        Boolean result = Boolean.FALSE;
                        if (Objects.equals(isPro, result)) {
                            StoryViewerSearchActionWrapper wrapper = repository.getSearchAction();
                            // Ten searches are allowed per day window. Below ten stored actions,
                            // false is emitted without sorting.
                            if (wrapper.getSearchActionList().size() < 10) {
                                emitter.onSuccess(result);
                            } else {
                                List actions = wrapper.getSearchActionList();
                                if (actions.size() > 1) {
                                    Collections.sort(actions, new ActionTimeComparator<>());
                                }
                                // The tenth entry in ActionTimeComparator order decides: if it is
                                // less than 86400 seconds old, true is emitted.
                                long timestamp = ((StoryViewerSearchAction) CollectionsKt.last(CollectionsKt.take(wrapper.getSearchActionList(), 10))).getActionTimeInUnix();
                                Boolean hasReachedLimit = TimeUnit.DAYS.toMillis(1L) / 1000L + timestamp > ImageBindingAdapters.nowUnix() ? true : withinLimit;
                                emitter.onSuccess(hasReachedLimit);
                            }
                        }
                    }
                    return;
                }
            // Kind 23 receives the story list and the authenticated user. If the first story
            // belongs to that user, it is removed; later entries are not checked. Every path emits
            // one SUCCESS resource and completes, and an empty list is passed through unchanged.
            case 23:
                {
                    ObservableEmitter emitter = (ObservableEmitter) this.first;
                    AuthUserInfo authenticatedUser = (AuthUserInfo) second;
                    List stories = (List) value;
                    Status status = Status.SUCCESS;
                    if (stories.isEmpty()) {
                        Resource resource = new Resource<>(status, stories, null, 4);
                        emitter.onNext(resource);
                        emitter.onComplete();
                    } else {
                        StoryUser storyUser = ((StoryData) stories.get(0)).getStoryUser();
                        // A null StoryUser gives a null pk, which Objects.equals compares with
                        // userId. Such a story is therefore kept unless userId is also null.
                        if (Objects.equals(storyUser == null ? null : storyUser.getPk(), authenticatedUser.userId)) {
                            // Drop the authenticated user's own story from the front of the list.
                            int resultSize = stories.size() - 1;
                            List newList;
                            // Copies all but the first element. With 1 story, resultSize is 0 and
                            // the list becomes empty. With 2 stories, only the last one remains.
                            // With 4 stories, the new list holds indexes 1 to 3.
                            if (resultSize <= 0) {
                                newList = Collections.emptyList();
                            } else if (resultSize == 1) {
                                newList = Collections.singletonList(CollectionsKt.last(stories));
                            } else {
                                ArrayList list = new ArrayList<>(resultSize);
                                // RandomAccess lists are copied by index from 1, other lists
                                // through a listIterator starting at position 1. Both give the
                                // same order.
                                if (stories instanceof RandomAccess) {
                                    int size = stories.size();
                                    for (; index < size; index++) {
                                        list.add(stories.get(index));
                                    }
                                } else {
                                    Iterator iterator = stories.listIterator(1);
                                    while (iterator.hasNext()) {
                                        list.add(iterator.next());
                                    }
                                }
                                newList = list;
                            }
                            Resource resource = new Resource<>(status, newList, null, 4);
                            emitter.onNext(resource);
                            emitter.onComplete();
                        } else {
                            Resource resource = new Resource<>(status, stories, null, 4);
                            emitter.onNext(resource);
                            emitter.onComplete();
                        }
                    }
                    return;
                }
            // Kind 27 handles the pro check for a story-viewer search. isPro is unboxed, so it
            // must not be null. Every call adds one search action stamped with the current Unix
            // time to the wrapper that getSearchAction() returns, which is the same getter the
            // kind-9 check reads. The wrapper is then written back under
            // STORY_VIEWER_SEARCH_ACTION.
            case 27:
                {
                    ActiveTorvaBexViewModel viewModel = (ActiveTorvaBexViewModel) second;
                    String search = (String) this.first;
                    Boolean isPro = (Boolean) value;
                    if (!isPro) {
                        // Only free users get the query stored here. For pro users, searchQuery
                        // keeps its previous value, and that value is what the posted state
                        // carries.
                        viewModel.searchQuery = search;
                    }
                    StoryViewerSearchActionRepository searchActionRepository = viewModel.storyViewerSearchLimitPreferencesController;
                    StoryViewerSearchActionWrapper searchAction = searchActionRepository.getSearchAction();
                    searchAction.getSearchActionList().add(new StoryViewerSearchAction(ImageBindingAdapters.nowUnix()));
                    searchActionRepository.storyViewerSearchActionPreferencesManager.put("STORY_VIEWER_SEARCH_ACTION", searchAction);
                    MutableLiveData<ActiveTorvaBexFragmentViewState> viewStateLiveData = viewModel.viewStateLiveData;
                    ActiveTorvaBexFragmentViewState viewState = viewModel.getViewState();
                    String searchQuery = viewModel.searchQuery;
                    boolean hasSearch;
                    // hasSearch is true only for a pro user with a non-empty search string. For
                    // example, a pro user searching "abc" gets true, while a pro user with an
                    // empty string, or any free user, gets false.
                    if (isPro) {
                        if ((search.length() > 0 ? 1 : 0) != 0) {
                            hasSearch = true;
                        } else {
                            hasSearch = false;
                        }
                    } else {
                        hasSearch = false;
                    }
                    // Copies the current state, changing the query and hasSearch while keeping
                    // viewersListType, the response resource and isUserPro.
                    viewStateLiveData.setValue(viewState.copy(searchQuery, viewState.viewersListType, viewState.torvaBexResponseResource, viewState.isUserPro, hasSearch));
                    return;
                }
            // Kind 28: first is the sku and second the TorviLioViewModel. If an item matches,
            // selection goes through selectProduct with that item's sku. Otherwise the selected
            // flags are reset from viewModel.selectedSku and the resource is posted. A null
            // resource posts nothing.
            default:
                {
                    TorviLioViewModel viewModel = (TorviLioViewModel) second;
                    String sku = (String) this.first;
                    Resource resource = (Resource) value;
                    PurchasableProductItem selectedItem = viewModel.findProduct(sku, resource);
                    if (selectedItem == null) {
                        if (resource != null) {
                            PurchasableProductListData productListData = (PurchasableProductListData) resource.data;
                            if (productListData != null) {
                                Iterable items = productListData.getSubscriptionProducts();
                                if (items != null) {
                                    for (PurchasableProductItem item : (Iterable<PurchasableProductItem>) items) {
                                        // Each product's flag is recomputed on every call, so no
                                        // product stays selected when selectedProductId matches
                                        // none of the skus.
                                        item.isSelected = Objects.equals(item.skuDetail.getSku(), viewModel.selectedProductId);
                                    }
                                }
                            }
                        }
                        if (resource != null) {
                            // The posted copy replaces the product resource and keeps the current
                            // userAvatarResource.
                            viewModel.getViewState().setValue(viewModel.requireViewState().copy(resource, viewModel.requireViewState().userAvatarResource));
                        }
                    } else {
                        String selectedSku = selectedItem.skuDetail.getSku();
                        // When findProduct returns an item, the flags are left untouched here, and
                        // selectProduct receives that item's own sku together with the resource.
                        viewModel.selectProduct(selectedSku, resource);
                    }
                    return;
                }
        }
    }

    /**
     * Observable source for kinds 3, 5, 6, 11, 12, 19, 21, 22, 24 and 26, with 26 handled by the
     * default branch. In most branches the emitter is handed to a pair of helper consumers built
     * with consecutive codes, such as 12 and 13. These serve as the success and error handlers of
     * the same call.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        Status loading = Status.LOADING;
        switch (this.kind) {
            // Kind 3 queries the likers stored for the given ids and emits no LOADING item itself;
            // kind 21 emits one before running this branch.
            case 3:
                {
                    SelfBeldeVelRepository repository = (SelfBeldeVelRepository) this.first;
                    List userIds = (List) second;
                    Single single = repository.selfBeldeVelDao.getLikersByIds(userIds).subscribeOn(Schedulers.io());
                    ResultEmitterConsumer onSuccess = new ResultEmitterConsumer(emitter, 12);
                    ResultEmitterConsumer onError = new ResultEmitterConsumer(emitter, 13);
                    single.subscribe(onSuccess, onError);
                    return;
                }
            // Kind 5 reads the locally stored viewer data for one story id, with the id in first
            // and the repository in second.
            case 5:
                {
                    StoryViewerRepository repository = (StoryViewerRepository) second;
                    String storyId = (String) this.first;
                    Single single = repository.localDataSource.storyViewerDao.getTorvaBexByGenericId(storyId).subscribeOn(Schedulers.io());
                    ResultEmitterConsumer onSuccess = new ResultEmitterConsumer(emitter, 18);
                    ResultEmitterConsumer onError = new ResultEmitterConsumer(emitter, 19);
                    single.subscribe(onSuccess, onError);
                    return;
                }
            // Kind 6 reads stored viewer data for a list of ids. Unlike kind 5, the repository is
            // in first and the ids are in second, matching the constructor order.
            case 6:
                {
                    StoryViewerRepository repository = (StoryViewerRepository) this.first;
                    List userIds = (List) second;
                    Single single = repository.localDataSource.storyViewerDao.getTorvaBexByIds(userIds).subscribeOn(Schedulers.io());
                    ResultEmitterConsumer onSuccess = new ResultEmitterConsumer(emitter, 22);
                    ResultEmitterConsumer onError = new ResultEmitterConsumer(emitter, 23);
                    single.subscribe(onSuccess, onError);
                    return;
                }
            // Kind 11 fetches from the remote API for one media id, with no LOADING item before
            // the request.
            case 11:
                {
                    InstagramApiHolder repository = (InstagramApiHolder) second;
                    String mediaId = (String) this.first;
                    Single single = repository.getInstagramAPI().getBeldeVel(mediaId).subscribeOn(Schedulers.io());
                    ResultEmitterConsumer onSuccess = new ResultEmitterConsumer(emitter, 24);
                    ResultEmitterConsumer onError = new ResultEmitterConsumer(emitter, 25);
                    single.subscribe(onSuccess, onError);
                    return;
                }
            // Kind 12 shares one Ref.ObjectRef between the two StoryViewerMerger instances given
            // as success and error handlers, so both work on the same holder. Both also receive
            // the data source and storyId.
            case 12:
                {
                    StoryViewerRemoteDataSource dataSource = (StoryViewerRemoteDataSource) second;
                    String storyId = (String) this.first;
                    Ref.ObjectRef viewersRef = new Ref.ObjectRef<>();
                    dataSource.fetchTorvaBex(storyId, "").subscribeOn(Schedulers.io()).subscribe(new StoryViewerMerger(viewersRef, emitter, dataSource, storyId), new StoryViewerMerger(emitter, viewersRef, dataSource, storyId));
                    return;
                }
            // Kind 19 emits a LOADING resource with an empty list before the search starts, so
            // subscribers see LOADING before any result.
            case 19:
                {
                    SearchUserRepository repository = (SearchUserRepository) second;
                    String query = (String) this.first;
                    ArrayList emptyList = new ArrayList<>();
                    Resource resource = new Resource<>(loading, emptyList, null, 4);
                    emitter.onNext(resource);
                    SearchRemoteDataSource remoteDataSource = repository.searchRemoteDataSource;
                    Single<SearchUserResponse> single = remoteDataSource.instagramApi.searchUsers(query, 50);
                    Scheduler io = Schedulers.io();
                    Single scheduled = single.subscribeOn(io).subscribeOn(io);
                    ResponseEmitterConsumer onSuccess = new ResponseEmitterConsumer(emitter, 18);
                    ResponseEmitterConsumer onError = new ResponseEmitterConsumer(emitter, 19);
                    // The answer is a SearchUserResponse: ResultConsumer kinds 18/19 read it (the
                    // ResponseEmitterConsumer kinds named above forward plain lists).
                    scheduled.subscribe(new ResultConsumer(emitter, 18), new ResultConsumer(emitter, 19));
                    return;
                }
            // Kind 21 emits LOADING, then builds a nested TaskDispatcher from
            // beldeVelLocalDataSource and the ids. Because that field is a SelfBeldeVelRepository,
            // overload resolution picks the kind-3 constructor, so the nested Observable runs the
            // kind-3 branch above. Its items reach this emitter through ResponseEmitterConsumer
            // with code 29.
            case 21:
                {
                    BeldeVelRepository repository = (BeldeVelRepository) this.first;
                    List userIds = (List) second;
                    ArrayList emptyList = new ArrayList<>();
                    Resource resource = new Resource<>(loading, emptyList, null, 4);
                    emitter.onNext(resource);
                    SelfBeldeVelRepository selfBeldeVelRepository = repository.beldeVelLocalDataSource;
                    TaskDispatcher dispatcher = new TaskDispatcher(selfBeldeVelRepository, userIds);
                    Observable.create(dispatcher).subscribeOn(Schedulers.io()).subscribe(new ResponseEmitterConsumer(emitter, 29), Functions.ON_ERROR_MISSING);
                    return;
                }
            // Kind 22 emits LOADING with null data, then maps the archived-story response through
            // StoryResultMapper, which gets the same id. Consumers 2 and 3 relay the success and
            // the failure of the mapped Single.
            case 22:
                {
                    SelfStoryRepository repository = (SelfStoryRepository) second;
                    String archivedStoryId = (String) this.first;
                    Resource resource = new Resource<>(loading, null, null, 4);
                    emitter.onNext(resource);
                    Single single = repository.selfStoryRemoteDataSource.instagramAPI.getArchivedTorvaBex(archivedStoryId);
                    StoryResultMapper mapper = new StoryResultMapper(archivedStoryId, 1);
                    Single mapped = single.flatMap(mapper).subscribeOn(Schedulers.io());
                    ResourceEmitterConsumer onSuccess = new ResourceEmitterConsumer(emitter, 2);
                    ResourceEmitterConsumer onError = new ResourceEmitterConsumer(emitter, 3);
                    mapped.subscribe(onSuccess, onError);
                    return;
                }
            // Kind 24 follows the same pattern for one user's stories: LOADING with null data,
            // then the remote request on io, with consumers 7 and 8 for success and error.
            case 24:
                {
                    UserStoryRepository repository = (UserStoryRepository) second;
                    String userId = (String) this.first;
                    Resource resource = new Resource<>(loading, null, null, 4);
                    emitter.onNext(resource);
                    InstagramClient remoteDataSource = repository.userStoryRemoteDataSource;
                    Single single = remoteDataSource.getInstagramAPI().getUserStories(userId).subscribeOn(Schedulers.io());
                    ResourceEmitterConsumer onSuccess = new ResourceEmitterConsumer(emitter, 7);
                    ResourceEmitterConsumer onError = new ResourceEmitterConsumer(emitter, 8);
                    single.subscribe(onSuccess, onError);
                    return;
                }
            // Reached by kind 26: emits LOADING, then converts the user-info Single to an
            // Observable so that ResourceEmitterConsumer 14 receives its item.
            default:
                {
                    UserInfoHolder repository = (UserInfoHolder) second;
                    String userId = (String) this.first;
                    Resource resource = new Resource<>(loading, null, null, 4);
                    emitter.onNext(resource);
                    repository.userInfoRemoteDataSource.fetchUserInfo(userId).toObservable().subscribeOn(Schedulers.io()).subscribe(new ResourceEmitterConsumer(emitter, 14), Functions.ON_ERROR_MISSING);
                    return;
                }
        }
    }

    /**
     * Completable source for kinds 10, 15, 16, 17 and 18, with 18 handled by the default branch.
     * Each branch either completes the emitter itself or passes it, with a code and a Completable,
     * to CompletableRelay.relay.
     */
    @Override
    public void subscribe(CompletableEmitter emitter) {
        switch (this.kind) {
            case 10:
                {
                    // Kind 10 turns a raw cookie string into stored cookie items. The string is
                    // split on ";" and each piece is parsed by HttpCookie.parse, so "a=1;b=2"
                    // gives two pieces and two CookieItems. A piece that is not a valid cookie
                    // makes HttpCookie.parse throw IllegalArgumentException, which
                    // Completable.create reports to the subscriber as an error.
                    String cookieString = (String) this.first;
                    NetworkConfig networkConfig = (NetworkConfig) second;
                    ArrayList<Cookie.CookieItem> cookieItems = new ArrayList<>();
                    Iterator iterator = StringsKt.split(cookieString, new String[]{";"}, false, 0).iterator();
                    while (iterator.hasNext()) {
                        Iterable httpCookies = HttpCookie.parse((String) iterator.next());
                        for (HttpCookie httpCookie : (Iterable<HttpCookie>) httpCookies) {
                            String name = httpCookie.getName();
                            String cookieValue = httpCookie.getValue();
                            String domain = httpCookie.getDomain();
                            Long maxAge = httpCookie.getMaxAge();
                            // Each item records its own creation time in epoch milliseconds from
                            // new Date(), unlike the Unix seconds used by the other branches of
                            // this class.
                            Long createdAt = new Date().getTime();
                            cookieItems.add(new Cookie.CookieItem(name, cookieValue, domain, maxAge, createdAt));
                        }
                    }
                    Cookie cookie = new Cookie(cookieItems);
                    CookieStore cookieStore = networkConfig.cookiePreferenceController;
                    // All items parsed from this string are written together as one Cookie under
                    // KEY_COOKIE before the emitter completes.
                    cookieStore.preferences.put("KEY_COOKIE", cookie);
                    emitter.onComplete();
                    return;
                }
            case 15:
                {
                    // Kind 15 saves a searched user locally. A missing user name, full name or
                    // picture URL is stored as an empty string, while pk is passed through as it
                    // is.
                    SearchUserModel searchUserModel = (SearchUserModel) this.first;
                    LocalDataRepository repository = (LocalDataRepository) second;
                    String pk = searchUserModel.getPk();
                    String userName = searchUserModel.getUserName();
                    String safeUserName = userName == null ? "" : userName;
                    String fullName = searchUserModel.getFullName();
                    String safeFullName = fullName == null ? "" : fullName;
                    String profilePicUrl = searchUserModel.getProfilePicUrl();
                    String safeProfilePicUrl = profilePicUrl == null ? "" : profilePicUrl;
                    User entity = new User(0, pk, safeUserName, safeFullName, safeProfilePicUrl, false);
                    UserDaoHolder localSource = repository.mySecretLocalDataSource;
                    // andThen starts findByName only after insertUser completes, using the new
                    // record's userId and false. The whole chain is subscribed on the io
                    // scheduler.
                    Completable completable = localSource.userDao.insertUser(entity).andThen(localSource.userDao.findByName(entity.userId, false)).subscribeOn(Schedulers.io());
                    CompletableRelay.relay(emitter, 4, completable);
                    return;
                }
            case 16:
                {
                    // Kind 16 builds the same fields for the story-notification list and adds the
                    // current Unix time. After the insert, it sets the notify state of that user
                    // id to false.
                    SearchUserModel searchUserModel = (SearchUserModel) this.first;
                    NotifyStoryRenravioRepository repository = (NotifyStoryRenravioRepository) second;
                    String pk = searchUserModel.getPk();
                    String userName = searchUserModel.getUserName();
                    String safeUserName = userName == null ? "" : userName;
                    String fullName = searchUserModel.getFullName();
                    String safeFullName = fullName == null ? "" : fullName;
                    String profilePicUrl = searchUserModel.getProfilePicUrl();
                    String safeProfilePicUrl = profilePicUrl == null ? "" : profilePicUrl;
                    long now = ImageBindingAdapters.nowUnix();
                    StoryRenravioUser entity = new StoryRenravioUser(0, pk, safeUserName, safeFullName, safeProfilePicUrl, false, now);
                    StoryRenravioUserDaoHolder localSource = repository.storyRenravioUserDaoHolder;
                    Completable completable = localSource.getNotifyStoryRenravioUserDao().insertRenravioUser(entity).andThen(localSource.getNotifyStoryRenravioUserDao().updateNotifyState(entity.userId, false)).subscribeOn(Schedulers.io());
                    CompletableRelay.relay(emitter, 5, completable);
                    return;
                }
            case 17:
                {
                    ProfileViewerRepository repository = (ProfileViewerRepository) this.first;
                    ProfileViewer profileViewerEntity = (ProfileViewer) second;
                    ProfileViewerDao profileViewerDao = repository.profileViewerDao;
                    QueryDispatcher queryDispatcher = new QueryDispatcher(profileViewerDao);
                    // blockingFirst holds the thread running this subscribe until the query
                    // observable emits, and it throws if that observable completes with no item.
                    // The list it returns decides whether an insert happens.
                    List profileViewers = (List) Observable.create(queryDispatcher).blockingFirst();
                    // A viewer is inserted when none is stored, or when the first entry after
                    // sorting (the newest) is older than limitTimeUnix(). Otherwise the emitter
                    // completes without an insert.
                    if (profileViewers.isEmpty()) {
                        CompletableRelay.relay(emitter, 6, repository.insertProfileViewer(profileViewerEntity));
                    } else if (((ProfileViewer) CollectionsKt.first(CollectionsKt.sortedWith(profileViewers, new ProfileViewerComparator<>()))).profileViewTime < ImageBindingAdapters.limitTimeUnix()) {
                        CompletableRelay.relay(emitter, 7, repository.insertProfileViewer(profileViewerEntity));
                    } else {
                        emitter.onComplete();
                    }
                    return;
                }
            default:
                {
                    // Reached by kind 18: saves a fetched profile as a searched user stamped with
                    // the current Unix time. Null names and URL become empty strings, and null
                    // counts become 0; for example, a null follower count and a following count of
                    // 12 are stored as 0 and 12.
                    UserInfo userInfo = (UserInfo) this.first;
                    SearchUserRepository repository = (SearchUserRepository) second;
                    String pk = userInfo.getPk();
                    String userName = userInfo.getUserName();
                    String safeUserName = userName == null ? "" : userName;
                    String fullName = userInfo.getFullName();
                    String safeFullName = fullName == null ? "" : fullName;
                    String profilePicUrl = userInfo.getProfilePicUrl();
                    String safeProfilePicUrl = profilePicUrl == null ? "" : profilePicUrl;
                    long now = ImageBindingAdapters.nowUnix();
                    Integer followerCount = userInfo.getFollowerCount();
                    int followers = followerCount == null ? 0 : followerCount.intValue();
                    Integer followingCount = userInfo.getFollowingCount();
                    int following = followingCount == null ? 0 : followingCount.intValue();
                    SearchedUser entity = new SearchedUser(0, pk, safeUserName, safeFullName, safeProfilePicUrl, now, followers, following, true);
                    CompletableRelay.relay(emitter, 8, repository.searchUserLocalDataSource.saveSearchedUser(entity));
                    return;
                }
        }
    }


    /**
     * Kind 18 pairs a fetched UserInfo with the repository that saves it, for the default branch
     * of subscribe(CompletableEmitter).
     */
    public TaskDispatcher(UserInfo first, SearchUserRepository second) {
        this.kind = 18;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 21 keeps the ids list, which is passed unchanged to the nested kind-3 dispatcher.
     */
    public TaskDispatcher(BeldeVelRepository first, List second) {
        this.kind = 21;
        this.first = first;
        this.second = second;
    }

    /**
     * Parameter order is (second, first) here and in several later overloads. The fields are
     * assigned by name, so callers pass the repository first and the id second, while the branches
     * still read the id from first.
     */
    public TaskDispatcher(SelfStoryRepository second, String first) {
        this.kind = 22;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 15 and kind 16 both take a SearchUserModel; the repository type in second selects which
     * one is built.
     */
    public TaskDispatcher(SearchUserModel first, LocalDataRepository second) {
        this.kind = 15;
        this.first = first;
        this.second = second;
    }

    public TaskDispatcher(SearchUserModel first, NotifyStoryRenravioRepository second) {
        this.kind = 16;
        this.first = first;
        this.second = second;
    }


    /**
     * Kind 24 keeps the user id whose stories the default-free branch of
     * subscribe(ObservableEmitter) requests.
     */
    public TaskDispatcher(UserStoryRepository second, String first) {
        this.kind = 24;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 23 is used as a Consumer of the story list, and the emitter stored here is the one the
     * trimmed list is pushed to.
     */
    public TaskDispatcher(ObservableEmitter first, AuthUserInfo second) {
        this.kind = 23;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 8 keeps the SingleEmitter that receives the follow/unfollow limit answer.
     */
    public TaskDispatcher(SingleEmitter first, FollowUnfollowActionRepository second) {
        this.kind = 8;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 9 keeps the SingleEmitter that receives the story-viewer search limit answer.
     */
    public TaskDispatcher(SingleEmitter first, StoryViewerSearchActionRepository second) {
        this.kind = 9;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 7 keeps the SingleEmitter that receives the download limit answer.
     */
    public TaskDispatcher(SingleEmitter first, DownloadActionStore second) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 26 has no case of its own and is handled by the default branch of
     * subscribe(ObservableEmitter).
     */
    public TaskDispatcher(UserInfoHolder second, String first) {
        this.kind = 26;
        this.second = second;
        this.first = first;
    }


    /**
     * Kind 10 holds the raw cookie string and the NetworkConfig whose cookie store receives the
     * parsed items.
     */
    public TaskDispatcher(String first, NetworkConfig second) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 14 has no case in any switch; this pair is read by onSkuDetailsResponse.
     */
    public TaskDispatcher(BillingManager first, ObservableEmitter second) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 27 stores the search string in first and the view model in second.
     */
    public TaskDispatcher(ActiveTorvaBexViewModel second, String first) {
        this.kind = 27;
        this.second = second;
        this.first = first;
    }


    /**
     * Kind 28 has no case of its own and reaches the default branch of accept(Object).
     */
    public TaskDispatcher(TorviLioViewModel second, String first) {
        this.kind = 28;
        this.second = second;
        this.first = first;
    }


    /**
     * Kind 3 is also created inside the kind-21 branch, with the local likers repository and the
     * ids.
     */
    public TaskDispatcher(SelfBeldeVelRepository first, List second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 5 and 6 share the repository type and differ by the other argument: a String id
     * selects kind 5, and a List of ids selects kind 6.
     */
    public TaskDispatcher(StoryViewerRepository second, String first) {
        this.kind = 5;
        this.second = second;
        this.first = first;
    }

    public TaskDispatcher(StoryViewerRepository first, List second) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 29 has no case in any switch; its arguments are read by accept(Object, Object).
     */
    public TaskDispatcher(DownloadingViewModel first, DownloadData second) {
        this.kind = 29;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 11 stores the API holder in second and the media id in first.
     */
    public TaskDispatcher(InstagramApiHolder second, String first) {
        this.kind = 11;
        this.second = second;
        this.first = first;
    }


    /**
     * Kind 19 stores the search repository in second and the query text in first.
     */
    public TaskDispatcher(SearchUserRepository second, String first) {
        this.kind = 19;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 12 stores the remote data source in second and the story id in first.
     */
    public TaskDispatcher(StoryViewerRemoteDataSource second, String first) {
        this.kind = 12;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 17 keeps the repository and the viewer entity that is inserted only when the stored
     * viewers allow it.
     */
    public TaskDispatcher(ProfileViewerRepository first, ProfileViewer second) {
        this.kind = 17;
        this.first = first;
        this.second = second;
    }
}
