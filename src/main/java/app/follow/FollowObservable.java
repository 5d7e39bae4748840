/*
 * Turns FollowRepository DAO queries into RxJava sources on the io scheduler. The Flowable path
 * hands all followers to FollowListConsumer kind 0, while the Observable path watches following
 * items and routes values and errors to ResponseEmitterConsumer kinds 2 and 3.
 */
package app.follow;

import app.feed.ResponseEmitterConsumer;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class FollowObservable implements ObservableOnSubscribe, FlowableOnSubscribe {
    public final FollowRepository owner;

    @Override
    public void subscribe(FlowableEmitter emitter) {
        FollowRepository followRepository = this.owner;
        // Registering the subscription with setDisposable ties it to the emitter, so cancelling
        // downstream disposes the DAO query.
        emitter.setDisposable(followRepository.getFollowerDao().getAllFollowers()
                .subscribeOn(Schedulers.io())
                .subscribe(new FollowListConsumer(emitter, 0)));
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        FollowRepository followRepository = this.owner;

        followRepository.getFollowingDao().observeItems().subscribeOn(Schedulers.io())
                .subscribe(new ResponseEmitterConsumer(emitter, 2), new ResponseEmitterConsumer(emitter, 3));
    }

    public FollowObservable(FollowRepository owner, int i) {
        this.owner = owner;
    }
}
