package app.storyviewer

import app.resource.Resource
import app.stories2.StoryViewerEntity
import app.stories2.StoryViewerLocalDataSource
import fetchedtime.FetchedTimeHolder
import reactive.Flow
import reactive.flowable.FlowCreate
import storyviewer3.StoryViewerRemoteDataSource

/**
 * Keeps one shared story viewer stream per story id.
 */
class StoryViewerRepository constructor(
  val storyViewerLocalDataSource: StoryViewerLocalDataSource,
  val storyViewerRemoteDataSource: StoryViewerRemoteDataSource,
  val fetchedTimePreferencesController: FetchedTimeHolder,
  val storyViewerMapper: StoryViewerMapper
) {
  /**
   * Keyed by story id; each value is one cached flow shared by every caller for that id.
   */
  var storyViewerCache = HashMap<String, Flow<Resource<List<StoryViewerEntity>>>>()

  /**
   * Repeated calls with the same id return the same flow, so callers share one load instead of
   * each starting their own.
   */
  fun getStoryViewer(storyId: String): Flow<Resource<List<StoryViewerEntity>>> {
    // If cache has data, return cached data
    if (storyViewerCache.containsKey(storyId)) {
      return storyViewerCache[storyId]!!
    }

    // Else load if not
    storyViewerCache[storyId] = FlowCreate(StoryViewLoader(this, storyId, 0), 3).cache()
    return storyViewerCache[storyId]!!
  }
}
