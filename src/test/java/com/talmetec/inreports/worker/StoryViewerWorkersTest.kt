package com.talmetec.inreports.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.database.DaoProvider
import app.di.database.DatabaseModule
import app.renravio.StoryRenravioUser
import app.stories2.StoryViewerEntity
import com.talmetec.inreports.data.db.InReportsDatabase
import com.talmetec.inreports.ui.InReportsApp
import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker
import com.talmetec.inreports.worker.notifystorystalked.NotifyStoryRenravioWorker
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import analyze.SignedInRun

/**
 * The two story-viewer workers, built by the app's worker factory, against the stand-in server's
 * followers: a new viewer who does not follow me gives one story-stalkers notification; a new
 * viewer on the watch list gives one notification naming that person.
 */
@RunWith(RobolectricTestRunner::class)
class StoryViewerWorkersTest {
    private val run = SignedInRun()
    private val notifications get() = shadowOf(run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        run.start()
        val db = DaoProvider(DatabaseModule(), Provider { run.app }, 0).get() as InReportsDatabase
        val seen = System.currentTimeMillis() / 1000
        // Story 3101's viewers (data.json): anna and gabi follow me, emma does not.
        db.storyViewerDao().insertTorvaBex(listOf("1002" to "anna.mutual", "1006" to "emma.stranger", "1008" to "gabi.viewer").map { (id, name) ->
            StoryViewerEntity("3101&&$id", "3101", id, name, name, "${run.server.rootUrl}media/profile_$id.png", seen)
        }).andThen(db.notifyStoryRenravioUserDao().insertRenravioUser(
            StoryRenravioUser(0, "1008", "gabi.viewer", "Gabi Molnar", "", false, seen - 60)
        )).subscribeOn(Schedulers.io()).blockingAwait()
        db.close()
    }

    @After
    fun tearDown() = run.stop()

    private fun runWorker(worker: Class<out RxWorker>): ListenableWorker.Result {
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
            WorkerParameters.RuntimeExtras(), 0, { it.run() }, WorkManagerTaskExecutor { it.run() },
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val app = run.app as InReportsApp
        var result: ListenableWorker.Result? = null
        (app.rxWorkerFactory.createWorker(app, worker.name, params) as RxWorker).createWork().subscribe { r -> result = r }
        run.waitFor("the worker's result") { result != null }
        return result!!
    }

    @Test
    fun storyStalkersWorkerNotifiesOnceAboutNewStalkers() {
        assertEquals(ListenableWorker.Result.success(), runWorker(FenmeTroWorker::class.java))
        assertEquals(1, notifications.size)
    }

    @Test
    fun watchListWorkerNotifiesAboutTheWatchedViewer() {
        // The story-stalkers worker's notification does not hide the watched viewer.
        assertEquals(ListenableWorker.Result.success(), runWorker(FenmeTroWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), runWorker(NotifyStoryRenravioWorker::class.java))
        assertEquals(true, notifications.any { it.extras.getString(Notification.EXTRA_TITLE)!!.contains("gabi.viewer") })
    }
}
