/*
 * A single multi-purpose task class. Each constructor overload fixes kind and fills three untyped
 * slots, and each callback casts the slots back. a() runs the database steps by kind: 7 inserts
 * one event with its context, payload chunks and metadata. 8 runs a given update and select,
 * records dropped counts, then deletes events with 16 or more attempts. 9 reads event rows into a
 * list. Any other kind groups drop counts per transport and builds a metrics record. c() and g()
 * do not check kind, so they depend on the kind 6 and kind 11 constructors.
 */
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
 * Library code that the minifier merged into DispatchTask: the lambdas of Google datatransport
 * (DefaultScheduler, kind 6; SQLiteEventStore, kinds 7 to 10) and of Remote Config (activate, kind
 * 11). The served libraries hold the real ones; nothing in the app builds these kinds. This file
 * stays out of the build (not-built.txt).
 */
public final class DispatchTaskLibraryParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class DispatchTask implements m9.b_2, ca.b_2.a_2, n_2.b_2, sc.a_2 {
	/**
	 * kind is set by the constructor used (6, 7, 8, 9, 10 or 11), and the slots hold the types
	 * that constructor takes.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;

	@Override
	public Object a(Object input) {
		// These values are shared by the cases: two drop reasons used by kinds 8 and 10, and the
		// boxed zero written into new rows.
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
				// The database size is page_count times page_size; e.g. 1000 pages of 4096 bytes
				// is 4,096,000 bytes. When that reaches coalescer.r.e(), one drop is recorded as
				// CACHE_FULL for the event's transport and -1 is returned in place of an event id.
				long pageCount = coalescer.N().compileStatement("PRAGMA page_count").simpleQueryForLong();
				long pageSize = coalescer.N().compileStatement("PRAGMA page_size").simpleQueryForLong();
				Long result;
				if (pageSize * pageCount >= coalescer.r.e()) {
					coalescer.l(1L, cacheFull, event.h());
					result = -1L;
				} else {
					// An existing context row is reused by its id. Otherwise a new
					// transport_contexts row is inserted with next_request_ms 0 and the extras
					// Base64-encoded, and its row id is used.
					Long contextId = coalescer.V(transaction, context);
					long contextIdValue;
					if (contextId != null) {
						contextIdValue = contextId;
					} else {
						ContentValues contextValues = new ContentValues();
						contextValues.put("backend_name", context.b());
						contextValues.put("priority", Integer.valueOf(ea.a_2.a(context.d())));
						contextValues.put("next_request_ms", zero);
						if (context.c() != null) {
							contextValues.put("extras", Base64.encodeToString(context.c(), 0));
						}
						contextIdValue = transaction.insert("transport_contexts", null, contextValues);
					}
					int chunkSize = coalescer.r.d();
					byte[] payload = event.e().b;
					// Payloads up to chunkSize are stored in the events row. Larger ones leave an
					// empty payload column, with inline false, and are split into event_payloads
					// rows.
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
					eventValues.put("payload", inline ? payload : new byte[0]);
					long eventId = transaction.insert("events", null, eventValues);
					if (!inline) {
						// Chunks are numbered from 1, and kind 9 reads them back ordered by
						// sequence_num. E.g. 2500 bytes with chunkSize 1000 gives ceil(2.5) = 3
						// chunks of 1000, 1000 and 500 bytes.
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
					// Each metadata entry becomes its own event_metadata row, keyed by the new
					// event id.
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
				// The given update runs first, then the select. Each selected row gives a count
				// and a transport name, which are recorded as MAX_RETRIES_REACHED.
				transaction.compileStatement(updateStmt).execute();
				Cursor cursor = transaction.rawQuery(selectStmt, null);
				try {
					Objects.requireNonNull(coalescer);
					while (cursor.moveToNext()) {
						long droppedCount = cursor.getInt(0);
						String transportName = cursor.getString(1);
						coalescer.l(droppedCount, maxRetriesReached, transportName);
					}
				} finally {
					// The cursor is closed even if recording a drop throws.
					cursor.close();
				}
				// Rows with num_attempts of 16 or more are removed only after the select above has
				// been read.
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
				while (cursor.moveToNext()) {
					long eventId = cursor.getLong(0);
					// Column 7 is the inline flag. Inline payloads come from column 5; others are
					// queried from event_payloads for this id, ordered by sequence_num, and passed
					// to n_2.u0 with JOIN_PAYLOAD_CHUNKS.
					boolean inline = cursor.getInt(7) != 0;
					String transportName = cursor.getString(1);
					long timestampMs = cursor.getLong(2);
					long uptimeMs = cursor.getLong(3);
					String encodedName = cursor.getString(4);
					// A null encoding column falls back to n_2.t.
					r9.b_2 encoding = encodedName == null ? n_2.t : new r9.b_2(encodedName);
					byte[] bytes = inline ? cursor.getBlob(5) : (byte[]) n_2.u0(coalescer.N().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), SharedFunctions.JOIN_PAYLOAD_CHUNKS);
					u9.n_2.a_2 builder = u9.n_2.a();
					builder.f(transportName);
					builder.e(timestampMs);
					builder.g(uptimeMs);
					builder.d(new m_2(encoding, bytes));
					// num_attempts is copied only when the column is not null.
					if (!cursor.isNull(6)) {
						Integer numAttempts = cursor.getInt(6);
						((i_2.b_2) builder).b = numAttempts;
					}
					// Rows go into the caller's list, which is the output; this case returns null.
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
					// Reason codes 0 to 6 each map to a drop reason. Any other code is logged and
					// treated like 0, REASON_UNKNOWN.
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
					// Counts are grouped by transport name, so a transport that appears in two
					// rows gets two entries in its list.
					if (!eventValues.containsKey(transportName)) {
						eventValues.put(transportName, new ArrayList());
					}
					eventValues.get(transportName).add(new y9.c_2(numDeleted, drop_reason_in));
				}
				// Each transport's list is added to builder.b, wrapped unmodifiable.
				for (Map.Entry<String, List<y9.c_2>> eventValue : eventValues.entrySet()) {
					builder.b.add(new y9.d_2(eventValue.getKey(), Collections.unmodifiableList(eventValue.getValue())));
				}
				long curTimeMs = coalescer.p.a();
				SQLiteDatabase db = coalescer.N();
				y9.f_2 globalLogEventState;
				// The last upload time is read inside its own transaction, with curTimeMs passed
				// to k_2, and the transaction is ended even on failure.
				db.beginTransaction();
				try {
					globalLogEventState = (y9.f_2) n_2.u0(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new k_2(curTimeMs, 1));
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				builder.a = globalLogEventState;
				// The cache size is computed again here as page_size times page_count and paired
				// with the maximum taken from ba.e_2.a.
				long pageCount = coalescer.N().compileStatement("PRAGMA page_count").simpleQueryForLong();
				long currentCacheSizeBytes = coalescer.N().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
				long maxCacheSizeBytes = ((ba.a_2) ba.e_2.a).b;
				builder.c = new y9.b_2(new y9.e_2(currentCacheSizeBytes, maxCacheSizeBytes));
				builder.d = coalescer.s.get();
				// The record is built from the builder's four fields, with the per-transport list
				// wrapped unmodifiable.
				return new y9.a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d);
			}
		}
	}

	/**
	 * Kind 6 passes the context and event to scheduler.d first, then the context to scheduler.a,
	 * and returns null.
	 */
	@Override
	public Object c() {
		z9.a_2 scheduler = (z9.a_2) this.first;
		r_2 transportContext = (r_2) second;
		u9.n_2 event = (u9.n_2) this.third;
		scheduler.d.J(transportContext, event);
		scheduler.a.b(transportContext, 1);
		return null;
	}

	/**
	 * A failed or empty fetch yields sc.l_2.e(FALSE), and so does a fetched config whose c equals
	 * the active one's. Otherwise the fetched config goes to remoteConfig.d and continues with
	 * lf.b_2.
	 */
	@Override
	public Object g(sc.i_2 task) {
		lf.c_2 remoteConfig = (lf.c_2) this.first;
		sc.i_2 fetchedTask = (sc.i_2) second;
		sc.i_2 activeTask = (sc.i_2) this.third;
		Objects.requireNonNull(remoteConfig);
		if (!fetchedTask.m() || fetchedTask.i() == null) {
			return sc.l_2.e(Boolean.FALSE);
		}
		mf.c_2 fetchedConfig = (mf.c_2) fetchedTask.i();
		if (activeTask.m()) {
			mf.c_2 activeConfig = (mf.c_2) activeTask.i();
			// An active task that failed, or that has a null result, does not block the fetched
			// config.
			if (activeConfig != null && fetchedConfig.c.equals(activeConfig.c)) {
				return sc.l_2.e(Boolean.FALSE);
			}
		}
		return remoteConfig.d.c(fetchedConfig).e(remoteConfig.b, new lf.b_2(remoteConfig, 1));
	}

	/**
	 * The overloads differ only in their slot types, and the types passed decide which kind is
	 * set.
	 */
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

	public DispatchTask(lf.c_2 first, sc.i_2 second, sc.i_2 third) {
		this.kind = 11;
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
}
