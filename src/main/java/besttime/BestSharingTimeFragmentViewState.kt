/*
 * Wraps the Resource of sharing-time posts shown on the screen.
 */
package besttime

import app.resource.Resource
import feed.item.SharingTimePostModel

data class BestSharingTimeFragmentViewState(@JvmField val sharingTimePostModelResource: Resource<List<SharingTimePostModel>>) {
}
