package feed.clock

import app.stories2.ResponseMapper
import app.transform.Transformer
import feed.SelfUserFeedRepository

/** Loads the feed and maps the result with [ResponseMapper]. */
class FeedRefreshAction(val feedRepository: SelfUserFeedRepository) :
    Transformer<Void, Any> {

    override fun transform(source: Void?): Any {
        // The Void source is unused; the result comes from the repository's feed.
        return feedRepository.feed.map(ResponseMapper(this))
    }
}
