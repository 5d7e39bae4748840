/*
 * Only holds the given SocialApiService, exposed publicly as instagramAPI.
 */
package instagram

import app.inject.SocialApiService

class InstagramRepository constructor(
    val instagramAPI: SocialApiService
)
