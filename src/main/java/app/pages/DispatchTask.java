/*
 * Packs several small Rx and billing callbacks into one class: each instance holds three captured
 * values and a kind code, both fixed by the constructor that was used. The purchase-acknowledge
 * callback takes a billing manager, a purchase token and a completable emitter. accept switches on
 * kind to run one of three handlers: a likers success-rate check, a followings sync, or a
 * friendship update for a search result. subscribe starts a user-feed request. Each handler casts
 * first, second and third back to its constructor's parameter types, so an instance must only be
 * handed to the callback matching the constructor that built it.
 */
package app.pages;


import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.InReportsAnalytics;
import app.analytics.ContentEventType;

import app.billing.BillingManager;

import app.dispatch.ResultMappers;
import app.dispatch.RxHelper;
import app.dispatch.SharedFunctions;

import app.feed2.FeedRepository;
import app.feed3.InstagramApiHolder;
import app.feed.remote.ResultCallback;

import app.pritavik.DisposeOnNextObserver;

import app.friendship5.FollowSyncCallback;
import app.friendship5.FriendshipListRepository;
import app.friendship5.FriendshipLoader;
import app.friendship.FriendshipSyncAction;
import app.friendship5.ResponseMapper;

import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;

import app.resource.Resource;
import app.resource.Status;

import app.search.SearchFragmentItemViewState;
import app.search.SearchFragmentViewModel;
import app.search.SearchViewState;

import app.torvebex.TorveBexLikersUseCase;
import app.torvebex.DalnoTecConsumer;

import app.renravio.BrinoNexMapper;

import app.store.SubscriptionStore;

import app.subscription.SubscriptionDao;
import app.subscription.UpdateAcknowledgedCallable;

import error.AppException;


import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;


import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;



public final class DispatchTask implements Consumer, AcknowledgePurchaseResponseListener, ObservableOnSubscribe {
	// The library kinds 6 to 11 are in DispatchTaskLibraryParts, out of the build.
	// Set by the constructor; selects which task this instance runs.
	public final int kind;
	/**
	 * Captured values whose real types depend on the constructor; every handler reads first as the
	 * owning object, named this$0 in the handler code.
	 */
	public final Object first;
	public final Object second;
	public final Object third;

	/**
	 * Runs for instances built with kind 2. A response code of 0 means the purchase was
	 * acknowledged, so the stored subscription for that token is flagged as acknowledged. Any
	 * other code reports an error and still completes the emitter normally, so subscribers never
	 * receive onError from this path.
	 */
	@Override
	public void onAcknowledgePurchaseResponse(BillingResult result) {
		BillingManager this$0 = (BillingManager) this.first;
		String $purchaseToken = (String) second;
		CompletableEmitter $emitter = (CompletableEmitter) this.third;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter($purchaseToken, "$purchaseToken");
		Intrinsics.checkNotNullParameter($emitter, "$emitter");
		if (result.getResponseCode() == 0) {
			SubscriptionStore subscriptionStore = this$0.subscriptionStore;
			Objects.requireNonNull(subscriptionStore);
			SubscriptionDao subscriptionDao = (SubscriptionDao) subscriptionStore.subscriptionDao;
			Objects.requireNonNull(subscriptionDao);
			UpdateAcknowledgedCallable updateAcknowledged = new UpdateAcknowledgedCallable(subscriptionDao, true, $purchaseToken);
			// The database update runs on the io scheduler, and its completion is passed to the
			// emitter through RxHelper.
			RxHelper.subscribeWith($emitter, 3, Completable.fromCallable(updateAcknowledged).subscribeOn(Schedulers.io()));
		} else {
			this$0.reportError("Can not send acknowledge");
			$emitter.onComplete();
		}
	}

	/**
	 * Dispatches on kind: 0 runs the likers check, 3 runs the followings sync, and every other
	 * value falls to the search-item handler that kind 5 builds.
	 */
	@Override
	public void accept(Object value) {
		Status error = Status.ERROR;
		switch (this.kind) {
			case 0: {
				BeldeVelSource this$0 = (BeldeVelSource) this.first;
				Resource mediaResource = (Resource) second;
				ObservableEmitter $emitter = (ObservableEmitter) this.third;
				List responses = (List) value;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter($emitter, "$emitter");
				// The ratio's denominator is the friend count from the captured resource. With
				// zero friends and zero successes, 0f/0f is NaN, the test below is false, and the
				// error branch runs.
				int sizeOfAllFriends = ((List) mediaResource.data).size();
				Intrinsics.checkNotNullExpressionValue(responses, "it");
				int sizeOfSuccessfulMedia;
				if (!responses.isEmpty()) {
					Iterator it = responses.iterator();
					sizeOfSuccessfulMedia = 0;
					while (it.hasNext()) {
						Resource resource = (Resource) it.next();
						// A count that passes Integer.MAX_VALUE wraps to a negative value, which
						// is caught here instead of giving a wrong ratio.
						if (resource.isSuccess() && ++sizeOfSuccessfulMedia < 0) {
							throw new ArithmeticException("Count overflow has happened.");
						}
					}
				} else {
					sizeOfSuccessfulMedia = 0;
				}
				// A strict threshold: 9 successes out of 10 gives 0.9 and fetches ghost followers,
				// while 8 out of 10 gives exactly 0.8 and takes the error path.
				boolean shouldFetchGhost = ((float) sizeOfSuccessfulMedia) / ((float) sizeOfAllFriends) > 0.8f;
				if (shouldFetchGhost) {
					Observable source1 = this$0.friendshipRepository.getFollowers().toObservable();
					Observable source2 = this$0.beldeVelRepository.getTorveBexFlow();
					// combineLatest emits nothing until both sources have produced a value, then
					// emits on each new value. The likers flow is passed first, so it is
					// LikersMerger's first argument.
					Observable combined = Observable.combineLatest(source2, source1, new LikersMerger());
					combined.filter(ResultMappers.GHOST_FOLLOWERS).subscribeOn(Schedulers.io()).subscribe(new PageLoadCallback(this$0, $emitter, 2));
				} else {
					ArrayList errors = new ArrayList<>();
					Iterator it = responses.iterator();
					while (true) {
						while (it.hasNext()) {
							Object element = it.next();
							if (((Resource) element).isError()) {
								errors.add(element);
							}
						}
						break;
					}
					// Only the first failed response's throwable is reported. If no response is an
					// error, for example when some are still loading, a fallback
					// IllegalStateException is used.
					Resource errorResponse = (Resource) CollectionsKt.firstOrNull(errors);
					Throwable throwable = errorResponse == null ? null : errorResponse.throwable;
					if (throwable == null) {
						throwable = new IllegalStateException("Ghost followers is not success and error not found");
					}
					Resource errorResource = new Resource<>(error, null, throwable, null);
					ObservableEmitter emitter = $emitter;
					emitter.onNext(errorResource);
					emitter.onComplete();
					this$0.likersCache = null;
				}
				return;
			}
			case 3: {
				FriendshipListRepository this$0 = (FriendshipListRepository) this.first;
				Disposable disposable = (Disposable) second;
				FlowableEmitter $emitter = (FlowableEmitter) this.third;
				Resource resource = (Resource) value;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter($emitter, "$emitter");
				// On success, the response is mapped, the given disposable is disposed on the
				// first item, and the result is loaded and written through the second mapper. Only
				// after that completable finishes does andThen switch to the local followings
				// stream, so the emitter sees local data after the sync.
				if (resource.isSuccess()) {
					Observable followSyncSource = Observable.just(resource);
					ResponseMapper function = new ResponseMapper(this$0, 0);
					Completable syncCompletable = followSyncSource.map(function).doOnNext(new DisposeOnNextObserver(disposable, 3)).doOnNext(new FriendshipLoader(this$0, 3)).flatMapCompletable(new ResponseMapper(this$0, 1))
							.doOnComplete(new FriendshipSyncAction(this$0, 0));
					Observable friendships = this$0.myFriendshipLocalDataSource.observeFollowings();
					syncCompletable.andThen(friendships).subscribeOn(Schedulers.io()).subscribe(new FollowSyncCallback($emitter, this$0, 1), throwable -> {
						// The pending followings request is cleared before the error is forwarded,
						// so that state is reset by the time downstream reacts.
						this$0.followingsRequest = null;
						$emitter.onError((Throwable) throwable);
					});
				} else {
					// A failed or non-success resource skips the sync and serves only locally
					// stored followings.
					this$0.myFriendshipLocalDataSource.observeFollowings().subscribeOn(Schedulers.io()).subscribe(new FollowSyncCallback($emitter, this$0, 2));
				}
				return;
			}
			default: {
				SearchFragmentViewModel this$0 = (SearchFragmentViewModel) this.first;
				SearchFragmentItemViewState $existingItemViewState = (SearchFragmentItemViewState) second;
				String $userId = (String) this.third;
				Resource it = (Resource) value;
				Intrinsics.checkNotNullParameter(this$0, "this$0");
				Intrinsics.checkNotNullParameter($existingItemViewState, "$existingItemViewState");
				Intrinsics.checkNotNullParameter($userId, "$userId");
				SearchViewState currentViewState = this$0.viewState.getValue();
				Resource searchResource;
				Iterable items;
				SearchFragmentItemViewState matchingItem;
				// A null view state, null search resource or null item list leaves matchingItem
				// null. No match by pk also leaves it null, and then the view state is left
				// untouched.
				if (currentViewState != null && (searchResource = currentViewState.searchResource) != null && (items = (List) searchResource.data) != null) {
					Iterator iterator = items.iterator();
					Object candidate;
					do {
						if (!iterator.hasNext()) {
							candidate = null;
							break;
						}
						candidate = iterator.next();
					} while (!Intrinsics.areEqual(((SearchFragmentItemViewState) candidate).searchUserModel.getPk(), $userId));
					matchingItem = (SearchFragmentItemViewState) candidate;
				} else {
					matchingItem = null;
				}
				if (matchingItem != null) {
					// Branches on the status enum's declaration position. Position 0 copies the
					// friendship flags onto the matching item. Positions 1 and 2 clear or set
					// loading on the captured existing item instead of the matching one.
					int i = it.status.ordinal();
					if (i != 0) {
						if (i == 1) {
							$existingItemViewState.isRequestLoading = false;
						} else if (i == 2) {
							$existingItemViewState.isRequestLoading = true;
						}
					} else {
						UserFriendshipStatus friendshipStatus = matchingItem.searchUserModel.getFriendshipStatus();
						if (friendshipStatus != null) {
							Object data = it.data;
							Intrinsics.checkNotNull(data);
							Boolean following = ((UserFriendshipStatus) data).getFollowing();
							// A missing following or outgoingRequest value in the response is
							// stored as false rather than null.
							friendshipStatus.setFollowing(following == null ? Boolean.FALSE : following);
						}
						if (friendshipStatus != null) {
							Boolean outgoingRequest = ((UserFriendshipStatus) it.data).getOutgoingRequest();
							friendshipStatus.setOutgoingRequest(outgoingRequest == null ? Boolean.FALSE : outgoingRequest);
						}
						matchingItem.isRequestLoading = false;
					}
					androidx.lifecycle.MutableLiveData<SearchViewState> liveData = this$0.viewState;
					SearchViewState latestViewState = liveData.getValue();
					// Republishes a copy that keeps query, results and history, with the flag true
					// only when the failure is an AppException. LiveData.setValue must run on the
					// main thread, so this consumer has to be delivered there.
					liveData.setValue(latestViewState == null ? null : latestViewState.copy(latestViewState.query, latestViewState.searchResource, it.throwable instanceof AppException, latestViewState.searchHistoryViewStateList));
				}
				return;
			}
		}
	}

	/**
	 * Runs for instances built with kind 4. LOADING is emitted before any network work, so
	 * observers see it first.
	 */
	@Override
	public void subscribe(ObservableEmitter emitter) {
		FeedRepository this$0 = (FeedRepository) this.first;
		String userId = (String) second;
		String maxId = (String) this.third;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(userId, "$userId");
		Intrinsics.checkNotNullParameter(emitter, "emitter");
		emitter.onNext(new Resource<>(Status.LOADING, null, null, 4));
		InstagramApiHolder feedRemoteDataSource = this$0.feedRemoteDataSource;
		Objects.requireNonNull(feedRemoteDataSource);
		Intrinsics.checkNotNullParameter(userId, "userId");
		HashMap<String, String> params = new HashMap<>();
		// A null or empty maxId sends the request with no max_id parameter.
		if (maxId != null && maxId.length() != 0) {
			Intrinsics.checkNotNull(maxId);
			params.put("max_id", maxId);
		}
		Observable<UserFeedResponse> feedResponse = feedRemoteDataSource.getInstagramAPI().getUserFeed(userId, params).toObservable();
		Intrinsics.checkNotNullExpressionValue(feedResponse, "instagramAPI\n           \u2026          .toObservable()");
		// The first ResultCallback receives the feed response and the second receives any error.
		// Both forward to the same emitter.
		feedResponse.subscribeOn(Schedulers.io()).subscribe(new ResultCallback(emitter, 12), new ResultCallback(emitter, 13));
	}



	/**
	 * Kind 4 pairs with subscribe, taking the user id and an optional maxId.
	 */
	public DispatchTask(FeedRepository first, String second, String third) {
		this.kind = 4;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Kind 2 pairs with onAcknowledgePurchaseResponse.
	 */
	public DispatchTask(BillingManager first, String second, CompletableEmitter third) {
		this.kind = 2;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Kind 0 pairs with accept's likers check; second must hold a list, whose size is the ratio's
	 * denominator.
	 */
	public DispatchTask(BeldeVelSource first, Resource second, ObservableEmitter third) {
		this.kind = 0;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Kind 5 reaches accept's default branch; third is the user pk to match.
	 */
	public DispatchTask(SearchFragmentViewModel first, SearchFragmentItemViewState second, String third) {
		this.kind = 5;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Kind 3 pairs with accept's followings sync; the disposable is disposed when the first synced
	 * item passes.
	 */
	public DispatchTask(FriendshipListRepository first, Disposable second, FlowableEmitter third) {
		this.kind = 3;
		this.first = first;
		this.second = second;
		this.third = third;
	}

}
