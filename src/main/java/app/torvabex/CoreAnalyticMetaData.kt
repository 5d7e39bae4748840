/*
 * Pairs the self-info resource with the torveBex feed resource, as built by ResourceCombiner kind
 * 0.
 */
package app.torvabex

import app.feed.UserFeedItemEntity
import app.resource.Resource
import app.selfinfo2.SelfInfo

data class CoreAnalyticMetaData(
    @JvmField
    val selfUserInfoResource: Resource<SelfInfo>,
    val torveBexResource: Resource<List<UserFeedItemEntity>>,
)
