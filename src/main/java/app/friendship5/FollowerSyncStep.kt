package app.friendship5

import app.common.ImageBindingAdapters
import app.follower.FollowerItem
import app.pritavik.PritaVikData
import app.stories2.ResponseMapper
import database.PritaVik
import database.PritaVikEntity
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * One step of the followers sync (PritaVikData compares by user id). Kind 2 stores the gained
 * followers, kind 0 the lost ones, and kind 1 asks the user info of every lost follower;
 * ResponseMapper case 10 stores BLOCKED_ME for a user not found.
 */
class FollowerSyncStep(val pritaVikData: PritaVikData, val controller: PritaVikController, val kind: Int) :
    CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val completable = when (kind) {
            2 -> controller.pritaVikLocalDataSource.insertFollowerStates(
                pritaVikData.gainedFollowers().map { it.toPritaVikEntity(PritaVik.GAINED) })
            0 -> controller.pritaVikLocalDataSource.insertFollowerStates(
                pritaVikData.lostFollowers().map { it.toPritaVikEntity(PritaVik.LOST) })
            else -> Observable.fromIterable(pritaVikData.lostFollowers())
                .concatMapSingle { ResponseMapper(controller).apply(it) as Single<*> }
                .ignoreElements()
        }
        completable.subscribe({ emitter.onComplete() }, { emitter.onError(it) })
    }

    private fun FollowerItem.toPritaVikEntity(pritaVik: PritaVik) = PritaVikEntity(
        userId, userName, userFullName, isPrivate, profilePicId, profilePicUrl, isVerified,
        pritaVik, ImageBindingAdapters.currentTimestamp()
    )
}
