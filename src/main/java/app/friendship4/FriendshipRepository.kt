/*
 * Groups the remote and local follow-list sources, the follower and following mappers and the
 * fetched-time holder into one object. Each constructor argument is exposed unchanged as a JVM
 * field. The class has no logic or state of its own.
 */
package app.friendship4

import app.follow.FollowRepository
import app.friendship5.FollowerMapper
import app.friendship5.FollowingMapper
import fetchedtime.FetchedTimeHolder
import followlist.FollowListRepository

class FriendshipRepository(
  myFriendshipRemoteDataSource: FollowListRepository,
  myFriendshipLocalDataSource: FollowRepository,
  myFriendshipFollowerMapper: FollowerMapper,
  myFriendshipFollowingMapper: FollowingMapper,
  fetchedTimePreferencesController: FetchedTimeHolder
) {

  @JvmField
  val remoteDataSource = myFriendshipRemoteDataSource
  @JvmField
  val localDataSource = myFriendshipLocalDataSource
  @JvmField
  val followerMapper = myFriendshipFollowerMapper
  @JvmField
  val followingMapper = myFriendshipFollowingMapper
  @JvmField
  val fetchedTimePreferences = fetchedTimePreferencesController
}
