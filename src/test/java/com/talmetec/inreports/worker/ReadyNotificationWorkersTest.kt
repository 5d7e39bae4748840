package com.talmetec.inreports.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import app.common.ImageBindingAdapters
import analyze.SignedInRun
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorker
import com.talmetec.inreports.worker.rennotec.RennoTecWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import torbetra.TorbeTra
import torbetra.TorbeTraHolder

/**
 * The "ghost followers ready" and "top likers ready" workers: each notifies when its list is
 * computed, at most once per two notification intervals; top likers only for a subscriber; ghost
 * followers are not computed when most per-post liker loads fail.
 */
@RunWith(RobolectricTestRunner::class)
class ReadyNotificationWorkersTest {
    private val run = SignedInRun()

    @Before
    fun setUp() = run.start()

    @After
    fun tearDown() = run.stop()

    // A notification of the same kind replaces the one shown before; the user has dismissed it.
    private fun dismissAll() = (run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

    private fun shownTwoIntervalsAgo(holder: TorbeTraHolder, key: String) =
        holder.store.put(key, TorbeTra(ImageBindingAdapters.now() - 2 * ImageBindingAdapters.interval()))

    @Test
    fun ghostFollowersReadyIsShownAtMostOncePerTwoIntervals() {
        assertEquals(ListenableWorker.Result.success(), run.runWorker(RennoTecWorker::class.java))
        assertEquals(1, run.notifications.allNotifications.size)
        dismissAll()
        assertEquals(ListenableWorker.Result.success(), run.runWorker(RennoTecWorker::class.java))
        assertEquals(0, run.notifications.allNotifications.size)

        shownTwoIntervalsAgo(run.worker(RennoTecWorker::class.java).torbeTraPreferencesController, "NOTIFICATION_SHOW_TIME_GHOST_FOLLOWERS")
        run.runWorker(RennoTecWorker::class.java)
        assertEquals(1, run.notifications.allNotifications.size)
    }

    @Test
    fun ghostFollowersAreNotComputedWhenMostLikerLoadsFail() {
        // My posts are stored (fresh for two hours); then every per-post liker load fails.
        val worker = run.worker(RennoTecWorker::class.java)
        run.await("my posts", worker.rennoTecUseCase.userFeedRepository.feed.filter { it.isSuccess() }.firstOrError())
        run.server.stop()
        assertEquals(ListenableWorker.Result.failure(), run.runWorker(RennoTecWorker::class.java))
        assertEquals(0, run.notifications.allNotifications.size)
    }

    @Test
    fun topLikersReadyIsShownToSubscribersAtMostOncePerTwoIntervals() {
        assertEquals(ListenableWorker.Result.success(), run.runWorker(DalnoTecWorker::class.java))
        assertEquals(0, run.notifications.allNotifications.size)

        run.subscribe()
        assertEquals(ListenableWorker.Result.success(), run.runWorker(DalnoTecWorker::class.java))
        assertEquals(1, run.notifications.allNotifications.size)
        dismissAll()
        run.runWorker(DalnoTecWorker::class.java)
        assertEquals(0, run.notifications.allNotifications.size)

        shownTwoIntervalsAgo(run.worker(DalnoTecWorker::class.java).torbeTraPreferencesController, "NOTIFICATION_SHOW_TIME_TOP_LIKERS_READY")
        run.runWorker(DalnoTecWorker::class.java)
        assertEquals(1, run.notifications.allNotifications.size)
    }
}
