/*
 * Pairs the loaded story viewer list resource with an isUserPro flag that defaults to false.
 */
package fenmetro

import app.resource.Resource
import app.stories2.StoryViewerEntity

data class FenmeTroViewState(
    @JvmField
    val fenmeTroResource: Resource<MutableList<StoryViewerEntity>>,
    @JvmField
    val isUserPro: Boolean = false
) {
}
