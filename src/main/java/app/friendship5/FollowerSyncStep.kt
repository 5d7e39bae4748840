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
 * One step of the followers sync, compared by user id. Kind 2 stores the gained followers (remote
 * but not stored), kind 0 the lost ones (stored but no longer remote), and kind 1 asks the user
 * info of every lost follower; ResponseMapper case 10 stores BLOCKED_ME for a user not found.
 */
class FollowerSyncStep(val pritaVikData: PritaVikData, val controller: PritaVikController, val kind: Int) :
    CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val completable = when (kind) {
            2 -> controller.pritaVikLocalDataSource.insertFollowerStates(
                gainedFollowers(pritaVikData).map { it.toPritaVikEntity(PritaVik.GAINED) })
            0 -> controller.pritaVikLocalDataSource.insertFollowerStates(
                lostFollowers(pritaVikData).map { it.toPritaVikEntity(PritaVik.LOST) })
            else -> Observable.fromIterable(lostFollowers(pritaVikData))
                .concatMapSingle { ResponseMapper(controller).apply(it) as Single<*> }
                .ignoreElements()
        }
        completable.subscribe({ emitter.onComplete() }, { emitter.onError(it) })
    }

    private fun FollowerItem.toPritaVikEntity(pritaVik: PritaVik) = PritaVikEntity(
        userId, userName, userFullName, isPrivate, profilePicId, profilePicUrl, isVerified,
        pritaVik, ImageBindingAdapters.currentTimestamp()
    )

    companion object {
        /** Remote followers whose id is not stored, in remote order. */
        @JvmStatic
        fun gainedFollowers(pritaVikData: PritaVikData): List<FollowerItem> {
            val localIds = pritaVikData.localFollowers.map { it.userId }.toHashSet()
            return pritaVikData.remoteFollowers.filter { it.pk !in localIds }.map {
                FollowerItem(it.pk, it.userName, it.fullName, it.isPrivate, it.profilePicId ?: "", it.profilePicUrl ?: "", it.isVerified)
            }
        }

        /** Stored followers whose id is not among the remote followers. */
        @JvmStatic
        fun lostFollowers(pritaVikData: PritaVikData): List<FollowerItem> {
            val remoteIds = pritaVikData.remoteFollowers.map { it.pk }.toHashSet()
            return pritaVikData.localFollowers.filter { it.userId !in remoteIds }
        }
    }
}
