/*
 * Wraps one followed user as the state of an avatar row.
 */
package galsavan

import app.store.FollowingUser

data class ProUserAvatarItemViewState(val followingEntity: FollowingUser)
