package app.feed;

import app.data.sources.ProfileViewerCandidate;
import app.resource.Resource;
import app.resource.Status;
import com.talmetec.inreports.data.remote.selfmedialiker.model.BeldeVelResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * ResponseEmitterConsumer as it stood in the first commit, for its kinds listed here:
 * Kinds of this merged lambda class that nothing in the tree constructs (their owners are not in
 * the tree, or hold the same lambdas inline); they stay out of the build (not-built.txt) until such
 * an owner exists.
 */
public final class ResponseEmitterConsumerUnconstructedParts {

    /**
     * One consumer class for many call sites, with caseIndex choosing what d does with its argument.
     * Even cases 0 to 22 forward a List. Odd cases 1 to 23 replace a Throwable with an empty list.
     * Cases 24 and 25 wrap a BeldeVelResponse or a Throwable in a Resource. Case 26 and above map a
     * Resource of users to ProfileViewerCandidate items.
     */
    static final class ResponseEmitterConsumer implements jh.e_2 {
    public final dh.o_2 emitter;

	
	/**
	 * Must match the type of value d receives for that case. A mismatch throws ClassCastException
	 * at the cast, before anything is passed to o.e.
	 */
	public final int caseIndex;
	
	
    @Override
    public final void d(final Object t) {
		Status loading = Status.LOADING;
        Status error = Status.ERROR;
        Status success = Status.SUCCESS;
		switch (this.caseIndex) {
			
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
		}
    }
}
}
