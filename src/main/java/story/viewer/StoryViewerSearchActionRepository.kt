/*
 * Reads the stored story viewer search actions from a JSON preference store under one fixed key.
 */
package story.viewer

import app.billing.BillingManager
import preferences.JsonPreferenceStore

class StoryViewerSearchActionRepository(
                @JvmField
                val paymentProvider: BillingManager,
                @JvmField
                val storyViewerSearchActionPreferencesManager:
                                JsonPreferenceStore<StoryViewerSearchActionWrapper>,
) {
    /**
     * Passes a wrapper around an empty list as the default value, along with the wrapper class.
     */
    fun getSearchAction(): StoryViewerSearchActionWrapper {
        return storyViewerSearchActionPreferencesManager.get(
            "STORY_VIEWER_SEARCH_ACTION",
            StoryViewerSearchActionWrapper(arrayListOf()),
            StoryViewerSearchActionWrapper::class.java
        )
    }
}
