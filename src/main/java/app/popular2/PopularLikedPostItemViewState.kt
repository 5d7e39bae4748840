/*
 * View state for one list row, wrapping a single feed item entity.
 */
package app.popular2

import app.feed.UserFeedItemEntity

data class PopularLikedPostItemViewState(
    @JvmField
    val feedItemEntity: UserFeedItemEntity
)
