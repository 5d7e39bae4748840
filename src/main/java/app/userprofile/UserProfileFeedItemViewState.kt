/*
 * Wraps one UserFeedItem for a feed row; as a plain class it is compared by identity.
 */
package app.userprofile

import com.talmetec.inreports.data.remote.feed.model.UserFeedItem

class UserProfileFeedItemViewState(@JvmField val userFeedItem: UserFeedItem)
