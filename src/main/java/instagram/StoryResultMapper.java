package instagram;

import com.talmetec.inreports.data.remote.story.model.StoryMediaResponse;

import dh.t_2;

import app.ui.home.UserIdFilter;

import jh.h_2;

import app.resource.Resource;
import app.resource.Status;

import th.d_2;

import w.e_2;

public final class StoryResultMapper implements h_2 {
    public final int mode;
    public final String argument;

    @Override
    public final Object a(Object obj) {
        // The mode decides what obj must be: a StoryMediaResponse for 0 and 1, and a Resource
        // otherwise. A mismatched type fails the cast with ClassCastException.
        switch (this.mode) {
            case 0:
                String str = this.argument;
                StoryMediaResponse storyMediaResponse = (StoryMediaResponse) obj;
                e_2.e(str, "$highlightStoryId");
                e_2.e(storyMediaResponse, "it");
                // A missing id becomes an error result carrying IllegalArgumentException instead
                // of passing on null.
                if (storyMediaResponse.getResults().containsKey(str)) {
                    return t_2.f(storyMediaResponse.getResults().get(str));
                }
                return new d_2<>(new lh.a_2.i_2<>(new IllegalArgumentException("Can not find storyId")));
            case 1:
                String str2 = this.argument;
                StoryMediaResponse storyMediaResponse2 = (StoryMediaResponse) obj;
                e_2.e(str2, "$archivedStoryId");
                e_2.e(storyMediaResponse2, "it");
                // Same lookup as mode 0, keyed by an archived story id.
                if (storyMediaResponse2.getResults().containsKey(str2)) {
                    return t_2.f(storyMediaResponse2.getResults().get(str2));
                }
                return new d_2<>(new lh.a_2.i_2<>(new IllegalArgumentException("Can not find storyId")));
            default:
                String str3 = this.argument;
                Resource resource = (Resource) obj;
                e_2.e(str3, "$userId");
                e_2.e(resource, "it");
                // Every branch below filters its data by this same userId.
                UserIdFilter userIdFilter = new UserIdFilter(str3);
                // Branches follow the declaration order of Status, so reordering that enum changes
                // which branch runs. Any other ordinal reaches the throw.
                int ordinal = resource.status.ordinal();
                if (ordinal == 0) {
                    Object successData = resource.data;
                    e_2.c(successData);
                    return new Resource<>(Status.SUCCESS, userIdFilter.d(successData), null, 4);
                }
                if (ordinal == 1) {
                    Object errorData = resource.data;
                    // Error and loading results may come without data. The filter is applied only
                    // when data is present, and null stays null.
                    Object filteredData = errorData != null ? userIdFilter.d(errorData) : null;
                    Throwable throwable = resource.throwable;
                    e_2.c(throwable);
                    return new Resource<>(Status.ERROR, filteredData, throwable, null);
                }
                else if (ordinal == 2) {
                    Object loadingData = resource.data;
                    return new Resource<>(Status.LOADING, loadingData != null ? userIdFilter.d(loadingData) : null, null, 4);
                }
                throw new o2.a_2();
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
