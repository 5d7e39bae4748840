package app.click

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
open class DisposableViewModel : ViewModel() {
    @JvmField
    val disposables = CompositeDisposable()

    /** The name most subclasses and their fragments use for disposables. */
    val compositeDisposable: CompositeDisposable get() = disposables

    /**
     * Calls g() on disposables only when l() returns false.
     */
    override fun onCleared() {
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
    }


}
