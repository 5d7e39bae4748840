/*
 * Decides, once a batch of Resource responses arrives, whether to go on to fetch likers or to end
 * the request with an error. The constructor stores a TorveBexLikersUseCase, a Resource whose data
 * is a list, and an emitter, and d receives the response list and compares its successes with that
 * list's size. Above a ratio of 0.8 it reports a fetched_most analytics event and subscribes a
 * DalnoTecConsumer to the use case's likers source, mapped through SharedFunctions.TOP_LIKERS and
 * BrinoNexMapper.UNWRAP_DATA. Otherwise it reports not_fetched_most, hands an ERROR Resource to
 * the emitter and clears the use case's cachedFeed.
 */
package app.pages;


import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.AnalyticsReporter;
import app.analytics.ContentEventType;


import app.dispatch.SharedFunctions;

import app.feed2.FeedRepository;


import app.resource.Resource;
import app.resource.Status;


import app.torvebex.TorveBexLikersUseCase;
import app.torvebex.DalnoTecConsumer;

import app.renravio.BrinoNexMapper;


import app.eventstore.n_2;


import dh.o_2;
import dh.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sh.j_2;
import sh.v_2;


/**
 * DispatchTask as it stood in the first commit, for its kinds listed here:
 * Kinds of this merged lambda class that nothing in the tree constructs (their owners are not in
 * the tree, or hold the same lambdas inline); they stay out of the build (not-built.txt) until such
 * an owner exists.
 */
public final class DispatchTaskUnconstructedParts {

    /**
     * The single constructor fixes kind at 1 and d handles only that case, so every instance takes
     * the same path.
     */
    static final class DispatchTask implements jh.e_2, m9.b_2, p_2, ca.b_2.a_2, n_2.b_2, sc.a_2 {
	// Set by the constructor; selects which task this instance runs.
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;


	@Override
	public void d(Object value) {
		Status error = Status.ERROR;
		switch (this.kind) {
			case 1: {
				TorveBexLikersUseCase this$0 = (TorveBexLikersUseCase) this.first;
				Resource mediaResource = (Resource) second;
				o_2 $emitter = (o_2) this.third;
				List responses = (List) value;
				ContentEventType event_name_type = ContentEventType.SELECT_CONTENT;
				w.e_2.e(this$0, "this$0");
				w.e_2.e($emitter, "$emitter");
				// The denominator is the size of the stored resource's list, not the size of the
				// response list.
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
						// The count rises only for successful entries, because && skips the
						// increment otherwise. An int that wraps past Integer.MAX_VALUE turns
						// negative and throws.
						if (resource.isSuccess() && ++sizeOfSuccessful < 0) {
							throw new ArithmeticException("Count overflow has happened.");
						}
					}
				}
				// This is float division. 9 successes of 10 gives 0.9 and fetches, while 8 of 10
				// gives exactly 0.8 and does not. An empty stored list gives NaN for 0/0, which
				// fails the test, or Infinity for n/0, which passes it.
				boolean shouldFetchMediaLikes = ((float) sizeOfSuccessful) / ((float) sizeOfAllDalnoTec) > 0.8f;
				if (shouldFetchMediaLikes) {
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
					// A null result, or an error Resource without a throwable, falls back to the
					// IllegalStateException below.
					Resource errorResponse = (Resource) gi.j_2.o(errors);
					Throwable throwable = errorResponse == null ? null : errorResponse.throwable;
					if (throwable == null) {
						throwable = new IllegalStateException("Top likers is not success and error not found");
					}
					Resource errorResource = new Resource<>(error, null, throwable, null);
					sh.d_2.a_2 emitter = (sh.d_2.a_2) $emitter;
					// The error resource reaches the emitter before a() is called on it, and only
					// this branch clears cachedFeed.
					emitter.e(errorResource);
					emitter.a();
					this$0.cachedFeed = null;
				}
				return;
			}
		}
	}


	public DispatchTask(TorveBexLikersUseCase first, Resource second, o_2 third) {
		this.kind = 1;
		this.first = first;
		this.second = second;
		this.third = third;
	}


}
}
