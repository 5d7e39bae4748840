/*
 * Drives mergeWithTimer on a TestScheduler installed as RxJava's computation scheduler, so the
 * delay passes only when the test advances virtual time. The After hook restores the default
 * schedulers for later tests.
 */
package app.util

import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Test

class AppUtilsTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun mergeWithTimerHoldsEachPageForTheDelayThenLetsTheNextPageFollow() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }

        val pages = AppUtils.mergeWithTimer(Observable.just("page 1"), 400, TimeUnit.MILLISECONDS)
            .concatWith(Observable.just("page 2"))
            .test()

        clock.advanceTimeBy(399, TimeUnit.MILLISECONDS)
        pages.assertNoValues()
        // One more millisecond reaches the full 400 ms, releasing page 1, and only then does the
        // concatenated page 2 follow and the stream complete.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        pages.assertValues("page 1", "page 2").assertComplete()
    }
}
