/*
 * Wraps a SocialApiService so it can be handed around as one object.
 */
package app.api

import app.inject.SocialApiService

class InstagramApiHolder(val instagramAPI: SocialApiService)
