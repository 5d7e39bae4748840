/*
 * Wraps a SocialApiService so it can be passed around as one object.
 */
package app.feed3

import app.inject.SocialApiService

class InstagramApiHolder constructor(val instagramAPI: SocialApiService) {}
