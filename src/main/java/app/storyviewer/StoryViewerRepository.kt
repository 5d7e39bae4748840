/*
 * Hands out one Flowable of viewer lists per story id, held in a map so repeated calls for the
 * same id return the same stream. The repository passes itself and the id to a StoryViewLoader,
 * which produces the items.
 */
package app.storyviewer

import app.resource.Resource
import app.stories2.StoryViewerEntity
import app.stories2.StoryViewerRepository as StoryViewerLocalDataSource
import fetchedtime.FetchedTimeHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable as Flow
import storyviewer3.StoryViewerRemoteDataSource

/**
 * Keeps one shared story viewer stream per story id.
 */
class StoryViewerRepository constructor(
  @JvmField
  val localDataSource: StoryViewerLocalDataSource,
  @JvmField
  val storyViewerRemoteDataSource: StoryViewerRemoteDataSource,
  @JvmField
  val fetchedTimePreferencesController: FetchedTimeHolder,
  @JvmField
  val storyViewerMapper: StoryViewerDataSource
) {
  @JvmField
  var storyViewerCache = HashMap<String, Flow<Resource<List<StoryViewerEntity>>>>()

  /**
   * A new stream is created with BUFFER backpressure and cache(). cache() subscribes to the loader
   * only when the stream is first subscribed, then replays every item to later subscribers.
   */
  fun getStoryViewer(storyId: String): Flow<Resource<List<StoryViewerEntity>>> {
    // If cache has data, return cached data
    if (storyViewerCache.containsKey(storyId)) {
      return storyViewerCache[storyId]!!
    }

    // Else load if not
    storyViewerCache[storyId] = Flow.create(StoryViewLoader<Resource<List<StoryViewerEntity>>>(this, storyId, 0), BackpressureStrategy.BUFFER).cache()
    return storyViewerCache[storyId]!!
  }
}
