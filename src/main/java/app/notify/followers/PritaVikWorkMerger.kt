/*
 * Merges three follower lists (gained, lost and blocked-me) into one Resource of counts, one count
 * per list. apply sets the status first: any loading input gives LOADING with no data. Otherwise
 * any error gives ERROR, which still carries counts built from whatever data is present.
 * buildResult reads two stored timestamps for each category, a last-read time and a
 * notification-show time. It counts only the entities created strictly after both.
 */
package app.notify.followers

import app.readtime.LastReadTime
import app.readtime.LastReadTimeHolder
import app.resource.Resource
import app.resource.Status
import io.reactivex.functions.Function3 as Combiner3
import app.pritavik.ui.TimedValueHelper
import analyze.TimedCacheLookup
import database.PritaVikEntity
import torbetra.TorbeTra
import torbetra.TorbeTraHolder

class PritaVikWorkMerger(
    val lastReadTimeStore: LastReadTimeHolder,
    val showTimeStore : TorbeTraHolder)
    : Combiner3<
        Resource<List<PritaVikEntity>>,
        Resource<List<PritaVikEntity>>,
        Resource<List<PritaVikEntity>>,
        Resource<PritaVikWorkResult>> {
    /**
     * RxJava passes the three sources' values in this order, so the argument order fixes which
     * list counts as gained, lost and blocked-me.
     */
    override fun apply(
            gainedList: Resource<List<PritaVikEntity>>,
            lostList: Resource<List<PritaVikEntity>>,
            blockedMeList: Resource<List<PritaVikEntity>>): Resource<PritaVikWorkResult> {
        // Loading is checked before errors, so a loading input hides an error in another input.
        if (gainedList.isLoading() || lostList.isLoading() || blockedMeList.isLoading()) {
            return Resource(Status.LOADING, null)
        }

        if (gainedList.isError() ||
            lostList.isError() ||
            blockedMeList.isError()) {
            // Counts are built even on error, and an input whose data is null counts as 0.
            val result = buildResult(gainedList, lostList, blockedMeList)

            // The first errored input, in gained, lost, blocked order, supplies the throwable; the
            // enclosing check makes the else branch unreachable.
            val throwable = when {
                gainedList.isError() -> gainedList.throwable!!
                lostList.isError() -> lostList.throwable!!
                blockedMeList.isError() -> blockedMeList.throwable!!
                else -> IllegalStateException()
            }

            return Resource(Status.ERROR, result, throwable)
        }

        val result = buildResult(gainedList, lostList, blockedMeList)

        return Resource(Status.SUCCESS, result)
    }

    fun buildResult(
        newFollowsWork: Resource<List<PritaVikEntity>>,
        unfollowsWork: Resource<List<PritaVikEntity>>,
        blockedMeWork: Resource<List<PritaVikEntity>>): PritaVikWorkResult {

        // The !! throws NullPointerException whenever this lookup yields null, and that fails the
        // whole merge.
        val lastReadTimeFollowers = TimedCacheLookup
            .getCachedValue(0,
                lastReadTimeStore.provider,
                "LAST_READ_TIME_GAINED_FOLLOWERS",
                LastReadTime::class.java)!!

        val torbeTraFollowers = TimedValueHelper.loadTimedValue(
            0L, showTimeStore.store, "NOTIFICATION_SHOW_TIME_GAINED_FOLLOWERS",
            TorbeTra::class.java)!!

        // A null data list gives 0 instead of failing.
        val newFollowers =
            newFollowsWork.data?.filter {
                // Both bounds are strict: with last-read 100 and show-time 150, an entity created
                // at 150 is skipped and one created at 151 is counted.
                it.createdDateUnix > lastReadTimeFollowers.lastReadUnixTime
                    && it.createdDateUnix > torbeTraFollowers.notificationShowUnixTime

            }?.count() ?: 0



        val lastReadTimeUnfollowers = TimedCacheLookup
            .getCachedValue(0,
                lastReadTimeStore.provider,
                "LAST_READ_TIME_LOST_FOLLOWERS",
                LastReadTime::class.java)!!

        val torbeTraUnfollowers = TimedValueHelper.loadTimedValue(
            0L, showTimeStore.store, "NOTIFICATION_SHOW_TIME_LOST_FOLLOWERS",
            TorbeTra::class.java)!!

        val unfollowers =
            unfollowsWork.data?.filter {
                it.createdDateUnix > lastReadTimeUnfollowers.lastReadUnixTime
                    && it.createdDateUnix > torbeTraUnfollowers.notificationShowUnixTime

            }?.count() ?: 0



        val lastReadTimeBlockedMe = TimedCacheLookup
            .getCachedValue(0,
                lastReadTimeStore.provider,
                "LAST_READ_TIME_BLOCKED_FOLLOWERS",
                LastReadTime::class.java)!!

        val torbeTraBlockedMe = TimedValueHelper.loadTimedValue(
            0L, showTimeStore.store, "NOTIFICATION_SHOW_TIME_BLOCKED_ME_FOLLOWERS",
            TorbeTra::class.java)!!

        val blockedMe =
            blockedMeWork.data?.filter {
                it.createdDateUnix > lastReadTimeBlockedMe.lastReadUnixTime
                    && it.createdDateUnix > torbeTraBlockedMe.notificationShowUnixTime

            }?.count() ?: 0

        return PritaVikWorkResult(
            gainedFollowerCount = newFollowers,
            lostFollowerCount = unfollowers,
            blockedMeFollowerCount = blockedMe)
    }
}
