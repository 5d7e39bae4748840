/*
 * Screen state that pairs a nullable popular type with a nullable resource holding the liked feed
 * items.
 */
package app.popular2

import app.feed.UserFeedItemEntity
import app.popular.PopularType
import app.resource.Resource

data class PopularLikedPostViewState(
    @JvmField
    val popularType: PopularType?,
    @JvmField
    val likedPostResource: Resource<List<UserFeedItemEntity>>?
)
