package combiners;

import java.util.ArrayList;
import java.util.List;

import app.resource.Resource;
import app.resource.Status;

import io.reactivex.functions.Function;

/**
 * Joins the viewer resources of every own story (ResponseMapper case 12, the story-viewer worker)
 * into one: loading while any story loads, else the first error, else success with all viewers.
 */
public final class StoryViewersCombiner implements Function<Object[], Resource<List<Object>>> {

    @Override
    public Resource<List<Object>> apply(Object[] resources) {
        ArrayList<Object> viewers = new ArrayList<>();
        Throwable error = null;
        for (Object item : resources) {
            Resource resource = (Resource) item;
            if (resource.isLoading()) {
                return new Resource<>(Status.LOADING, viewers, null);
            }
            if (resource.isError() && error == null) {
                error = resource.throwable;
            }
            if (resource.data != null) {
                viewers.addAll((List) resource.data);
            }
        }
        if (error != null) {
            return new Resource<>(Status.ERROR, viewers, error);
        }
        return new Resource<>(Status.SUCCESS, viewers, null);
    }
}
