package app.feed.remote;

import datasource.SelfStoryRemoteDataSource;
import dh.o_2;
import dh.p_2;
import dh.t_2;
import nh.h_2;
import app.resource.Resource;
import app.resource.Status;
import stories.StoryDataLoader;
import app.secret.user.StateMapper;

import java.util.ArrayList;

public final class FeedEmitter implements p_2 {
    // 0 loads the story data, any other value the archived story items.
    public final int id;
    public final SelfStoryRepository repository;

    @Override
    public final void f(o_2 emitter) {
        Status status = Status.LOADING;
        switch (this.id) {
            case 0: {
                SelfStoryRepository repository = this.repository;
                // A LOADING resource goes to the emitter before the request starts; this branch
                // carries null data.
                Resource resource = new Resource<>(status, null, null, 4);
                emitter.e(resource);
                SelfStoryRemoteDataSource dataSource = repository.selfStoryRemoteDataSource;
                t_2 header = t_2.f(dataSource.headerGenerator.generateAuthorizationHeader());
                StoryDataLoader loader = new StoryDataLoader(dataSource);
                t_2 request = new th.e_2<>(header, loader).m(ci.a_2.c);
                // Callback ids must match the value type: 4 expects StoryData and 5 a Throwable.
                // Other ids cast to different types and would fail.
                ResultCallback onSuccess = new ResultCallback(emitter, 4);
                ResultCallback onError = new ResultCallback(emitter, 5);
                request.a(new h_2<>(onSuccess, onError));
                return;
            }
            default: {
                SelfStoryRepository repository = this.repository;
                ArrayList list = new ArrayList<>();
                // The loading resource carries an empty list, as the id-1 error callback does, so
                // loading and error states both hold a list.
                Resource resource = new Resource<>(status, list, null, 4);
                emitter.e(resource);
                t_2 response = repository.selfStoryRemoteDataSource.instagramAPI.getBravoRo(1);
                StateMapper mapper = StateMapper.ARCHIVED_STORY_ITEMS;
                t_2 request = new th.h_2<>(response, mapper).m(ci.a_2.c);
                // Id 0 expects a List and id 1 a Throwable.
                ResultCallback onSuccess = new ResultCallback(emitter, 0);
                ResultCallback onError = new ResultCallback(emitter, 1);
                request.a(new h_2<>(onSuccess, onError));
                return;
            }
        }
    }

    public FeedEmitter(SelfStoryRepository repository, int id) {
        this.id = id;
        this.repository = repository;
    }
}
