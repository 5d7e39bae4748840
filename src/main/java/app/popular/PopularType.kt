/*
 * Lists the five rankings a PopularFragment can show, one per pager tab.
 */
package app.popular

enum class PopularType {
    POPULAR_MOST_LIKED,
    POPULAR_LEAST_LIKED,
    POPULAR_MOST_COMMENT,
    POPULAR_MOST_POPULAR,
    POPULAR_MOST_VIEWED_VIDEOS
}
