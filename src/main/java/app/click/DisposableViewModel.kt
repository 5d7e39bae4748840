package app.click

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable as b_2

open class DisposableViewModel : ViewModel() {
    val disposables = b_2()

    /**
     * Calls dispose() on disposables only when isDisposed() returns false.
     */
    override fun onCleared() {
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
    }


}
