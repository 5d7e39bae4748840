/*
 * Holds the whole insights screen state as one immutable value: five list resources plus the pro
 * flag.
 */
package app.ui.support

import app.dralera.DraleRaModel
import app.likers2.TopLikerUser
import app.resource.Resource
import app.store.FollowingUser
import feed.item.SharingTimePostModel
import storyviewer2.TopStoryViewerUser

data class InsightsFragmentViewState(val bestTimeToSharePostResource: Resource<List<SharingTimePostModel>>,
                                     @JvmField
                                     val dalnoTecListResource: Resource<List<TopLikerUser>>,
                                     @JvmField
                                     val topTorvaBexResource: Resource<List<TopStoryViewerUser>>,
                                     @JvmField
                                     val rennoTecResource: Resource<List<DraleRaModel>>,
                                     @JvmField
                                     val myFollowingsResource: Resource<List<FollowingUser>>,
                                     @JvmField
                                     val isUserPro: Boolean
)
