package brinonex

import app.instagram3.InstagramClient

/**
 * Holds only the client that story loads go through.
 */
class UserStoryRepository(val userStoryRemoteDataSource: InstagramClient)
