/*
 * Keeps one SocialApiService instance for code that needs the API.
 */
package app.instagram2

import app.inject.SocialApiService

class ApiHolder(instagramAPI: SocialApiService) {
    val instagramAPI: SocialApiService = instagramAPI
}
