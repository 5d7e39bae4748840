/*
 * Row state: one SharingTimePostModel, bound as the row's view model.
 */
package besttime

import feed.item.SharingTimePostModel

data class BestSharingTimeItemViewState(@JvmField val sharingTimePostModel: SharingTimePostModel) {

}
