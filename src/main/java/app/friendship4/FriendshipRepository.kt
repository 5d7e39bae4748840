package app.friendship4

import app.follow.FollowRepository
import app.friendship5.FollowerMapper
import app.friendship5.FollowingMapper
import fetchedtime.FetchedTimeHolder
import followlist.FollowListRepository

/**
 * Holds the remote and local sources, both mappers and the fetched-time store, exposing each
 * constructor argument unchanged as a public property.
 */
class FriendshipRepository(
  myFriendshipRemoteDataSource: FollowListRepository,
  myFriendshipLocalDataSource: FollowRepository,
  myFriendshipFollowerMapper: FollowerMapper,
  myFriendshipFollowingMapper: FollowingMapper,
  fetchedTimePreferencesController: FetchedTimeHolder
) {

  val remoteDataSource = myFriendshipRemoteDataSource
  val localDataSource = myFriendshipLocalDataSource
  val followerMapper = myFriendshipFollowerMapper
  val followingMapper = myFriendshipFollowingMapper
  val fetchedTimePreferences = fetchedTimePreferencesController
}
