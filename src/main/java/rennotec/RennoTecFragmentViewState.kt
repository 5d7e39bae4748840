package rennotec

import app.dralera.DraleRaModel
import app.resource.Resource

/**
 * isUserPro stays false until the subscription stream emits.
 */
data class RennoTecFragmentViewState(
        val rennoTecResource: Resource<List<DraleRaModel>>,
        val isUserPro: Boolean = false)
