package highlights

import instagram.InstagramRepository

/**
 * Exposes the given repository unchanged as highlightsDataSource.
 */
class HighlightsDataSourceHolder(highlightsRemoteDataSource: InstagramRepository) {
    val highlightsDataSource = highlightsRemoteDataSource
}
