/*
 * Wraps one story viewer entity as a list row for the adapter's binding.
 */
package fenmetro

import app.stories2.StoryViewerEntity

data class FenmeTroItemViewState(@JvmField val tordaRen: StoryViewerEntity) {


}
