/*
 * Turns a one-shot remote request for the self-story repository into an Observable of Resource
 * values. subscribe() first emits a loading resource, then starts the request on the io scheduler
 * and hands its success and error to a ResultCallback, which emits the final resource and
 * completes. The id picks the request and the pair of callback ids that handle it.
 */
package app.feed.remote;

import app.auth2.FriendshipDependencies;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import app.resource.Resource;
import app.resource.Status;
import stories.StoryDataLoader;
import app.secret.user.StateMapper;

import java.util.ArrayList;

public final class FeedEmitter<T> implements ObservableOnSubscribe<T> {
    // 0 loads the story data, any other value the archived story items.
    public final int id;
    public final SelfStoryRepository repository;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Status status = Status.LOADING;
        switch (this.id) {
            case 0: {
                SelfStoryRepository repository = this.repository;
                Resource resource = new Resource<>(status, null, null, 4);
                emitter.onNext(resource);
                // getAuthUserInfo() runs here on the subscribing thread, when the Single is
                // created; only the flatMap into the loader moves to the io scheduler.
                FriendshipDependencies dataSource = repository.selfStoryRemoteDataSource;
                Single header = Single.just(dataSource.authenticationPreferenceController.getAuthUserInfo());
                StoryDataLoader loader = new StoryDataLoader(dataSource);
                Single request = header.flatMap(loader).subscribeOn(Schedulers.io());
                ResultCallback onSuccess = new ResultCallback(emitter, 4);
                ResultCallback onError = new ResultCallback(emitter, 5);
                request.subscribe(onSuccess, onError);
                return;
            }
            default: {
                SelfStoryRepository repository = this.repository;
                // The list case starts from an empty list rather than null, and callback 1 also
                // reports errors with an empty list, so observers get a non-null list in the
                // loading and error states.
                ArrayList list = new ArrayList<>();
                Resource resource = new Resource<>(status, list, null, 4);
                emitter.onNext(resource);
                Single response = repository.selfStoryRemoteDataSource.instagramAPI.getBravoRo(1);
                StateMapper mapper = StateMapper.ARCHIVED_STORY_ITEMS;
                Single request = response.map(mapper).subscribeOn(Schedulers.io());
                ResultCallback onSuccess = new ResultCallback(emitter, 0);
                ResultCallback onError = new ResultCallback(emitter, 1);
                request.subscribe(onSuccess, onError);
                return;
            }
        }
    }

    public FeedEmitter(SelfStoryRepository repository, int id) {
        this.id = id;
        this.repository = repository;
    }
}
