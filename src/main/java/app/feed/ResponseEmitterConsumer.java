/*
 * Turns one upstream value into signals on an ObservableEmitter, with caseIndex fixing both the
 * type the value is cast to and the reply. The List and Throwable branches each end the stream
 * after one emission, so an even and an odd index sharing one emitter complete it whether the
 * source succeeds or fails, and no branch ever calls onError. The Resource branches rebuild a
 * Resource around a list of ProfileViewerCandidate, and their loading outcome is the only one that
 * emits without completing.
 */
package app.feed;

import app.data.sources.ProfileViewerCandidate;
import app.follower.FollowerItem;
import app.resource.Resource;
import app.resource.Status;
import app.stories2.StoryViewerEntity;
import app.store.FollowingUser;
import com.talmetec.inreports.data.remote.selfmedialiker.model.BeldeVelResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import storyviewer2.TopStoryViewerUser;

/**
 * One consumer class for many call sites, with caseIndex choosing what d does with its argument.
 * Even cases 0 to 22 forward a List. Odd cases 1 to 23 replace a Throwable with an empty list.
 * Cases 24 and 25 wrap a BeldeVelResponse or a Throwable in a Resource. Case 26 and above map a
 * Resource of users to ProfileViewerCandidate items.
 */
public final class ResponseEmitterConsumer implements Consumer {
    /**
     * Written to by every branch; for an emitter from Observable.create, values pushed after
     * onComplete are ignored, so a branch that completes delivers one value per emitter.
     */
    public final ObservableEmitter emitter;

	
	/**
	 * Only 0 to 11, 16 to 21 and 26 to 28 have labels of their own; every other value, 12 to 15
	 * and 22 to 25 among them, runs the default Resource branch.
	 */
	public final int caseIndex;
	
	

    /**
     * Neither argument is checked here; a null emitter is first caught by the check at the top of
     * each branch in accept().
     */
    public ResponseEmitterConsumer(final ObservableEmitter observableEmitter, final int caseIndex) {
		this.caseIndex = caseIndex;
		
        this.emitter = observableEmitter;
    }

    
    /**
     * t is cast per branch without an instanceof test, so an argument of the wrong type throws
     * ClassCastException before anything is emitted.
     */
    @Override
    public final void accept(final Object t) {
		// Used only by the Resource branches; the List and Throwable branches ignore them.
		Status loading = Status.LOADING;
        Status error = Status.ERROR;
        Status success = Status.SUCCESS;
		switch (this.caseIndex) {
			
			// The list is forwarded as the same object, not copied, and the stream completes
			// straight after it.
			case 0: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			// Of the Throwable branches, only this one records the error with Crashlytics before
			// swapping it out.
			case 1: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				// Errors are reported and replaced by an empty list.
				FirebaseCrashlytics.getInstance().recordException(it);
				// A fresh ArrayList per call, so a subscriber that changes the list cannot affect
				// any other emission.
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			case 2: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			// Unlike case 1, the Throwable is dropped without being recorded; the same holds for
			// every later branch that takes a Throwable.
			case 3: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			case 4: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			case 5: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			case 6: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			case 7: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			case 8: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			case 9: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			case 10: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			case 11: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			case 16: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			case 17: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			case 18: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			case 19: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			case 20: {
				ObservableEmitter emitter = this.emitter;
				List it = (List) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				ObservableEmitter o = emitter;
				o.onNext(it);
				o.onComplete();
				return;
			}
			case 21: {
				ObservableEmitter emitter = this.emitter;
				Throwable it = (Throwable) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				ObservableEmitter o = emitter;
				o.onNext(assetsData);
				o.onComplete();
				return;
			}
			// Cases 26, 27, 28 and default share this shape and differ only in the row type each
			// element is cast to and the fields copied: FollowingUser here, then
			// TopStoryViewerUser, FollowerItem and StoryViewerEntity.
			case 26: {
				ObservableEmitter emitter = this.emitter;
				Resource resource = (Resource) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				// Ordinal 0 maps the users to candidates, 1 forwards the error, 2 signals loading without completing.
				int status = resource.status.ordinal();
				if (status == 0) {
					// Example: data holding three FollowingUser rows yields three candidates in
					// the same order, each from userId, username, fullName and profilePicUrl; null
					// data gives a success Resource with an empty list rather than null.
					List candidates = new ArrayList();
					
					List<FollowingUser> users = (List)resource.data;
					if (users != null) {
						Iterator iterator = users.iterator();
						while(iterator.hasNext()) {
							// An element of another type throws ClassCastException here, part-way
							// through the loop, and nothing is emitted.
							FollowingUser p = (FollowingUser)iterator.next();
							candidates.add(new ProfileViewerCandidate(p.userId, p.username, p.fullName, p.profilePicUrl));
                        }
                    }

					List mappedData = (List)candidates;
					Resource finalHomeTimelineModel = new Resource(success, mappedData, null, 4);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
					o.onComplete();
                } else if (status == 1) {
					// The incoming data is discarded for an empty list; checkNotNull throws if
					// this Resource carries no throwable, in which case nothing is emitted.
					List assetsData = new ArrayList();
					Throwable throwable = resource.throwable;
					kotlin.jvm.internal.Intrinsics.checkNotNull(throwable);
					
					Resource finalHomeTimelineModel = new Resource(error, assetsData, throwable, null);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
					o.onComplete();
                } else if (status == 2) {
					// No onComplete here, so a later Resource handed to this same consumer can
					// still be emitted and end the stream.
					List assetsData = new ArrayList();
					
					Resource finalHomeTimelineModel = new Resource(loading, assetsData, null, 4);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
                }
				// An ordinal above 2 falls through every test, emitting nothing and leaving the
				// stream open.
				return;
			}
			case 27: {
				ObservableEmitter emitter = this.emitter;
				Resource resource = (Resource) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				int status = resource.status.ordinal();
				if (status == 0) {
					List candidates = new ArrayList();
					
					List<TopStoryViewerUser> users = (List)resource.data;
					if (users != null) {
						Iterator iterator = users.iterator();
						while(iterator.hasNext()) {
							TopStoryViewerUser p = (TopStoryViewerUser)iterator.next();
							// TopStoryViewerUser's userName fills the same candidate position that
							// username filled in case 26.
							candidates.add(new ProfileViewerCandidate(p.userId, p.userName, p.fullName, p.profilePicUrl));
                        }
                    }

					List mappedData = (List)candidates;
					Resource finalHomeTimelineModel = new Resource(success, mappedData, null, 4);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
					o.onComplete();
                } else if (status == 1) {
					// As in case 26, the error keeps its throwable but drops the incoming data.
					List assetsData = new ArrayList();
					Throwable throwable = resource.throwable;
					kotlin.jvm.internal.Intrinsics.checkNotNull(throwable);
					
					Resource finalHomeTimelineModel = new Resource(error, assetsData, throwable, null);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
					o.onComplete();
                } else if (status == 2) {
					List assetsData = new ArrayList();
					
					Resource finalHomeTimelineModel = new Resource(loading, assetsData, null, 4);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
                }
				return;
			}
			case 28: {
				ObservableEmitter emitter = this.emitter;
				Resource resource = (Resource) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				int status = resource.status.ordinal();
				if (status == 0) {
					List candidates = new ArrayList();
					
					List<FollowerItem> users = (List)resource.data;
					if (users != null) {
						Iterator iterator = users.iterator();
						while(iterator.hasNext()) {
							FollowerItem p = (FollowerItem)iterator.next();
							// The full name here comes from FollowerItem's userFullName.
							candidates.add(new ProfileViewerCandidate(p.userId, p.userName, p.userFullName, p.profilePicUrl));
                        }
                    }

					List mappedData = (List)candidates;
					Resource finalHomeTimelineModel = new Resource(success, mappedData, null, 4);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
					o.onComplete();
                } else if (status == 1) {
					List assetsData = new ArrayList();
					Throwable throwable = resource.throwable;
					kotlin.jvm.internal.Intrinsics.checkNotNull(throwable);
					
					Resource finalHomeTimelineModel = new Resource(error, assetsData, throwable, null);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
					o.onComplete();
                } else if (status == 2) {
					List assetsData = new ArrayList();
					
					Resource finalHomeTimelineModel = new Resource(loading, assetsData, null, 4);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
                }
				return;
			}
			// Every index without its own label reaches this branch and casts t to Resource, so a
			// List or Throwable sent with such an index fails at this cast.
			default: {
				ObservableEmitter emitter = this.emitter;
				Resource resource = (Resource) t;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
				
				int status = resource.status.ordinal();
				if (status == 0) {
					List candidates = new ArrayList();
					
					List<StoryViewerEntity> users = (List)resource.data;
					if (users != null) {
						Iterator iterator = users.iterator();
						while(iterator.hasNext()) {
							StoryViewerEntity p = (StoryViewerEntity)iterator.next();
							// StoryViewerEntity rows supply userName and fullName to the
							// candidate.
							candidates.add(new ProfileViewerCandidate(p.userId, p.userName, p.fullName, p.profilePicUrl));
                        }
                    }

					List mappedData = (List)candidates;
					Resource finalHomeTimelineModel = new Resource(success, mappedData, null, 4);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
					o.onComplete();
                } else if (status == 1) {
					List assetsData = new ArrayList();
					Throwable throwable = resource.throwable;
					kotlin.jvm.internal.Intrinsics.checkNotNull(throwable);
					
					Resource finalHomeTimelineModel = new Resource(error, assetsData, throwable, null);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
					o.onComplete();
                } else if (status == 2) {
					List assetsData = new ArrayList();
					
					Resource finalHomeTimelineModel = new Resource(loading, assetsData, null, 4);
					
					ObservableEmitter o = emitter;
					o.onNext(finalHomeTimelineModel);
                }
				return;
			}
		}
    }
}
