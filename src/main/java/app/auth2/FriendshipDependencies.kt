/*
 * Holds the social API service and authentication preference controller together, exposed to Java
 * as plain fields.
 */
package app.auth2

import auth.AuthenticationPreferenceController
import app.inject.SocialApiService

class FriendshipDependencies(
    @JvmField
    val instagramAPI: SocialApiService,
    @JvmField
    val authenticationPreferenceController: AuthenticationPreferenceController
)
