package app.follow;

import app.dispatch.Dispatcher;
import app.feed.ResponseEmitterConsumer;

import dh.h_2;
import dh.i_2;
import dh.o_2;
import dh.p_2;

/**
 * a reads followers through FollowListConsumer kind 0; f reads followings through
 * ResponseEmitterConsumer kind 2.
 */
public final class FollowObservable implements p_2, i_2 {
    public final FollowRepository owner;

    @Override
    public void a(h_2 emitter) {
        FollowRepository followRepository = this.owner;
        followRepository.followerDao.getAll()
                .k(ci.a_2.c)
                .h(new FollowListConsumer(emitter, 0), lh.a_2.e, lh.a_2.c, ph.j_2.INSTANCE);
    }

    @Override
    public void f(o_2 emitter) {
        FollowRepository followRepository = this.owner;

        // Uses the following DAO with dispatch code 3, not the follower DAO used by a.
        Dispatcher.dispatch(emitter, 3, followRepository.followingDao.getAll().m(ci.a_2.c),
                new ResponseEmitterConsumer(emitter, 2));
    }

    public FollowObservable(FollowRepository owner, int i) {
        this.owner = owner;
    }
}
