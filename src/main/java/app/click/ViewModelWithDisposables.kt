/*
 * ViewModel that owns one CompositeDisposable for its Rx subscriptions and disposes it when the
 * ViewModel is cleared. Subscriptions added under either property name therefore end together with
 * it.
 */
package app.click

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

open class ViewModelWithDisposables(application: Application) : AndroidViewModel(application) {
    @JvmField
    val disposables: CompositeDisposable = CompositeDisposable()

    /** The name most subclasses and their fragments use for disposables. */
    val compositeDisposable: CompositeDisposable get() = disposables

    override fun onCleared() {
        // Once the composite is disposed, anything added to it later is disposed immediately.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
