/*
 * Holds one SocialApiService, exposed as instagramAPI; no other logic.
 */
package instagram2

import app.inject.SocialApiService

class InstagramApiHolder(val instagramAPI: SocialApiService) {
}
