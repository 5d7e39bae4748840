/*
 * Bundles an API holder and an authentication preference controller into one value with data-class
 * equality.
 */
package brinonex

import app.instagram2.ApiHolder
import auth.AuthenticationPreferenceController

data class BrinoNexRepository(
        val brinoNexRemoteDataSource: ApiHolder,
        val authenticationPreferenceController: AuthenticationPreferenceController
)
