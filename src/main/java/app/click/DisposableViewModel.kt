package app.click

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable as b_2

open class DisposableViewModel : ViewModel() {
    @JvmField
    val disposables = b_2()

    /** The name most subclasses and their fragments use for disposables. */
    val compositeDisposable: b_2 get() = disposables

    /**
     * Calls g() on disposables only when l() returns false.
     */
    override fun onCleared() {
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
    }


}
