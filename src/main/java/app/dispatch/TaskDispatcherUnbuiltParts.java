/*
 * Holds one behaviour of an ObservableOnSubscribe whose int kind picks the branch that subscribe
 * runs; the one constructor here sets kind 25. For that kind, subscribing first emits a loading
 * Resource. It then builds another TaskDispatcher from the repository's storyViewerRepository and
 * the same user id list, and subscribes to it on the RxJava io scheduler. Each item of that inner
 * stream reaches the outer emitter through a ResourceEmitterConsumer tagged 11, so the outer
 * subscriber always sees loading before any data. Errors of the inner stream go to
 * Functions.ON_ERROR_MISSING rather than to the outer emitter.
 */
package app.dispatch;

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
import download.DownloadResult;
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
import app.feed3.InstagramApiHolder;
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
import renravio.NotifyStoryRenravioRepository;
import app.renravio.StoryRenravioUser;
import app.renravio.StoryRenravioUserDaoHolder;
import app.storyviewer.StoryViewerRepository;
import app.userinfo.UserInfoHolder;
import brinonex.UserStoryRepository;
import app.instagram3.InstagramClient;
import app.util.AppUtils;
import viewerlist.StoryViewerListRepository;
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
 * Kind 25 of TaskDispatcher: an app kind of a viewer-list repository (viewerlist.StoryViewerListRepository)
 * of which nothing else is in the tree, and which nothing constructs. It stays out of the build
 * (not-built.txt) until such a repository exists.
 */
public final class TaskDispatcherUnbuiltParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class TaskDispatcher implements ObservableOnSubscribe {
    /**
     * Selects the branch of subscribe. Any value without a case falls through the switch, so the
     * subscriber gets no item, completion or error.
     */
    public final int kind;
    /**
     * For kind 25 this is the StoryViewerListRepository. Its storyViewerRepository feeds the inner
     * load.
     */
    public final Object first;
    /**
     * For kind 25 this is the list of user ids. It is handed unchanged to the inner dispatcher, so
     * an empty list is passed on as empty.
     */
    public final Object second;

    /**
     * Runs once per subscriber. Each subscription emits its own loading item and starts its own
     * inner load.
     */
    public void subscribe(ObservableEmitter emitter) {
        Status loading = Status.LOADING;
        switch (this.kind) {
            case 25:
                {
                    // Both casts rely on kind 25 having been set by the constructor below, which
                    // takes exactly these two types.
                    StoryViewerListRepository repository = (StoryViewerListRepository) this.first;
                    List userIdList = (List) second;
                    // Status LOADING with no data and no message. The trailing 4 is passed to the
                    // Resource constructor as is.
                    Resource resource = new Resource<>(loading, null, null, 4);
                    // Sent before the inner load is even created, so the loading state is never
                    // lost, even if the inner results arrive at once.
                    emitter.onNext(resource);
                    StoryViewerRepository storyViewerRepository = repository.storyViewerRepository;
                    TaskDispatcher dispatcher = new TaskDispatcher(storyViewerRepository, userIdList);
                    // subscribeOn(Schedulers.io()) moves the inner subscribe to a worker thread,
                    // so this method returns without waiting for the load. The consumer tagged 11
                    // forwards the inner items to the outer emitter.
                    Observable.create(dispatcher).subscribeOn(Schedulers.io()).subscribe(new ResourceEmitterConsumer(emitter, 11), Functions.ON_ERROR_MISSING);
                    return;
                }
        }
    }

    /**
     * Fixes kind at 25, which makes the casts in subscribe match the stored first and second
     * values.
     */
    public TaskDispatcher(StoryViewerListRepository first, List second) {
        this.kind = 25;
        this.first = first;
        this.second = second;
    }

    }
}
