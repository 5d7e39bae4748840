/*
 * Holds the top-likers screen state, which starts as LOADING with an empty list, and begins
 * loading on construction. Two subscriptions run on an IO thread and deliver results on the main
 * thread. Subscription status goes to consumer 0 and the likers use case goes to consumer 1, and
 * both are kept in compositeDisposable.
 */
package app.dalnoTec

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.click.ViewModelWithDisposables
import app.likers2.TopLikerUser
import app.util.addDisposable
import app.util.subscribeIoObserveMain
import app.resource.Resource
import app.resource.Status
import app.torvebex.TorveBexLikersUseCase

class DalnoTecViewModel(
    application: Application,
    val paymentProvider: BillingManager,
    dalnoTecUseCase: TorveBexLikersUseCase
) :
    ViewModelWithDisposables(application) {
    val viewState: MutableLiveData<DalnoTecFragmentViewState> =
        MutableLiveData(DalnoTecFragmentViewState(Resource<List<TopLikerUser>>(Status.LOADING, ArrayList())))

    init {
        compositeDisposable.addDisposable(paymentProvider.hasSubscription().subscribeIoObserveMain()
            .subscribe(DalnoTecConsumer(this, 0)))
        compositeDisposable.addDisposable(dalnoTecUseCase.transform().subscribeIoObserveMain()
            .subscribe(DalnoTecConsumer(this, 1)))
    }

    /**
     * Non-null because viewState is created with a value; this throws if null is ever set.
     */
    val currentState: DalnoTecFragmentViewState
        get() = viewState.value!!
}
