/*
 * Turns each value handed to d into one Resource pushed to an o_2 emitter, with id choosing how
 * the value is read. StoryData, List and found UserInfo values are wrapped with status SUCCESS.
 * Throwable values are logged through f_2.a().b and wrapped with status ERROR. Every handled case
 * calls emitter.e once and then emitter.a, so the emitter gets one Resource before it completes.
 * An id with no case does nothing.
 */
package app.feed.remote;

import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import dh.o_2;
import ge.f_2;
import jh.e_2;
import app.resource.Resource;
import app.resource.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * ResultCallback as it stood in the first commit, for its kinds listed here:
 * Kinds of this merged lambda class that nothing in the tree constructs (their owners are not in
 * the tree, or hold the same lambdas inline); they stay out of the build (not-built.txt) until such
 * an owner exists.
 */
public final class ResultCallbackUnconstructedParts {

    static final class ResultCallback implements e_2 {
    // Selects how the received value is turned into a resource for the emitter.
    public final int id;
    public final o_2 emitter;

    @Override
    public final void d(Object value) {
        // status holds ERROR and serves every failure branch; successStatus serves the success
        // branches.
        Status status = Status.ERROR;
        Status successStatus = Status.SUCCESS;
        switch (this.id) {
            case 2: {
                o_2 emitter = this.emitter;
                StoryData data = (StoryData) value;
                // SUCCESS Resources pass 4 as the last constructor argument, where ERROR Resources
                // pass null.
                Resource resource = new Resource<>(successStatus, data, null, 4);
                emitter.e(resource);
                emitter.a();
                return;
            }
            case 3: {
                o_2 emitter = this.emitter;
                Throwable error = (Throwable) value;
                // The Throwable is logged first, then carried by the Resource with null data.
                f_2.a().b(error);
                Resource resource = new Resource<>(status, null, error, null);
                emitter.e(resource);
                emitter.a();
                return;
            }
            case 6: {
                o_2 emitter = this.emitter;
                Throwable error = (Throwable) value;
                f_2.a().b(error);
                ArrayList list = new ArrayList<>();
                // Unlike cases 3 and 8, this error Resource carries an empty ArrayList as data, so
                // a reader of the data gets an empty list, not null.
                Resource resource = new Resource<>(status, list, error, null);
                emitter.e(resource);
                emitter.a();
                return;
            }
            // Cases 7 and 8 repeat cases 2 and 3, so different ids share the same handling.
            case 7: {
                o_2 emitter = this.emitter;
                StoryData data = (StoryData) value;
                Resource resource = new Resource<>(successStatus, data, null, 4);
                emitter.e(resource);
                emitter.a();
                return;
            }
            case 8: {
                o_2 emitter = this.emitter;
                Throwable error = (Throwable) value;
                f_2.a().b(error);
                Resource resource = new Resource<>(status, null, error, null);
                emitter.e(resource);
                emitter.a();
                return;
            }
            // The list is wrapped as received, so an empty list still yields SUCCESS.
            case 11: {
                o_2 emitter = this.emitter;
                List list = (List) value;
                Resource resource = new Resource<>(successStatus, list, null, 4);
                emitter.e(resource);
                emitter.a();
                return;
            }
            case 14: {
                o_2 emitter = this.emitter;
                UserInfo info = (UserInfo) value;
                // A UserInfo reporting isUserNotFound becomes an ERROR Resource with a new
                // IllegalStateException. This error is not logged through f_2, unlike the
                // Throwable cases. Any other UserInfo is wrapped as SUCCESS.
                if (info.isUserNotFound()) {
                    IllegalStateException error = new IllegalStateException("User not found");
                    Resource resource = new Resource<>(status, null, error, null);
                    emitter.e(resource);
                    emitter.a();
                } else {
                    Resource resource = new Resource<>(successStatus, info, null, 4);
                    emitter.e(resource);
                    emitter.a();
                }
                return;
            }
        }
    }

}
}
