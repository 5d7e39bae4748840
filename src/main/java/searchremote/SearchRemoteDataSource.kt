package searchremote

import app.inject.SocialApiService

/** The API the user search (users/search) goes through. */
class SearchRemoteDataSource(@JvmField val instagramApi: SocialApiService)
