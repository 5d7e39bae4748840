package app.click

import androidx.lifecycle.ViewModel
import gh.b_2

open class DisposableViewModel : ViewModel() {
    val disposables = b_2(0)

    /**
     * Calls g() on disposables only when l() returns false.
     */
    override fun onCleared() {
        if (!disposables.l()) {
            disposables.g()
        }
    }


}
