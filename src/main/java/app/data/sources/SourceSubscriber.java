package app.data.sources;

import app.adapters.RepositorySource;
import app.feed.ResponseEmitterConsumer;
import app.friendship5.FriendshipListRepository;
import app.friendship5.FriendshipLoader;
import app.repository.UserRepository;
import dh.n_2;
import dh.o_2;
import dh.p_2;
import localdata.LocalDataRepository;
import search.SearchUserRepository;

/**
 * Connects the emitter passed to f to one of the owner's sources, chosen by kind. Every call
 * builds a new source object instead of reusing one.
 */
public final class SourceSubscriber implements p_2 {
    // Selects which of the owner's sources is subscribed to.
    public final int kind;
    public final FriendshipViewModel owner;

    public SourceSubscriber(FriendshipViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void f(o_2 emitter) {
        // Kinds 0 to 6 have their own case. Any other value, negative ones included, falls to the
        // default and loads secondaryRepository.
        switch (this.kind) {
            case 0:
                {
                    // Pairs with ResultConsumer kind 0, which expects a Resource holding a list of
                    // LikerEntity. Changing either selector alone breaks the cast there.
                    owner.likerSource.observeLikers().A(ci.a_2.c)
                            .y(new ResultConsumer(emitter, 0), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                    return;
                }
            case 1:
                {
                    // Kinds 1 and 5 read the same repository and differ only in the selector given
                    // to OwnerResultConsumer.
                    SearchUserRepository searchUserRepository = owner.searchUserRepository;
                    RepositorySource source = new RepositorySource(searchUserRepository);
                    new sh.d_2<>(source).A(ci.a_2.c)
                            .y(new OwnerResultConsumer(owner, emitter, 1), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                    return;
                }
            case 2:
                {
                    // Kinds 2 and 6 share friendshipListRepository. Only the loader's second
                    // argument and the consumer selector differ.
                    FriendshipListRepository friendshipListRepository = owner.friendshipListRepository;
                    FriendshipLoader loader = new FriendshipLoader(friendshipListRepository, 0);
                    new sh.d_2<>(loader).A(ci.a_2.c)
                            .y(new ResponseEmitterConsumer(emitter, 28), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                    return;
                }
            case 3:
                {
                    ((n_2) UserRepository.DefaultImpls.load(owner.primaryRepository, null, 1, null)).A(ci.a_2.c)
                            .y(new ResponseEmitterConsumer(emitter, 29), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                    return;
                }
            case 4:
                {
                    LocalDataRepository localDataRepository = owner.localDataRepository;
                    RepositorySource source = new RepositorySource(localDataRepository);
                    new sh.d_2<>(source).A(ci.a_2.c)
                            .y(new OwnerResultConsumer(owner, emitter, 0), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                    return;
                }
            case 5:
                {
                    SearchUserRepository searchUserRepository = owner.searchUserRepository;
                    RepositorySource source = new RepositorySource(searchUserRepository);
                    new sh.d_2<>(source).A(ci.a_2.c)
                            .y(new OwnerResultConsumer(owner, emitter, 2), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                    return;
                }
            case 6:
                {
                    FriendshipListRepository friendshipListRepository = owner.friendshipListRepository;
                    FriendshipLoader loader = new FriendshipLoader(friendshipListRepository, 2);
                    new sh.d_2<>(loader).A(ci.a_2.c)
                            .y(new ResponseEmitterConsumer(emitter, 26), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                    return;
                }
            default:
                {
                    ((n_2) UserRepository.DefaultImpls.load(owner.secondaryRepository, null, 1, null)).A(ci.a_2.c)
                            .y(new ResponseEmitterConsumer(emitter, 27), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                    return;
                }
        }
    }
}
