package app.util

import app.downloading.ObserverDispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The app's repeating timer (the code names it by the minified name androidx.appcompat.widget.k_2,
 * kind 6): r(periodMs) ticks every period on the main thread, and each tick calls q through
 * ObserverDispatcher kind 25. p is the running interval, disposed by its owner.
 */
class RepeatingTimer(val kind: Int) {
    var p: Disposable? = null
    var q: (() -> Unit)? = null

    fun r(periodMs: Long) {
        p?.dispose()
        p = Observable.interval(periodMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ObserverDispatcher(this))
    }
}
