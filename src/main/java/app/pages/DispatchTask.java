package app.pages;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.AnalyticsReporter;
import app.analytics.ContentEventType;

import app.billing.BillingManager;

import app.dispatch.ResultMappers;
import app.dispatch.RxHelper;
import app.dispatch.SharedFunctions;

import app.feed2.FeedRepository;
import app.feed.api.FeedRemoteDataSource;
import app.feed.remote.ResultCallback;

import app.pritavik.DisposeOnNextObserver;

import app.friendship5.FollowSyncCallback;
import app.friendship5.FriendshipListRepository;
import app.friendship5.FriendshipLoader;
import app.friendship.FriendshipSyncAction;
import app.friendship5.ResponseMapper;

import app.network.FriendshipStatusResponse;

import app.resource.Resource;
import app.resource.Status;

import app.search.SearchFragmentItemViewState;
import app.search.SearchFragmentViewModel;
import app.search.SearchViewState;

import app.torvebex.TorveBexLikersUseCase;
import app.torvebex.DalnoTecConsumer;

import app.renravio.BrinoNexMapper;

import app.storage.SubscriptionStore;

import app.subscription.SubscriptionDao;
import app.subscription.SubscriptionDaoImpl;
import app.subscription.UpdateAcknowledgedCallable;

import error.AppException;

import app.eventstore.k_2;
import app.eventstore.n_2;

import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;

import app.common.g_2;

import dh.o_2;
import dh.p_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import sh.j_2;
import sh.q_2;
import sh.u_2;
import sh.v_2;

import u9.i_2;
import u9.m_2;
import u9.r_2;

/**
 * One class serves twelve tasks; kind picks the branch, and first, second and third hold that
 * task's inputs. a() runs kinds 7, 8, 9 and 10 (10 through default); d() runs 0, 1, 3 and 5 (5
 * through default); b() serves kind 2, c() kind 6, f() kind 4 and g() kind 11.
 */
public final class DispatchTask implements jh.e_2, m9.b_2, p_2, ca.b_2.a_2, n_2.b_2, sc.a_2 {
	// Set by the constructor; selects which task this instance runs.
	public final int kind;
	/**
	 * The type of these three depends on kind; each constructor fixes the pairing, so a cast in
	 * the wrong branch throws ClassCastException.
	 */
	public final Object first;
	public final Object second;
	public final Object third;

	@Override
	public void b(m9.e_2 result) {
		BillingManager this$0 = (BillingManager) this.first;
		String $purchaseToken = (String) second;
		dh.b_2 $emitter = (dh.b_2) this.third;
		w.e_2.e(this$0, "this$0");
		w.e_2.e($purchaseToken, "$purchaseToken");
		w.e_2.e($emitter, "$emitter");
		// Only a zero code leads to the stored subscription being marked acknowledged for this
		// token. Any other code reports an error and signals the emitter without a write.
		if (result.a == 0) {
			SubscriptionStore subscriptionStore = this$0.subscriptionStore;
			Objects.requireNonNull(subscriptionStore);
			SubscriptionDaoImpl subscriptionDao = (SubscriptionDaoImpl) (SubscriptionDao) subscriptionStore.subscriptionDao;
			Objects.requireNonNull(subscriptionDao);
			UpdateAcknowledgedCallable updateAcknowledged = new UpdateAcknowledgedCallable(subscriptionDao, true, $purchaseToken);
			RxHelper.subscribeWith($emitter, 3, new oh.c_2(updateAcknowledged, 1).p(ci.a_2.c));
		} else {
			this$0.reportError("Can not send acknowledge");
			((oh.b_2.a_2) $emitter).a();
		}
	}

	@Override
	public void d(Object value) {
		Status error = Status.ERROR;
		switch (this.kind) {
			case 0: {
				RennoTecUseCase this$0 = (RennoTecUseCase) this.first;
				Resource mediaResource = (Resource) second;
				o_2 $emitter = (o_2) this.third;
				List responses = (List) value;
				w.e_2.e(this$0, "this$0");
				w.e_2.e($emitter, "$emitter");
				// Float division never throws: with no items, 0/0 is NaN and fails the test, while
				// any success over 0 is Infinity and passes.
				int sizeOfAllFriends = ((List) mediaResource.data).size();
				w.e_2.d(responses, "it");
				int sizeOfSuccessfulMedia;
				if (!responses.isEmpty()) {
					Iterator it = responses.iterator();
					sizeOfSuccessfulMedia = 0;
					while (it.hasNext()) {
						Resource resource = (Resource) it.next();
						// The count stops with ArithmeticException if it wraps past
						// Integer.MAX_VALUE.
						if (resource.isSuccess() && ++sizeOfSuccessfulMedia < 0) {
							throw new ArithmeticException("Count overflow has happened.");
						}
					}
				} else {
					sizeOfSuccessfulMedia = 0;
				}
				// The ratio must be strictly above 0.8: 8 of 10 is not enough, 9 of 10 is.
				boolean shouldFetchGhost = ((float) sizeOfSuccessfulMedia) / ((float) sizeOfAllFriends) > 0.8f;
				if (shouldFetchGhost) {
					dh.n_2 source1 = this$0.followersRepository.getFollowers();
					dh.g_2 source2 = this$0.mediaRepository.getCachedMedia();
					dh.n_2 combined = dh.n_2.i(source1, new q_2<>(source2), new FriendshipViewModel());
					new j_2<>(combined, ResultMappers.GHOST_FOLLOWERS).A(ci.a_2.c).y(new PageLoadCallback(this$0, $emitter, 2), lh.a_2.e, lh.a_2.c, lh.a_2.d);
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
					// If no error resource carries a throwable, an IllegalStateException stands
					// in, so the emitted error always has a cause.
					Resource errorResponse = (Resource) gi.j_2.o(errors);
					Throwable throwable = errorResponse == null ? null : errorResponse.throwable;
					if (throwable == null) {
						throwable = new IllegalStateException("Ghost followers is not success and error not found");
					}
					Resource errorResource = new Resource<>(error, null, throwable, null);
					sh.d_2.a_2 emitter = (sh.d_2.a_2) $emitter;
					emitter.e(errorResource);
					emitter.a();
					// The cached result is cleared only on this failure path, after the emitter
					// completes.
					this$0.cachedResult = null;
				}
				return;
			}
			case 3: {
				FriendshipListRepository this$0 = (FriendshipListRepository) this.first;
				gh.c_2 disposable = (gh.c_2) second;
				dh.h_2 $emitter = (dh.h_2) this.third;
				Resource resource = (Resource) value;
				w.e_2.e(this$0, "this$0");
				w.e_2.e($emitter, "$emitter");
				// On success the sync chain finishes before the local friendships are read; on
				// failure only the local list is read.
				if (resource.isSuccess()) {
					u_2 followSyncSource = new u_2<>(resource);
					ResponseMapper function = new ResponseMapper(this$0, 0);
					dh.a_2 syncCompletable = new v_2<>(followSyncSource, function).o(new DisposeOnNextObserver(disposable, 3)).o(new FriendshipLoader(this$0, 3)).r(new ResponseMapper(this$0, 1))
							.i(new FriendshipSyncAction(this$0, 0));
					dh.n_2 friendships = this$0.myFriendshipLocalDataSource.getFriendships();
					new rh.a_2<>(syncCompletable, friendships).A(ci.a_2.c).y(new FollowSyncCallback($emitter, this$0, 1), lh.a_2.e, lh.a_2.c, lh.a_2.d);
				} else {
					this$0.myFriendshipLocalDataSource.getFriendships().A(ci.a_2.c).y(new FollowSyncCallback($emitter, this$0, 2), lh.a_2.e, lh.a_2.c, lh.a_2.d);
				}
				return;
			}
			case 1: {
				TorveBexLikersUseCase this$0 = (TorveBexLikersUseCase) this.first;
				Resource mediaResource = (Resource) second;
				o_2 $emitter = (o_2) this.third;
				List responses = (List) value;
				ContentEventType event_name_type = ContentEventType.SELECT_CONTENT;
				w.e_2.e(this$0, "this$0");
				w.e_2.e($emitter, "$emitter");
				int sizeOfAllDalnoTec = ((List) mediaResource.data).size();
				w.e_2.d(responses, "it");
				int sizeOfSuccessful;
				if (responses.isEmpty()) {
					sizeOfSuccessful = 0;
				} else {
					Iterator it = responses.iterator();
					sizeOfSuccessful = 0;
					while (it.hasNext()) {
						Resource resource = (Resource) it.next();
						if (resource.isSuccess() && ++sizeOfSuccessful < 0) {
							throw new ArithmeticException("Count overflow has happened.");
						}
					}
				}
				// Same rule as the ghost check: strictly above 0.8, and an empty list of top
				// likers gives NaN or Infinity, not an exception.
				boolean shouldFetchMediaLikes = ((float) sizeOfSuccessful) / ((float) sizeOfAllDalnoTec) > 0.8f;
				if (shouldFetchMediaLikes) {
					// Both branches log top_likers_log, with item_id telling which way the check
					// went.
					AnalyticsEvent event = new AnalyticsEvent(null, 1);
					event.params.put("event_name", "top_likers_log");
					event.params.put("item_id", "fetched_most");
					AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(event_name_type, "", event, null);
					AnalyticsReporter.report(eventWrapper);
					dh.n_2 source = this$0.selfBeldeVelRepository.getLikers();
					j_2 mappingObservable = new j_2<>(source, SharedFunctions.TOP_LIKERS);
					new v_2<>(mappingObservable, BrinoNexMapper.UNWRAP_DATA).A(ci.a_2.c).y(new DalnoTecConsumer(this$0, $emitter, 2), lh.a_2.e, lh.a_2.c, lh.a_2.d);
				} else {
					AnalyticsEvent event = new AnalyticsEvent(null, 1);
					event.params.put("event_name", "top_likers_log");
					event.params.put("item_id", "not_fetched_most");
					AnalyticsEventWrapper eventWrapper = new AnalyticsEventWrapper(event_name_type, "", event, null);
					AnalyticsReporter.report(eventWrapper);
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
					Resource errorResponse = (Resource) gi.j_2.o(errors);
					Throwable throwable = errorResponse == null ? null : errorResponse.throwable;
					if (throwable == null) {
						throwable = new IllegalStateException("Top likers is not success and error not found");
					}
					Resource errorResource = new Resource<>(error, null, throwable, null);
					sh.d_2.a_2 emitter = (sh.d_2.a_2) $emitter;
					emitter.e(errorResource);
					emitter.a();
					this$0.cachedFeed = null;
				}
				return;
			}
			default: {
				SearchFragmentViewModel this$0 = (SearchFragmentViewModel) this.first;
				SearchFragmentItemViewState $existingItemViewState = (SearchFragmentItemViewState) second;
				String $userId = (String) this.third;
				Resource it = (Resource) value;
				w.e_2.e(this$0, "this$0");
				w.e_2.e($existingItemViewState, "$existingItemViewState");
				w.e_2.e($userId, "$userId");
				SearchViewState currentViewState = this$0.viewState.d();
				Resource searchResource;
				Iterable items;
				SearchFragmentItemViewState matchingItem;
				// Finds the first search item whose pk equals userId. If the view state, the
				// resource or its list is null, nothing is updated.
				if (currentViewState != null && (searchResource = currentViewState.searchResource) != null && (items = (List) searchResource.data) != null) {
					Iterator iterator = items.iterator();
					Object candidate;
					do {
						if (!iterator.hasNext()) {
							candidate = null;
							break;
						}
						candidate = iterator.next();
					} while (!w.e_2.a(((SearchFragmentItemViewState) candidate).searchUserModel.getPk(), $userId));
					matchingItem = (SearchFragmentItemViewState) candidate;
				} else {
					matchingItem = null;
				}
				if (matchingItem != null) {
					// Ordinal 0 copies the flags and clears loading on the found item. Ordinals 1
					// and 2 set loading on the passed item instead. Other ordinals change no flag.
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
							w.e_2.c(data);
							Boolean following = ((FriendshipStatusResponse) data).following;
							// A null following or outgoingRequest is stored as false.
							friendshipStatus.setFollowing(following == null ? Boolean.FALSE : following);
						}
						if (friendshipStatus != null) {
							Boolean outgoingRequest = ((FriendshipStatusResponse) it.data).outgoingRequest;
							friendshipStatus.setOutgoingRequest(outgoingRequest == null ? Boolean.FALSE : outgoingRequest);
						}
						matchingItem.isRequestLoading = false;
					}
					androidx.lifecycle.q_2<SearchViewState> liveData = this$0.viewState;
					SearchViewState latestViewState = liveData.d();
					// Mask 11 (binary 1011) keeps the first, second and fourth fields and replaces
					// only the third, which becomes true when the throwable is an AppException. If
					// no view state is present, null is posted.
					liveData.j(latestViewState == null ? null : SearchViewState.copy$default(latestViewState, null, null, it.throwable instanceof AppException, null, 11));
				}
				return;
			}
		}
	}

	@Override
	public void f(o_2 emitter) {
		FeedRepository this$0 = (FeedRepository) this.first;
		String userId = (String) second;
		String maxId = (String) this.third;
		w.e_2.e(this$0, "this$0");
		w.e_2.e(userId, "$userId");
		w.e_2.e(emitter, "emitter");
		((sh.d_2.a_2) emitter).e(new Resource<>(Status.LOADING, null, null, 4));
		FeedRemoteDataSource feedRemoteDataSource = this$0.feedRemoteDataSource;
		Objects.requireNonNull(feedRemoteDataSource);
		w.e_2.e(userId, "userId");
		HashMap<String, String> params = new HashMap<>();
		// max_id is sent only when non-null and non-empty; otherwise the request carries no paging
		// parameter.
		if (maxId != null && maxId.length() != 0) {
			w.e_2.c(maxId);
			params.put("max_id", maxId);
		}
		dh.n_2<UserFeedResponse> feedResponse = feedRemoteDataSource.instagramApi.getUserFeed(userId, params).n();
		w.e_2.d(feedResponse, "instagramAPI\n           \u2026          .toObservable()");
		feedResponse.A(ci.a_2.c).y(new ResultCallback(emitter, 12), new ResultCallback(emitter, 13), lh.a_2.c, lh.a_2.d);
	}

	public DispatchTask(TorveBexLikersUseCase first, Resource second, o_2 third) {
		this.kind = 1;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(FeedRepository first, String second, String third) {
		this.kind = 4;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(BillingManager first, String second, dh.b_2 third) {
		this.kind = 2;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(RennoTecUseCase first, Resource second, o_2 third) {
		this.kind = 0;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(SearchFragmentViewModel first, SearchFragmentItemViewState second, String third) {
		this.kind = 5;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(FriendshipListRepository first, gh.c_2 second, dh.h_2 third) {
		this.kind = 3;
		this.first = first;
		this.second = second;
		this.third = third;
	}

}
