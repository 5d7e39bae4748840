/*
 * Holds a mutable current/total progress pair for each story item, in list order.
 */
package app.story

data class StoryDataProgress(val progressList: List<StoryItemProgress>) {
    data class StoryItemProgress(
        var currentProgress: Long,
        var totalProgress: Long
    )
}
