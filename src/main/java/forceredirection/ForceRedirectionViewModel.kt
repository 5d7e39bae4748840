package forceredirection

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.promo.PromoCardManager

// Written for the build (ServiceFactory kind 16 builds it): the promo card the dialog shows.
class ForceRedirectionViewModel(val promoCardManager: PromoCardManager) : DisposableViewModel() {

    val viewStateLiveData = MutableLiveData<ForceRedirectionViewState>()

    init {
        promoCardManager.addPromoListener { viewStateLiveData.value = ForceRedirectionViewState(it) }
    }
}
