/*
 * Maps RxJava values in one of three modes, all sharing a single String argument. Modes 0 and 1
 * look up the argument as a story id in a StoryMediaResponse's results map. They return a Single
 * of the match, or a Single error with IllegalArgumentException when the key is absent. Any other
 * mode treats the argument as a user id and rebuilds a Resource with its list filtered by
 * UserIdFilter, keeping the status and the throwable.
 */
package instagram;

import com.talmetec.inreports.data.remote.story.model.StoryMediaResponse;

import io.reactivex.Single;

import java.util.List;

import app.ui.home.UserIdFilter;

import io.reactivex.functions.Function;

import app.resource.Resource;
import app.resource.Status;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class StoryResultMapper implements Function {
    public final int mode;
    public final String argument;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                String str = this.argument;
                StoryMediaResponse storyMediaResponse = (StoryMediaResponse) obj;
                Intrinsics.checkNotNullParameter(str, "$highlightStoryId");
                Intrinsics.checkNotNullParameter(storyMediaResponse, "it");
                // containsKey is checked first, so an unknown id becomes an error inside the
                // stream instead of a null lookup result.
                if (storyMediaResponse.getResults().containsKey(str)) {
                    return Single.just(storyMediaResponse.getResults().get(str));
                }
                return Single.error(new IllegalArgumentException("Can not find storyId"));
            case 1:
                String str2 = this.argument;
                StoryMediaResponse storyMediaResponse2 = (StoryMediaResponse) obj;
                Intrinsics.checkNotNullParameter(str2, "$archivedStoryId");
                Intrinsics.checkNotNullParameter(storyMediaResponse2, "it");
                if (storyMediaResponse2.getResults().containsKey(str2)) {
                    return Single.just(storyMediaResponse2.getResults().get(str2));
                }
                return Single.error(new IllegalArgumentException("Can not find storyId"));
            default:
                String str3 = this.argument;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(str3, "$userId");
                Intrinsics.checkNotNullParameter(resource, "it");
                UserIdFilter userIdFilter = new UserIdFilter(str3);
                // Ordinal 0 is rebuilt as SUCCESS, 1 as ERROR and 2 as LOADING. Any other ordinal
                // throws NoWhenBranchMatchedException.
                int ordinal = resource.status.ordinal();
                if (ordinal == 0) {
                    Object successData = resource.data;
                    // A successful Resource must carry data, and a null list throws here. The
                    // error and loading branches pass null data through as null without filtering
                    // it.
                    Intrinsics.checkNotNull(successData);
                    return new Resource<>(Status.SUCCESS, userIdFilter.invoke((List) successData), null, 4);
                }
                if (ordinal == 1) {
                    Object errorData = resource.data;
                    Object filteredData = errorData != null ? userIdFilter.invoke((List) errorData) : null;
                    Throwable throwable = resource.throwable;
                    // An error Resource must carry a throwable. The rebuilt error keeps the same
                    // throwable along with the filtered data, if there is any.
                    Intrinsics.checkNotNull(throwable);
                    return new Resource<>(Status.ERROR, filteredData, throwable, null);
                }
                else if (ordinal == 2) {
                    Object loadingData = resource.data;
                    return new Resource<>(Status.LOADING, loadingData != null ? userIdFilter.invoke((List) loadingData) : null, null, 4);
                }
                throw new NoWhenBranchMatchedException();
        }
    }

    public StoryResultMapper(String str, int i) {
        this.mode = i;
        if (i != 1) {
            this.argument = str;
        } else {
            this.argument = str;
        }
    }
}
