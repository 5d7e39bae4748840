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
	public Object a(Object input) {
		y9.c_2.a_2 maxRetriesReached = y9.c_2.a_2.MAX_RETRIES_REACHED;
		y9.c_2.a_2 cacheFull = y9.c_2.a_2.CACHE_FULL;
		Integer zero = 0;
		switch (this.kind) {
			case 7: {
				n_2 coalescer = (n_2) this.first;
				u9.n_2 event = (u9.n_2) second;
				r_2 context = (r_2) this.third;
				SQLiteDatabase transaction = (SQLiteDatabase) input;
				r9.b_2 utf8 = n_2.t;
				long pageCount = coalescer.N().compileStatement("PRAGMA page_count").simpleQueryForLong();
				long pageSize = coalescer.N().compileStatement("PRAGMA page_size").simpleQueryForLong();
				Long result;
				// The size in bytes is page_size times page_count, e.g. 4096 * 1000 = 4,096,000.
				// At or above the limit nothing is written, one CACHE_FULL drop is recorded and -1
				// is returned instead of a row id.
				if (pageSize * pageCount >= coalescer.r.e()) {
					coalescer.l(1L, cacheFull, event.h());
					result = -1L;
				} else {
					// An existing context row is reused; only when V finds none is a new one
					// inserted, with next_request_ms starting at 0.
					Long contextId = coalescer.V(transaction, context);
					long contextIdValue;
					if (contextId != null) {
						contextIdValue = contextId;
					} else {
						ContentValues contextValues = new ContentValues();
						contextValues.put("backend_name", context.b());
						contextValues.put("priority", Integer.valueOf(ea.a_2.a(context.d())));
						contextValues.put("next_request_ms", zero);
						// extras are stored only when present, as Base64 text with flag 0.
						if (context.c() != null) {
							contextValues.put("extras", Base64.encodeToString(context.c(), 0));
						}
						contextIdValue = transaction.insert("transport_contexts", null, contextValues);
					}
					int chunkSize = coalescer.r.d();
					byte[] payload = event.e().b;
					// A payload of exactly chunkSize bytes still stays inline; only larger ones
					// are split into event_payloads.
					boolean inline = payload.length <= chunkSize;
					ContentValues eventValues = new ContentValues();
					eventValues.put("context_id", Long.valueOf(contextIdValue));
					eventValues.put("transport_name", event.h());
					eventValues.put("timestamp_ms", Long.valueOf(event.f()));
					eventValues.put("uptime_ms", Long.valueOf(event.i()));
					eventValues.put("payload_encoding", event.e().a.a);
					eventValues.put("code", event.d());
					eventValues.put("num_attempts", zero);
					eventValues.put("inline", Boolean.valueOf(inline));
					// Non-inline rows keep an empty payload so the column is never null; the bytes
					// live only in the chunk rows.
					eventValues.put("payload", inline ? payload : new byte[0]);
					long eventId = transaction.insert("events", null, eventValues);
					if (!inline) {
						// E.g. 2500 bytes with chunkSize 1000 gives 3 chunks: [0,1000),
						// [1000,2000), [2000,2500), with sequence_num 1 to 3. The reader joins
						// them in sequence_num order.
						int numBatches = (int) Math.ceil(((double) payload.length) / ((double) chunkSize));
						for (int i = 1; i <= numBatches; i++) {
							byte[] chunk = Arrays.copyOfRange(payload, (i - 1) * chunkSize, Math.min(i * chunkSize, payload.length));
							ContentValues chunkValues = new ContentValues();
							chunkValues.put("event_id", Long.valueOf(eventId));
							chunkValues.put("sequence_num", Integer.valueOf(i));
							chunkValues.put("bytes", chunk);
							transaction.insert("event_payloads", null, chunkValues);
						}
					}
					for (Map.Entry metadata : Collections.unmodifiableMap(event.c()).entrySet()) {
						ContentValues metadataValues = new ContentValues();
						metadataValues.put("event_id", Long.valueOf(eventId));
						metadataValues.put("name", (String) metadata.getKey());
						metadataValues.put("value", (String) metadata.getValue());
						transaction.insert("event_metadata", null, metadataValues);
					}
					result = Long.valueOf(eventId);
				}
				return result;
			}
			case 8: {
				n_2 coalescer = (n_2) this.first;
				String updateStmt = (String) second;
				String selectStmt = (String) this.third;
				SQLiteDatabase transaction = (SQLiteDatabase) input;
				r9.b_2 utf8 = n_2.t;
				Objects.requireNonNull(coalescer);
				// The given update runs before the select so the counts read back see its effect.
				transaction.compileStatement(updateStmt).execute();
				Cursor cursor = transaction.rawQuery(selectStmt, null);
				try {
					Objects.requireNonNull(coalescer);
					// Each row reports its count as MAX_RETRIES_REACHED for its transport; this
					// must happen before the delete below removes those events.
					while (cursor.moveToNext()) {
						long droppedCount = cursor.getInt(0);
						String transportName = cursor.getString(1);
						coalescer.l(droppedCount, maxRetriesReached, transportName);
					}
				} finally {
					cursor.close();
				}
				transaction.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
				return null;
			}
			case 9: {
				n_2 coalescer = (n_2) this.first;
				List<ba.b_2> eventValues = (List<ba.b_2>) second;
				r_2 context = (r_2) this.third;
				Cursor cursor = (Cursor) input;
				r9.b_2 utf8 = n_2.t;
				Objects.requireNonNull(coalescer);
				// Column order: 0 id, 1 transport, 2 timestamp, 3 uptime, 4 encoding, 5 inline
				// payload, 6 attempts, 7 inline flag.
				while (cursor.moveToNext()) {
					long eventId = cursor.getLong(0);
					boolean inline = cursor.getInt(7) != 0;
					String transportName = cursor.getString(1);
					long timestampMs = cursor.getLong(2);
					long uptimeMs = cursor.getLong(3);
					String encodedName = cursor.getString(4);
					// A null encoding column falls back to n_2.t.
					r9.b_2 encoding = encodedName == null ? n_2.t : new r9.b_2(encodedName);
					// Non-inline bytes are rebuilt from event_payloads ordered by sequence_num,
					// matching the order they were split in.
					byte[] bytes = inline ? cursor.getBlob(5) : (byte[]) n_2.u0(coalescer.N().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), SharedFunctions.JOIN_PAYLOAD_CHUNKS);
					u9.n_2.a_2 builder = u9.n_2.a();
					builder.f(transportName);
					builder.e(timestampMs);
					builder.g(uptimeMs);
					builder.d(new m_2(encoding, bytes));
					// A null attempts column leaves the builder's value unset rather than writing
					// 0.
					if (!cursor.isNull(6)) {
						Integer numAttempts = cursor.getInt(6);
						((i_2.b_2) builder).b = numAttempts;
					}
					// Results are appended to the caller's list; nothing is returned.
					eventValues.add(new ba.b_2(eventId, context, builder.b()));
				}
				return null;
			}
			default: {
				n_2 coalescer = (n_2) this.first;
				Map<String, List<y9.c_2>> eventValues = (Map<String, List<y9.c_2>>) second;
				y9.a_2.a_3 builder = (y9.a_2.a_3) this.third;
				Cursor cursor = (Cursor) input;
				r9.b_2 utf8 = n_2.t;
				Objects.requireNonNull(coalescer);
				y9.c_2.a_2 drop_reason = y9.c_2.a_2.REASON_UNKNOWN;
				while (cursor.moveToNext()) {
					String transportName = cursor.getString(0);
					int reason = cursor.getInt(1);
					y9.c_2.a_2 drop_reason_in;
					// Codes 0 to 6 map to drop reasons. Any other code is logged and counted as
					// REASON_UNKNOWN, so it is never dropped from the totals.
					if (reason == 0) {
						drop_reason_in = drop_reason;
					} else if (reason == 1) {
						drop_reason_in = y9.c_2.a_2.MESSAGE_TOO_OLD;
					} else if (reason == 2) {
						drop_reason_in = cacheFull;
					} else if (reason == 3) {
						drop_reason_in = y9.c_2.a_2.PAYLOAD_TOO_BIG;
					} else if (reason == 4) {
						drop_reason_in = maxRetriesReached;
					} else if (reason == 5) {
						drop_reason_in = y9.c_2.a_2.INVALID_PAYLOD;
					} else if (reason == 6) {
						drop_reason_in = y9.c_2.a_2.SERVER_ERROR;
					} else {
						g_2.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reason);
						drop_reason_in = drop_reason;
					}

					long numDeleted = cursor.getLong(2);
					// Rows for the same transport collect into one list. The passed map may
					// already hold entries, and those are added to the builder too.
					if (!eventValues.containsKey(transportName)) {
						eventValues.put(transportName, new ArrayList());
					}
					eventValues.get(transportName).add(new y9.c_2(numDeleted, drop_reason_in));
				}
				for (Map.Entry<String, List<y9.c_2>> eventValue : eventValues.entrySet()) {
					builder.b.add(new y9.d_2(eventValue.getKey(), Collections.unmodifiableList(eventValue.getValue())));
				}
				long curTimeMs = coalescer.p.a();
				SQLiteDatabase db = coalescer.N();
				y9.f_2 globalLogEventState;
				// The read runs in its own transaction, and k_2 receives the current time.
				db.beginTransaction();
				try {
					globalLogEventState = (y9.f_2) n_2.u0(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new k_2(curTimeMs, 1));
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				builder.a = globalLogEventState;
				long pageCount = coalescer.N().compileStatement("PRAGMA page_count").simpleQueryForLong();
				long currentCacheSizeBytes = coalescer.N().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
				// The limit is read from ba.e_2.a, not from coalescer.r as in the insert check.
				long maxCacheSizeBytes = ((ba.a_2) ba.e_2.a).b;
				builder.c = new y9.b_2(new y9.e_2(currentCacheSizeBytes, maxCacheSizeBytes));
				builder.d = coalescer.s.get();
				return new y9.a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d);
			}
		}
	}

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
	public Object c() {
		z9.a_2 scheduler = (z9.a_2) this.first;
		r_2 transportContext = (r_2) second;
		u9.n_2 event = (u9.n_2) this.third;
		// The event is handed to J before b is called for the same context with 1.
		scheduler.d.J(transportContext, event);
		scheduler.a.b(transportContext, 1);
		return null;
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

	@Override
	public Object g(sc.i_2 task) {
		lf.c_2 remoteConfig = (lf.c_2) this.first;
		sc.i_2 fetchedTask = (sc.i_2) second;
		sc.i_2 activeTask = (sc.i_2) this.third;
		Objects.requireNonNull(remoteConfig);
		// A failed fetch or a null result yields false without activating anything.
		if (!fetchedTask.m() || fetchedTask.i() == null) {
			return sc.l_2.e(Boolean.FALSE);
		}
		mf.c_2 fetchedConfig = (mf.c_2) fetchedTask.i();
		if (activeTask.m()) {
			mf.c_2 activeConfig = (mf.c_2) activeTask.i();
			// When the active result succeeded and its c equals the fetched c, false is returned
			// and nothing is written.
			if (activeConfig != null && fetchedConfig.c.equals(activeConfig.c)) {
				return sc.l_2.e(Boolean.FALSE);
			}
		}
		// Otherwise the fetched result goes to d.c, and the follow-up runs on b.
		return remoteConfig.d.c(fetchedConfig).e(remoteConfig.b, new lf.b_2(remoteConfig, 1));
	}

	public DispatchTask(TorveBexLikersUseCase first, Resource second, o_2 third) {
		this.kind = 1;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(n_2 first, String second, String third) {
		this.kind = 8;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(n_2 first, List second, r_2 third) {
		this.kind = 9;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(n_2 first, Map second, y9.a_2.a_3 third) {
		this.kind = 10;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public DispatchTask(n_2 first, u9.n_2 second, r_2 third) {
		this.kind = 7;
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

	public DispatchTask(lf.c_2 first, sc.i_2 second, sc.i_2 third) {
		this.kind = 11;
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

	public DispatchTask(z9.a_2 first, r_2 second, u9.n_2 third) {
		this.kind = 6;
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
