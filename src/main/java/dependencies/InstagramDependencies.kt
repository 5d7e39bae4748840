/*
 * Bundles the social API service with the authentication preference controller so both are passed
 * together.
 */
package dependencies

import app.inject.SocialApiService
import authentication.AuthenticationPreferenceController

class InstagramDependencies(
    val instagramAPI: SocialApiService,
    val authenticationPreferenceController: AuthenticationPreferenceController,
)
