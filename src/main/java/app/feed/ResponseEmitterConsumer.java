package app.feed;

import app.data.sources.ProfileViewerCandidate;
import app.follower.FollowerItem;
import app.resource.Resource;
import app.resource.Status;
import app.stories2.StoryViewerEntity;
import app.store.FollowingUser;
import com.talmetec.inreports.data.remote.selfmedialiker.model.BeldeVelResponse;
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
public final class ResponseEmitterConsumer implements jh.e_2 {
    public final dh.o_2 emitter;

	
	/**
	 * Must match the type of value d receives for that case. A mismatch throws ClassCastException
	 * at the cast, before anything is passed to o.e.
	 */
	public final int caseIndex;
	
	

    public ResponseEmitterConsumer(final dh.o_2 observableEmitter, final int caseIndex) {
		this.caseIndex = caseIndex;
		
        this.emitter = observableEmitter;
    }

    
    @Override
    public final void d(final Object t) {
		Status loading = Status.LOADING;
        Status error = Status.ERROR;
        Status success = Status.SUCCESS;
		switch (this.caseIndex) {
			
			case 0: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 1: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				// Errors are reported and replaced by an empty list.
				ge.f_2.a().b(it);
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 2: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 3: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				// Unlike case 1, the throwable is dropped without being passed anywhere. Cases 3
				// through 23 all behave this way, so a failure and an empty result produce the
				// same value.
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 4: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 5: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 6: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 7: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 8: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 9: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 10: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 11: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 12: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 13: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 14: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 15: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 16: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 17: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 18: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 19: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 20: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 21: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 22: {
				dh.o_2 emitter = this.emitter;
				List it = (List) t;
				w.e_2.e(emitter, "$emitter");
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(it);
				o.a();
				return;
			}
			case 23: {
				dh.o_2 emitter = this.emitter;
				Throwable it = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				List assetsData = new ArrayList();
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(assetsData);
				o.a();
				return;
			}
			case 24: {
				dh.o_2 emitter = this.emitter;
				BeldeVelResponse beldeVel = (BeldeVelResponse) t;
				w.e_2.e(emitter, "$emitter");
				
				w.e_2.d(beldeVel, "it");
				Resource finalHomeTimelineModel = (Resource)(new Resource(success, beldeVel, null, 4));
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(finalHomeTimelineModel);
				o.a();
				return;
			}
			case 25: {
				dh.o_2 emitter = this.emitter;
				Throwable throwable = (Throwable) t;
				w.e_2.e(emitter, "$emitter");
				
				w.e_2.d(throwable, "it");
				// This error Resource carries null data, while the mapping cases from 26 on pair
				// their errors with an empty list.
				Resource finalHomeTimelineModel = (Resource)(new Resource(error, null, throwable, null));
				
				sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
				o.e(finalHomeTimelineModel);
				o.a();
				return;
			}
			case 26: {
				dh.o_2 emitter = this.emitter;
				Resource resource = (Resource) t;
				w.e_2.e(emitter, "$emitter");
				
				// Ordinal 0 maps the users to candidates, 1 forwards the error, 2 signals loading without completing.
				int status = resource.status.ordinal();
				// These branches depend on the declaration order of Status, so reordering that
				// enum changes which branch runs. Any ordinal above 2 emits nothing and returns.
				if (status == 0) {
					List candidates = new ArrayList();
					
					List<FollowingUser> users = (List)resource.data;
					// A null data list still yields SUCCESS, with an empty candidate list.
					if (users != null) {
						Iterator iterator = users.iterator();
						while(iterator.hasNext()) {
							// Each element is cast on its own. A list holding another type fails
							// partway through with ClassCastException, and no Resource is emitted.
							FollowingUser p = (FollowingUser)iterator.next();
							candidates.add(new ProfileViewerCandidate(p.userId, p.userName, p.fullName, p.profilePicUrl));
                        }
                    }

					List mappedData = (List)candidates;
					Resource finalHomeTimelineModel = new Resource(success, mappedData, null, 4);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
					o.a();
                } else if (status == 1) {
					List assetsData = new ArrayList();
					Throwable throwable = resource.throwable;
					w.e_2.c(throwable);
					
					// The error carries an empty list as data alongside the original throwable.
					Resource finalHomeTimelineModel = new Resource(error, assetsData, throwable, null);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
					o.a();
                } else if (status == 2) {
					List assetsData = new ArrayList();
					
					Resource finalHomeTimelineModel = new Resource(loading, assetsData, null, 4);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
                }
				return;
			}
			case 27: {
				dh.o_2 emitter = this.emitter;
				Resource resource = (Resource) t;
				w.e_2.e(emitter, "$emitter");
				
				// Same three-way mapping as case 26, for TopStoryViewerUser items.
				int status = resource.status.ordinal();
				if (status == 0) {
					List candidates = new ArrayList();
					
					List<TopStoryViewerUser> users = (List)resource.data;
					if (users != null) {
						Iterator iterator = users.iterator();
						while(iterator.hasNext()) {
							TopStoryViewerUser p = (TopStoryViewerUser)iterator.next();
							candidates.add(new ProfileViewerCandidate(p.userId, p.userName, p.fullName, p.profilePicUrl));
                        }
                    }

					List mappedData = (List)candidates;
					Resource finalHomeTimelineModel = new Resource(success, mappedData, null, 4);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
					o.a();
                } else if (status == 1) {
					List assetsData = new ArrayList();
					Throwable throwable = resource.throwable;
					w.e_2.c(throwable);
					
					Resource finalHomeTimelineModel = new Resource(error, assetsData, throwable, null);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
					o.a();
                } else if (status == 2) {
					List assetsData = new ArrayList();
					
					Resource finalHomeTimelineModel = new Resource(loading, assetsData, null, 4);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
                }
				return;
			}
			case 28: {
				dh.o_2 emitter = this.emitter;
				Resource resource = (Resource) t;
				w.e_2.e(emitter, "$emitter");
				
				// Same three-way mapping as case 26, for FollowerItem items.
				int status = resource.status.ordinal();
				if (status == 0) {
					List candidates = new ArrayList();
					
					List<FollowerItem> users = (List)resource.data;
					if (users != null) {
						Iterator iterator = users.iterator();
						while(iterator.hasNext()) {
							FollowerItem p = (FollowerItem)iterator.next();
							candidates.add(new ProfileViewerCandidate(p.userId, p.userName, p.fullName, p.profilePicUrl));
                        }
                    }

					List mappedData = (List)candidates;
					Resource finalHomeTimelineModel = new Resource(success, mappedData, null, 4);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
					o.a();
                } else if (status == 1) {
					List assetsData = new ArrayList();
					Throwable throwable = resource.throwable;
					w.e_2.c(throwable);
					
					Resource finalHomeTimelineModel = new Resource(error, assetsData, throwable, null);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
					o.a();
                } else if (status == 2) {
					List assetsData = new ArrayList();
					
					Resource finalHomeTimelineModel = new Resource(loading, assetsData, null, 4);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
                }
				return;
			}
			// Handles case 29 and any larger index, with the same mapping as case 26 for
			// StoryViewerEntity items.
			default: {
				dh.o_2 emitter = this.emitter;
				Resource resource = (Resource) t;
				w.e_2.e(emitter, "$emitter");
				
				int status = resource.status.ordinal();
				if (status == 0) {
					List candidates = new ArrayList();
					
					List<StoryViewerEntity> users = (List)resource.data;
					if (users != null) {
						Iterator iterator = users.iterator();
						while(iterator.hasNext()) {
							StoryViewerEntity p = (StoryViewerEntity)iterator.next();
							candidates.add(new ProfileViewerCandidate(p.userId, p.userName, p.fullName, p.profilePicUrl));
                        }
                    }

					List mappedData = (List)candidates;
					Resource finalHomeTimelineModel = new Resource(success, mappedData, null, 4);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
					o.a();
                } else if (status == 1) {
					List assetsData = new ArrayList();
					Throwable throwable = resource.throwable;
					w.e_2.c(throwable);
					
					Resource finalHomeTimelineModel = new Resource(error, assetsData, throwable, null);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
					o.a();
                } else if (status == 2) {
					List assetsData = new ArrayList();
					
					Resource finalHomeTimelineModel = new Resource(loading, assetsData, null, 4);
					
					sh.d_2.a_2 o = (sh.d_2.a_2)emitter;
					o.e(finalHomeTimelineModel);
                }
				return;
			}
		}
    }
}
