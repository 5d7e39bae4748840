/*
 * Holds the screen's Resource-wrapped model list and a pro flag that defaults to false.
 */
package rennotec

import app.dralera.DraleRaModel
import app.resource.Resource

data class RennoTecFragmentViewState(
        @JvmField
        val rennoTecResource: Resource<List<DraleRaModel>>,
        @JvmField
        val isUserPro: Boolean = false)
