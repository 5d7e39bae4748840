/*
 * Gives the video preview fragment its own view model type.
 */
package app.postdetail2

import app.click.DisposableViewModel

class VideoPreviewViewModel : DisposableViewModel() {}
