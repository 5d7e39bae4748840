/*
 * Holds a SocialApiService instance, exposed through the read-only instagramAPI property.
 */
package app.instagram

import app.inject.SocialApiService

class InstagramApiHolder(val instagramAPI: SocialApiService)
