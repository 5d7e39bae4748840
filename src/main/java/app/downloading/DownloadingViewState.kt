/*
 * Carries one DownloadResult, published through the downloading view model's viewState.
 */
package app.downloading

import storage.DownloadResult

class DownloadingViewState(@JvmField val downloadResult: DownloadResult) {

}
