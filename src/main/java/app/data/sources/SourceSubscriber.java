/*
 * Starts one data load for a ProfileViewerCandidatesSource when an Observable built from this
 * object is subscribed, picking the load by the kind fixed at construction. Each branch reads one
 * repository or use case from the owner and subscribes to it on the Schedulers.io() pool. Every
 * result goes to a consumer bound to the same emitter, which converts and forwards it. subscribe
 * itself returns at once, and emissions and completion reach the emitter later from the io thread.
 */
package app.data.sources;

import app.dispatch.ActionDispatcher;
import app.feed.ResponseEmitterConsumer;
import app.friendship5.FriendshipListRepository;
import app.friendship5.FriendshipLoader;
import app.resource.Resource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import localdata.LocalDataRepository;
import search.SearchUserRepository;

import java.util.List;

public final class SourceSubscriber implements ObservableOnSubscribe<Resource<List<ProfileViewerCandidate>>> {
    // Selects which of the owner's sources is subscribed to.
    public final int kind;
    /**
     * Holds the repositories and use cases that the branches read; each subscribe touches only the
     * one its kind selects.
     */
    public final ProfileViewerCandidatesSource owner;

    public SourceSubscriber(ProfileViewerCandidatesSource owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void subscribe(ObservableEmitter<Resource<List<ProfileViewerCandidate>>> emitter) {
        switch (this.kind) {
            case 0:
                {
                    // ResultConsumer kind 0 reads each item as a Resource of TopLikerUser entries
                    // and converts them to candidates, completing on success or error.
                    owner.beldeVelRepository.getTorveBexFlow().subscribeOn(Schedulers.io())
                            .subscribe(new ResultConsumer(emitter, 0));
                    return;
                }
            case 1:
                {
                    SearchUserRepository searchUserRepository = owner.searchUserRepository;
                    // The repository is wrapped as an ObservableOnSubscribe, so the lookup runs
                    // only once the io subscription starts; kinds 1 and 5 build the same source
                    // and differ only in the LoadResultConsumer code.
                    ActionDispatcher source = new ActionDispatcher(searchUserRepository);
                    Observable.create(source).subscribeOn(Schedulers.io())
                            .subscribe(new LoadResultConsumer(owner, emitter, 1));
                    return;
                }
            case 2:
                {
                    FriendshipListRepository friendshipListRepository = owner.friendshipListRepository;
                    // Kinds 2 and 6 share this path and differ only in the loader argument (0 or
                    // 2) and the ResponseEmitterConsumer code (28 or 26).
                    FriendshipLoader loader = new FriendshipLoader(friendshipListRepository, 0);
                    Observable.create(loader).subscribeOn(Schedulers.io())
                            .subscribe(new ResponseEmitterConsumer(emitter, 28));
                    return;
                }
            case 3:
                {
                    // The use case is started with a null argument; kind 3 and the default branch
                    // differ only in the use case and the consumer code (29 or 27).
                    owner.fenmeTroUseCase.transform(null).subscribeOn(Schedulers.io())
                            .subscribe(new ResponseEmitterConsumer(emitter, 29));
                    return;
                }
            case 4:
                {
                    // The local data repository goes through the same ActionDispatcher path as the
                    // search repository, here with LoadResultConsumer code 0.
                    LocalDataRepository localDataRepository = owner.secretRepository;
                    ActionDispatcher source = new ActionDispatcher(localDataRepository);
                    Observable.create(source).subscribeOn(Schedulers.io())
                            .subscribe(new LoadResultConsumer(owner, emitter, 0));
                    return;
                }
            case 5:
                {
                    SearchUserRepository searchUserRepository = owner.searchUserRepository;
                    ActionDispatcher source = new ActionDispatcher(searchUserRepository);
                    Observable.create(source).subscribeOn(Schedulers.io())
                            .subscribe(new LoadResultConsumer(owner, emitter, 2));
                    return;
                }
            case 6:
                {
                    FriendshipListRepository friendshipListRepository = owner.friendshipListRepository;
                    FriendshipLoader loader = new FriendshipLoader(friendshipListRepository, 2);
                    Observable.create(loader).subscribeOn(Schedulers.io())
                            .subscribe(new ResponseEmitterConsumer(emitter, 26));
                    return;
                }
            default:
                {
                    // Any kind below 0 or above 6 lands here.
                    owner.topStoryViewerUseCase.transform(null).subscribeOn(Schedulers.io())
                            .subscribe(new ResponseEmitterConsumer(emitter, 27));
                    return;
                }
        }
    }
}
