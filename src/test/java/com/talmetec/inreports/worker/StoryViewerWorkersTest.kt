package com.talmetec.inreports.worker

import android.app.Notification
import androidx.work.ListenableWorker
import app.di.database.DaoProvider
import app.di.database.DatabaseModule
import app.renravio.StoryRenravioUser
import app.stories2.StoryViewerEntity
import com.talmetec.inreports.data.db.InReportsDatabase
import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker
import com.talmetec.inreports.worker.notifystorystalked.NotifyStoryRenravioWorker
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import analyze.SignedInRun

/**
 * The two story-viewer workers, built by the app's worker factory, against the stand-in server's
 * followers: a new viewer who does not follow me gives one story-stalkers notification; a new
 * viewer on the watch list gives one notification naming that person.
 */
@RunWith(RobolectricTestRunner::class)
class StoryViewerWorkersTest {
    private val run = SignedInRun()
    private val notifications get() = run.notifications.allNotifications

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

    @Test
    fun storyStalkersWorkerNotifiesOnceAboutNewStalkers() {
        assertEquals(ListenableWorker.Result.success(), run.runWorker(FenmeTroWorker::class.java))
        assertEquals(1, notifications.size)
    }

    @Test
    fun watchListWorkerNotifiesAboutTheWatchedViewer() {
        // The story-stalkers worker's notification does not hide the watched viewer.
        assertEquals(ListenableWorker.Result.success(), run.runWorker(FenmeTroWorker::class.java))
        assertEquals(ListenableWorker.Result.success(), run.runWorker(NotifyStoryRenravioWorker::class.java))
        assertEquals(true, notifications.any { it.extras.getString(Notification.EXTRA_TITLE)!!.contains("gabi.viewer") })
    }
}
