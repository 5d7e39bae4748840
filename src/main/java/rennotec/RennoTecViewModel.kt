/*
 * Keeps the screen state in LiveData and merges two streams into it. The state starts as LOADING
 * with an empty list. The subscription stream then changes only isUserPro, and the BeldeVelSource
 * stream replaces only the resource. Each update copies the latest state, so neither stream
 * overwrites the other's field. Both subscriptions are kept in disposables.
 */
package rennotec

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.billing.BillingManager as PaymentProvider
import app.click.ViewModelWithDisposables
import app.dralera.DraleRaModel
import app.pages.BeldeVelSource
import app.resource.Resource
import app.resource.Status
import app.util.plusAssign
import app.util.subscribeIoObserveMainObservable

import java.util.ArrayList

class RennoTecViewModel(app: Application, val paymentProvider: PaymentProvider, rennoTecUseCase: BeldeVelSource)
    : ViewModelWithDisposables(app) {

    val state: MutableLiveData<RennoTecFragmentViewState>

    init {
        val resource: Resource<List<DraleRaModel>> = Resource(status = Status.LOADING, data = ArrayList())
        val initialViewState = RennoTecFragmentViewState(rennoTecResource = resource)
        // state is assigned before either subscription is made, because their handlers read it
        // through getCurrentState.
        state = MutableLiveData(initialViewState)
        val proStatusDisposable = paymentProvider
                .hasSubscription()
                .subscribeIoObserveMainObservable()
                .subscribe { isUserPro ->
                    val currentState = getCurrentState()
                    val newState = currentState.copy(isUserPro = isUserPro)
                    state.value = newState
                }
        disposables += proStatusDisposable
        val disposable = rennoTecUseCase
                .transform()
                .subscribeIoObserveMainObservable()
                .subscribe { beldeVelResource ->
                    val currentState = getCurrentState()
                    val newState = currentState.copy(rennoTecResource = beldeVelResource)
                    state.value = newState
                }
        disposables += disposable
    }

    /**
     * The non-null assertion throws if state.value is ever set to null.
     */
    fun getCurrentState() = state.value!!
}
