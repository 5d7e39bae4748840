/*
 * Holds a SocialApiService instance, exposed as instagramAPI, and adds no behaviour of its own.
 */
package app.instagram3

import app.inject.SocialApiService

class InstagramClient(val instagramAPI: SocialApiService) {

}
