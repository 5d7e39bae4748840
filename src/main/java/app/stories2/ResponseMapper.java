/*
 * Bundles thirteen unrelated RxJava mapping functions behind one Function. Each constructor stores
 * its single argument in captured and fixes caseIndex by the argument's type. apply switches on
 * that index and casts both captured and the incoming item back to the types that branch expects.
 * The branches merge saved story-viewer seen times, page feed responses, bucket feed posts by hour
 * of day, start a purchase acknowledgement, blur a bitmap and combine per-story viewer streams.
 * Some branches return plain values and others return Observables, Singles or Completables for
 * flatMap-style operators, and the follower branch hands off to StoryViewerMapper.
 */
package app.stories2;

import android.graphics.Bitmap;

import app.auth2.FriendshipDependencies;
import auth.AuthUserInfo;
import app.billing.BillingManager;
import app.blur.ImageBlurProcessor;
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;
import com.talmetec.inreports.data.remote.story.model.StoryItem;
import com.talmetec.inreports.imageblur.ImageNative;
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker;

import combiners.StoryViewersCombiner;


import app.feed.UserFeedItemEntity;

import app.follower.FollowerItem;

import app.pritavik.PritaVikRepository;

import app.friendship5.PritaVikController;


import mappers.SearchedUser;

import app.beldevel.BeldeVelRepository;

import app.pages.BeldeVelSource;


import app.resource.Resource;
import app.resource.Status;

import search.SearchUserRepository;

import app.torvebex.TorveBexLikersUseCase;

import feed.item.SharingTimePostModel;

import feed.clock.ClockSlot;
import feed.clock.ClockSlotComparator;
import feed.clock.FeedRefreshAction;

import app.storyviewer.StoryViewerRepository;

import app.subscription.SubscriptionEntity;

import app.feed3.UserFeedRepository;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.pages.DispatchTask;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Several mapping functions merged into one class; {@code caseIndex} selects which one runs.
 */
public final class ResponseMapper implements Function {
    /**
     * Fixed by whichever constructor ran, from 0 to 12; 12 comes from the StoryViewerWorker
     * overload and is served by the default branch.
     */
    public final int caseIndex;
    /**
     * The one constructor argument; its runtime type matches the cast done in the branch that
     * caseIndex selects.
     */
    public final Object captured;

    /**
     * Casts obj to the type the selected branch expects without checking first, so an item of
     * another type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                List torvaBex = (List) this.captured;
                List savedViewers = (List) obj;
                // Indexes saved viewers by userId so each captured viewer needs only one lookup;
                // if two saved rows share a userId, the later one in the list wins.
                HashMap<String, Long> map = new HashMap<>();
                Iterator savedIterator = savedViewers.iterator();
                while (savedIterator.hasNext()) {
                    StoryViewerEntity savedViewer = (StoryViewerEntity) savedIterator.next();
                    map.put(savedViewer.userId, Long.valueOf(savedViewer.seenUnixTime));
                }
                // Copies saved seen times onto the captured viewers in place and returns that same
                // list. Example: saved u1 at 1700, with captured u1 at 0 and u2 at 5, gives u1 at
                // 1700 and leaves u2 at 5.
                Iterator viewerIterator = torvaBex.iterator();
                while (viewerIterator.hasNext()) {
                    StoryViewerEntity storyViewer = (StoryViewerEntity) viewerIterator.next();
                    if (map.containsKey(storyViewer.userId)) {
                        Long seenUnixTime = map.get(storyViewer.userId);
                        // Cannot fail here, because containsKey passed and every value was boxed
                        // with Long.valueOf.
                        Objects.requireNonNull(seenUnixTime);
                        storyViewer.seenUnixTime = seenUnixTime.longValue();
                    }
                }
                return torvaBex;
            case 1:
                UserFeedRepository feedRepository = (UserFeedRepository) this.captured;
                UserFeedResponse feedResponse = (UserFeedResponse) obj;
                // Emits this page paired with a 400 ms timer through AppUtils.mergeWithTimer. Only
                // when more pages exist and a cursor is present does it concatenate the load of
                // the next page from that cursor, so pages arrive in order.
                if (feedResponse.getMoreAvailable() && feedResponse.getNextMaxId() != null) {
                    return AppUtils.mergeWithTimer(Observable.just(feedResponse), 400L, TimeUnit.MILLISECONDS).concatWith(feedRepository.loadFeed(feedResponse.getNextMaxId()));
                }
                // Last page, or more pages flagged without a cursor: only this page is emitted.
                return AppUtils.mergeWithTimer(Observable.just(feedResponse), 400L, TimeUnit.MILLISECONDS);
            case 2:
                FriendshipDependencies friendshipDependencies = (FriendshipDependencies) this.captured;
                AuthUserInfo authUserInfo = (AuthUserInfo) obj;
                // Looks up the friendship status for the signed-in user's own id through the API
                // client held by the captured dependencies.
                return friendshipDependencies.instagramAPI.getFriendshipStatus(authUserInfo.userId);
            case 3:
                FeedRefreshAction feedRefreshAction = (FeedRefreshAction) this.captured;
                Resource feedListResource = (Resource) obj;
                // Branches on the status's position in its enum: 0 goes on to the hourly bucketing
                // below, 1 becomes an ERROR resource with an empty list and the same throwable, 2
                // becomes LOADING with an empty list, and any other value throws
                // NoWhenBranchMatchedException.
                int ordinal = feedListResource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        Throwable error = feedListResource.throwable;
                        // An error status must carry a throwable, or this throws
                        // NullPointerException.
                        Objects.requireNonNull(error);
                        return new Resource(Status.ERROR, new ArrayList(), error, null);
                    }
                    if (ordinal == 2) {
                        return new Resource(Status.LOADING, new ArrayList(), (Throwable) null, 4);
                    }
                    throw new NoWhenBranchMatchedException();
                }
                Object data = feedListResource.data;
                Objects.requireNonNull(data);
                List<UserFeedItemEntity> items = (List) data;
                Calendar date = GregorianCalendar.getInstance();
                // Starts one zeroed slot per hour, in order 0 to 23, so a list index equals the
                // hour of day read below; reordering or dropping an entry would misfile posts.
                ArrayList<SharingTimePostModel> timeSlots = CollectionsKt.arrayListOf(new SharingTimePostModel(ClockSlot.CLOCK_0_1, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_1_2, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_2_3, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_3_4, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_4_5, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_5_6, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_6_7, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_7_8, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_8_9, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_9_10, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_10_11, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_11_12, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_12_13, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_13_14, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_14_15, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_15_16, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_16_17, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_17_18, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_18_19, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_19_20, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_20_21, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_21_22, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_22_23, 0, 0), new SharingTimePostModel(ClockSlot.CLOCK_23_24, 0, 0));
                // The map holds the same model objects as the list, so updates made through the
                // map also show in the list.
                HashMap<ClockSlot, SharingTimePostModel> sharingTimeHashMap = new HashMap<>();
                Iterator<SharingTimePostModel> slotIterator = timeSlots.iterator();
                while (slotIterator.hasNext()) {
                    SharingTimePostModel sharingTimePostModel = slotIterator.next();
                    sharingTimeHashMap.put(sharingTimePostModel.timeRange, sharingTimePostModel);
                }
                // Only posts with both a timestamp and a like count are counted
                ArrayList<UserFeedItemEntity> datedItems = new ArrayList<>();
                for (UserFeedItemEntity item : items) {
                    if (item.takenAt != null) {
                        datedItems.add(item);
                    }
                }
                ArrayList<UserFeedItemEntity> countedItems = new ArrayList<>();
                for (UserFeedItemEntity item : datedItems) {
                    if (item.likeCount != null) {
                        countedItems.add(item);
                    }
                }
                // Adds each post's likes, and a count of one, to its hour slot. Example: a post at
                // 14:20 local time with 30 likes turns a 14–15 slot of 50 likes over 2 posts into
                // 80 likes over 3 posts.
                Iterator<UserFeedItemEntity> itemIterator = countedItems.iterator();
                while (itemIterator.hasNext()) {
                    UserFeedItemEntity feedItem = itemIterator.next();
                    Long takenAt = feedItem.takenAt;
                    Objects.requireNonNull(takenAt);
                    // takenAt is in seconds; multiplying by 1000 gives the milliseconds that Date
                    // expects.
                    Date takenDate = new Date(takenAt.longValue() * 1000);
                    date.setTime(takenDate);
                    // Field 11 is Calendar.HOUR_OF_DAY, read in the default time zone, giving 0 to
                    // 23.
                    ClockSlot clockSlot = timeSlots.get(date.get(11)).timeRange;
                    SharingTimePostModel slotModel = sharingTimeHashMap.get(clockSlot);
                    Objects.requireNonNull(slotModel);
                    int totalLikes = slotModel.totalLikes;
                    Integer likeCount = feedItem.likeCount;
                    Objects.requireNonNull(likeCount);
                    slotModel.totalLikes = likeCount.intValue() + totalLikes;
                    slotModel.postCount++;
                    // Puts back the same object the map already held.
                    sharingTimeHashMap.put(clockSlot, slotModel);
                }
                // All 24 slots are returned, zeroed ones included, so an empty feed still yields
                // 24 entries ordered by ClockSlotComparator.
                Collection<SharingTimePostModel> values = sharingTimeHashMap.values();
                return new Resource(Status.SUCCESS, CollectionsKt.sortedWith(values, new ClockSlotComparator()), (Throwable) null, 4);
            case 4:
                BeldeVelSource beldeVelSource = (BeldeVelSource) this.captured;
                String mediaId = (String) obj;
                // Fetches BeldeVel data for the media id from the captured source's repository and
                // converts it to an Observable for the stream.
                return beldeVelSource.beldeVelRepository.getBeldeVel(mediaId).toObservable();
            case 5:
                TorveBexLikersUseCase torveBexLikersUseCase = (TorveBexLikersUseCase) this.captured;
                String selfMediaId = (String) obj;
                // Same lookup as the previous branch, but through the use case's
                // selfBeldeVelRepository.
                return torveBexLikersUseCase.selfBeldeVelRepository.getBeldeVel(selfMediaId).toObservable();
            case 6:
                ImageBlurProcessor imageBlurProcessor = (ImageBlurProcessor) this.captured;
                Integer radius = (Integer) obj;
                ImageNative imageNative = ImageNative.INSTANCE;
                Bitmap bitmap = imageBlurProcessor.blurredBitmap;
                Objects.requireNonNull(bitmap);
                // Blurs the processor's bitmap in place with the given radius and returns Unit;
                // the bitmap must already be set, or requireNonNull throws.
                imageNative.blur(bitmap, radius);
                return Unit.INSTANCE;
            case 7:
                BillingManager billingManager = (BillingManager) this.captured;
                SubscriptionEntity subscription = (SubscriptionEntity) obj;
                // Acknowledges the purchase; DispatchTask kind 2 marks the stored row once the store answers.
                return Completable.create(emitter -> billingManager.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(subscription.purchasedToken).build(), new DispatchTask(billingManager, subscription.purchasedToken, emitter)));
            case 8:
                PritaVikRepository pritaVikRepository = (PritaVikRepository) this.captured;
                Resource followerResource = (Resource) obj;
                // The incoming resource only triggers this step; the result is every row loaded
                // from the dao, subscribed on the io scheduler.
                return pritaVikRepository.pritaVikLocalDataSource.pritaVikDao.loadAll().subscribeOn(Schedulers.io());
            case 9:
                SearchUserRepository searchUserRepository = (SearchUserRepository) this.captured;
                SearchedUser searchedUser = (SearchedUser) obj;
                // Returns whatever the local source gives back for saving the searched user.
                return searchUserRepository.searchUserLocalDataSource.saveSearchedUser(searchedUser);
            case 10:
                PritaVikController pritaVikController = (PritaVikController) this.captured;
                FollowerItem followerEntity = (FollowerItem) obj;
                // Fetches fresh info for the follower, lets StoryViewerMapper store a BLOCKED_ME
                // row when that user is not found, and then emits the original follower so later
                // steps keep the item.
                return pritaVikController.userInfoRemoteDataSource.fetchUserInfo(followerEntity.userId).flatMapCompletable(new StoryViewerMapper(pritaVikController, followerEntity)).andThen(Single.just(followerEntity));
            case 11:
                BeldeVelRepository beldeVelRepository = (BeldeVelRepository) this.captured;
                List likers = (List) obj;
                // Hands the likers to insertLikersBatch on the io scheduler and returns the
                // resulting Completable without subscribing to it.
                Completable insertion = beldeVelRepository.beldeVelLocalDataSource.insertLikersBatch(0, likers).subscribeOn(Schedulers.io());
                return insertion;
            // Kind 13 (the file-download library's RecordDownloader) is in ResponseMapperDownloaderParts.
            default:
                // Reached through caseIndex 12, which the StoryViewerWorker constructor sets.
                StoryViewerWorker storyViewerWorker = (StoryViewerWorker) this.captured;
                List storyItems = (List) obj;
                // Builds one viewer stream per story, keyed by story id; a story with a null id
                // throws NullPointerException.
                ArrayList sources = new ArrayList();
                Iterator storyIterator = storyItems.iterator();
                while (storyIterator.hasNext()) {
                    StoryItem storyItem = (StoryItem) storyIterator.next();
                    StoryViewerRepository storyViewerRepository = storyViewerWorker.storyViewerRepository;
                    String id = storyItem.getId();
                    Objects.requireNonNull(id);
                    sources.add(storyViewerRepository.getStoryViewer(id).toObservable());
                }
                StoryViewersCombiner combiner = new StoryViewersCombiner();
                // combineLatest waits until every story stream has emitted once, then passes the
                // latest values to StoryViewersCombiner on each change; with no stories it
                // completes without emitting.
                return Observable.combineLatest(sources, combiner);
        }
    }

    public ResponseMapper(TorveBexLikersUseCase captured) {
        caseIndex = 5;
        this.captured = captured;
    }

    public ResponseMapper(BeldeVelRepository captured) {
        caseIndex = 11;
        this.captured = captured;
    }

    /**
     * Maps to 12, which no case label names, so the default branch runs.
     */
    public ResponseMapper(StoryViewerWorker captured) {
        caseIndex = 12;
        this.captured = captured;
    }

    public ResponseMapper(ImageBlurProcessor captured) {
        caseIndex = 6;
        this.captured = captured;
    }

    public ResponseMapper(FeedRefreshAction captured) {
        caseIndex = 3;
        this.captured = captured;
    }

    /**
     * The List overload selects the seen-time merge, with captured as the fresh viewer list that
     * gets updated.
     */
    public ResponseMapper(List captured) {
        caseIndex = 0;
        this.captured = captured;
    }

    public ResponseMapper(BillingManager captured) {
        caseIndex = 7;
        this.captured = captured;
    }

    public ResponseMapper(UserFeedRepository captured) {
        caseIndex = 1;
        this.captured = captured;
    }

    public ResponseMapper(BeldeVelSource captured) {
        caseIndex = 4;
        this.captured = captured;
    }

    public ResponseMapper(PritaVikRepository captured) {
        caseIndex = 8;
        this.captured = captured;
    }

    public ResponseMapper(FriendshipDependencies captured) {
        caseIndex = 2;
        this.captured = captured;
    }

    public ResponseMapper(SearchUserRepository captured) {
        caseIndex = 9;
        this.captured = captured;
    }

    public ResponseMapper(PritaVikController captured) {
        caseIndex = 10;
        this.captured = captured;
    }
}
